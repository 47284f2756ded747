package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * All six properties are required; the two enums are sent as their value strings and the numbers
 * are sent unchanged.
 */
class PreferenceRequestSent private constructor() : BaseEvent() {

    /**
     * Event Type: Preference_Request_Sent
     *
     * @param availabilityType Whether the selections are temporary or permanent
     * @param daysPerWeekPreference Preferred number of days to work
     * @param hoursPerWeekPreference Preferred hours per week
     * @param selectionsFlowStartType the interaction associated to entering the selections flow
     * @param warningStateCount total number of warnings in the selections set engaged with
     * @param weeksInAdvance number of weeks to include preferences for
     */
    constructor(
        availabilityType: AvailabilityType,
        daysPerWeekPreference: Int,
        hoursPerWeekPreference: Double,
        selectionsFlowStartType: SelectionsFlowStartType,
        warningStateCount: Int,
        weeksInAdvance: Int,
    ) : this() {
        eventType = "Preference_Request_Sent"
        eventProperties = mutableMapOf(
            "availability_type" to availabilityType.value,
            "days_per_week_preference" to daysPerWeekPreference,
            "hours_per_week_preference" to hoursPerWeekPreference,
            "selections_flow_start_type" to selectionsFlowStartType.value,
            "warning_state_count" to warningStateCount,
            "weeks_in_advance" to weeksInAdvance,
        )
    }

    enum class AvailabilityType(val value: String) {
        PERMANENT("PERMANENT"),
        TEMPORARY("TEMPORARY"),
    }

    /**
     * Each constant sends its own name as its value; adding a constant adds a new allowed value
     * for the tracked property.
     */
    enum class SelectionsFlowStartType(val value: String) {
        OPEN("OPEN"),
        CURRENT("CURRENT"),
        NEW("NEW"),
        EDIT("EDIT"),
    }
}
