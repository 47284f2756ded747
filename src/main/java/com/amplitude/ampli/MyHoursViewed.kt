package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when My Hours page is viewed.
*
*
*  Properties:
* %0    daysFromLastUpdated !!! number of days from the current date to when the hours/time-card was last updated
*
 */
class MyHoursViewed private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "My_Hours_Viewed"
    }

    /**
     * Triggered when My Hours page is viewed.
     *
     *
     *  Properties:
     * %0    daysFromLastUpdated !!! number of days from the current date to when the hours/time-card was last updated
     *
     */
    constructor(
        daysFromLastUpdated: Int,
    ) : this() {
        // The Int is stored unchecked, so zero or negative day counts are sent as given.
        eventProperties = mutableMapOf<String, Any?>(
            "days_from_last_updated" to daysFromLastUpdated,
        )
    }
}
