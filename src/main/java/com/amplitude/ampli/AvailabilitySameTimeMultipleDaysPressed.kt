package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Availability same time multiple days pressed
 *
 * When the user selects the button to apply the time block they chose to other days.
 */
class AvailabilitySameTimeMultipleDaysPressed : BaseEvent() {

    init {
        // No properties; only the event type is recorded.
        this.eventType = "Availability_Same_Time_Multiple_Days_Pressed"
    }
}
