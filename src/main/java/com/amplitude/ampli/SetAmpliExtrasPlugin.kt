/*
 * Runs as a Before-type plugin, adding fixed ingestion metadata under the ampli key to each
 * event's extra map and returning the same event object.
 */
package com.amplitude.ampli

/**
 * This Plugin adds common ingestion metadata to all Ampli events.
 */
class SetAmpliExtrasPlugin : com.amplitude.core.platform.Plugin {
    override lateinit var amplitude: com.amplitude.core.Amplitude

    override val type: com.amplitude.core.platform.Plugin.Type = com.amplitude.core.platform.Plugin.Type.Before

    override fun setup(amplitude: com.amplitude.core.Amplitude) {
        super.setup(amplitude)
    }

    override fun teardown() {
        super.teardown()
    }
    
    override fun execute(event: com.amplitude.core.events.BaseEvent): com.amplitude.core.events.BaseEvent {
        val ampliExtras = mapOf(
            "ampli" to mapOf(
                "ingestionMetadata" to mapOf(
                    "sourceName" to "android-kotlin-ampli",
                    "sourceVersion" to "2.0.0"
                )
            )
        )

        // A null extra counts as empty, and an existing ampli entry is replaced because the right
        // operand of + wins on duplicate keys.
        event.extra = (event.extra ?: emptyMap()) + ampliExtras

        return event
    }
}
