/*
 * Builds an analytics event marking where time-off creation began, using its own entry point enum
 * with the same ten constants as the availability start event.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class CreateTimeOffStart constructor (
    entryPoint: EntryPoint,
) : BaseEvent() {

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

    /**
     * Only the string value is stored, never the enum constant.
     */
    init {
        eventType = "Create_Time_Off_Start"
        eventProperties = mutableMapOf<String, Any?>(
            "entry_point" to entryPoint.value,
            )
    }
}
