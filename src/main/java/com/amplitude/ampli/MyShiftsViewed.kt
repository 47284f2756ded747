package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when My Shifts page is viewed
*
*
*  Properties:
* %0    hoursAlertState !!! Is set to EXCEPTION when time card exceeds maximum hours per week. Otherwise, set to REGULAR.
*
 */
class MyShiftsViewed private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "My_Shifts_Viewed"
    }

    /**
     * Triggered when My Shifts page is viewed
     *
     *
     *  Properties:
     * %0    hoursAlertState !!! Is set to EXCEPTION when time card exceeds maximum hours per week. Otherwise, set to REGULAR.
     *
     */
    constructor(
        hoursAlertState: HoursAlertState,
    ) : this() {
        // Only the enum's value string is stored, so the property is always REGULAR or EXCEPTION.
        eventProperties = mutableMapOf<String, Any?>(
            "hours_alert_state" to hoursAlertState.value,
        )
    }

    /**
     * This enum contains valid values for the 'hours_alert_state' property.
     *
     *  Description: Is set to EXCEPTION when time card exceeds maximum hours per week. Otherwise, set to REGULAR.
     */
    enum class HoursAlertState(val value: String) {
        /**
         * These two strings are the only allowed values; the caller, not this class, decides which
         * applies.
         */
        REGULAR("REGULAR"), // Is set to EXCEPTION when time card exceeds maximum hours per week. Otherwise, set to REGULAR.
        EXCEPTION("EXCEPTION"), // Is set to EXCEPTION when time card exceeds maximum hours per week. Otherwise, set to REGULAR.
    }
}
