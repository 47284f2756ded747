/*
 * Builds a BaseEvent marking the start of the add entitlement flow from the timesheet, recording
 * its entry point as a string.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Add entitlement flow started from the timesheet
 */
public class TimesheetAddEntitlementFlowStarted private constructor() : BaseEvent() {
    public constructor(entryPoint: EntryPoint) : this() {
        eventType = "Timesheet_Add_Entitlement_Flow_Started"
        // entryPoint is non-null, so the single entry_point key is always set, for example to
        // "TIMESHEET" for TIMESHEET.
        eventProperties = mutableMapOf<String, Any?>(
            "entry_point" to entryPoint.value,
        )
    }

    public enum class EntryPoint(public val `value`: String) {
        EDIT("EDIT"),
        AVAILABILITY("AVAILABILITY"),
        REQUESTS("REQUESTS"),
        MY_HOURS("MY_HOURS"),
        TIMESHEET("TIMESHEET"),
        SHIFTS("SHIFTS"),
        AVAILABLE_SHIFTS("AVAILABLE_SHIFTS"),
        NETWORK_STORE("NETWORK_STORE"),
        ALERT("ALERT"),
        TIMESHEETS("TIMESHEETS"),
    }
}
