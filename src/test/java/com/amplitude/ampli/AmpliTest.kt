/*
 * Tests the generated Ampli wrapper against a real Amplitude client under Robolectric. loadedAmpli
 * builds an offline client, adds an enrichment plugin that records every event into seen, and
 * loads Ampli with that client. awaitEvent then polls seen until the wanted event type appears.
 * The tests check a tracked event's properties and ingestion metadata, identify's user id and $set
 * map, and that load without a client or key leaves tracking off.
 */
package com.amplitude.ampli

import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
class AmpliTest {
    /**
     * A thread-safe list, so the test thread can read it while the SDK pipeline appends events.
     */
    private val seen = CopyOnWriteArrayList<BaseEvent>()

    private fun loadedAmpli(): Ampli {
        val context = RuntimeEnvironment.getApplication()
        // offline = true stops uploads, but events still pass through plugins.
        val client = Amplitude(Configuration("test-key", context).apply { offline = true })
        client.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: com.amplitude.core.Amplitude
            // Returns the event unchanged so the pipeline goes on; recording it is the only
            // effect.
            override fun execute(event: BaseEvent) = event.also { seen += it }
        })
        return Ampli().apply { load(context, LoadOptions(client = client)) }
    }

    private fun awaitEvent(type: String): BaseEvent {
        // Polls up to 100 times, 50 ms apart, which is about five seconds, and then fails with the
        // event types seen so far.
        repeat(100) {
            seen.firstOrNull { it.eventType == type }?.let { return it }
            Thread.sleep(50)
        }
        throw AssertionError("$type never reached the SDK pipeline; saw ${seen.map { it.eventType }}")
    }

    @Test
    fun trackedEventReachesTheSdkWithItsTypeAndProperties() {
        loadedAmpli().toolLaunched("tool-7", ToolLaunched.TabLaunchedFrom.FAVORITES, null)

        val event = awaitEvent("Tool_Launched")
        // The null third argument does not appear in eventProperties; only given values do.
        assertEquals(mapOf("tab_launched_from" to "FAVORITES", "tool_id" to "tool-7"), event.eventProperties)
        assertEquals("android-kotlin-ampli", ((event.extra!!["ampli"] as Map<*, *>)["ingestionMetadata"] as Map<*, *>)["sourceName"])
    }

    @Test
    fun identifySetsTheUserAndSendsOnlyGivenProperties() {
        loadedAmpli().identify("E123", Identify(appVersion = "26.11.1", hebOwnedDeviceMode = null, themeType = Identify.AppTheme.DARK))

        val event = awaitEvent("\$identify")
        assertEquals("E123", event.userId)
        // The null property is left out of $set, so only the two given values are sent.
        assertEquals(mapOf("\$set" to mapOf("app_version" to "26.11.1", "theme_type" to "DARK")), event.userProperties)
    }

    @Test
    fun withoutAnApiKeyLoadLeavesTrackingOff() {
        // Only an environment is passed, with no client or API key, so load creates no client.
        val ampli = Ampli().apply { load(RuntimeEnvironment.getApplication(), LoadOptions(Ampli.Environment.PRODUCTION)) }
        assertEquals(null, ampli.client)
    }
}
