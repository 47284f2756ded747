package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Availability same time multiple days saved
 *
 * Fires when the apply to other days selection button is pressed and the user selects the days
 * they want to select the same block of time for.
 */
class AvailabilitySameTimeMultipleDaysSaved private constructor() : BaseEvent() {

    /**
     * Availability same time multiple days saved
     *
     * Fires when the apply to other days selection button is pressed and the user selects the days
     * they want to select the same block of time for.
     *
     * @property numberOfDays The number of days the times were applied to (does not consider if
     * existing time block selections on other days were overwritten).
     */
    constructor(numberOfDays: Int) : this() {
        // The count is stored as given, with no check for zero or negative numbers.
        this.eventType = "Availability_Same_Time_Multiple_Days_Saved"
        this.eventProperties = mutableMapOf(
            "number_of_days" to numberOfDays,
        )
    }
}
