/*
 * Builds a BaseEvent for an abandoned Request Time Off page, carrying up to two optional
 * interaction history strings.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Request Time Off page abandoned
 */
public class TimeOffAbandon private constructor() : BaseEvent() {
    public constructor(
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
    ) : this() {
        eventType = "Time_Off_Abandon"
        // Both arguments may be null, which gives an event with an empty property map.
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                interactionHistory?.let { "interaction_history" to it },
                interactionHistory2?.let { "interaction_history_2" to it },
            ).toTypedArray(),
        )
    }
}
