package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * The private no-argument constructor forces callers through the public constructor, so an
 * instance always carries its event type and required properties.
 */
class MyTimesheetsDetailsViewed private constructor() : BaseEvent() {

    /**
     * Event Type: My_Timesheets_Details_Viewed
     *
     * @param countOfEntitlements Count of pto/flex, entitlements that are returned in a given week
     * @param countOfPunches Count of punches that are returned in a given week
     * @param exceptionCount Count of corrections applied in a given week
     * @param leadTimeInDays the lead time in days for the details returned
     * @param scheduledShifts Count of scheduled shifts returned in a given week
     * @param totalHours optional, count of the total hours for the details returned
     * @param weekSelected the current/last selection
     */
    constructor(
        countOfEntitlements: Int,
        countOfPunches: Int,
        exceptionCount: Int,
        leadTimeInDays: Int,
        scheduledShifts: Int,
        weekSelected: WeekSelected,
        totalHours: Double? = null,
    ) : this() {
        eventType = "My_Timesheets_Details_Viewed"
        // Map keys are the tracked property names; renaming one starts a new property rather than
        // changing the old one.
        eventProperties = mutableMapOf(
            "count_of_entitlements" to countOfEntitlements,
            "count_of_punches" to countOfPunches,
            "exception_count" to exceptionCount,
            "lead_time_in_days" to leadTimeInDays,
            "scheduled_shifts" to scheduledShifts,
            *listOfNotNull(
                totalHours?.let { "total_hours" to it },
            ).toTypedArray(),
            "week_selected" to weekSelected.value,
        )
    }

    /**
     * Only the value string is sent, so renaming a constant is harmless but changing its value
     * alters the tracked data.
     */
    enum class WeekSelected(val value: String) {
        CURRENT("CURRENT"),
        LAST("LAST"),
    }
}
