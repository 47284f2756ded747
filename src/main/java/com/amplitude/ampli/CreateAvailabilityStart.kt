/*
 * Builds an analytics event marking where availability creation began; the entry point is required
 * and is sent as its string value.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class CreateAvailabilityStart constructor (
    entryPoint: EntryPoint,
) : BaseEvent() {

    /**
     * Each constant's value equals its name, so the property string matches the enum identifier
     * exactly.
     */
    enum class EntryPoint(val value: String) {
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

    init {
        eventType = "Create_Availability_Start"
        eventProperties = mutableMapOf<String, Any?>(
            "entry_point" to entryPoint.value,
            )
    }
}
