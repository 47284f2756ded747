/*
 * Builds a BaseEvent for an abandoned Add Entitlement page, with up to two optional interaction
 * history strings.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Add Entitlement page abandoned
 */
public class TimesheetEntitlementAbandon private constructor() : BaseEvent() {
    public constructor(
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
    ) : this() {
        eventType = "Timesheet_Entitlement_Abandon"
        // Only non-null arguments become keys; passing just interactionHistory2 yields one key,
        // interaction_history_2.
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                interactionHistory?.let { "interaction_history" to it },
                interactionHistory2?.let { "interaction_history_2" to it },
            ).toTypedArray(),
        )
    }
}
