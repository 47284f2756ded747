package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when user clicks Hours per week widget on Homepage.
*
*
*  Properties:
* %0    hoursRangeSet !!! indicates whether user has set a range
*
 */
class HoursPerWeekPressed private constructor() : BaseEvent() {

    /**
     * All instances report this exact type string; changing its spelling or case creates a
     * separate event downstream.
     */
    init {
        eventType = "Hours_Per_Week_Pressed"
    }

    /**
     * Triggered when user clicks Hours per week widget on Homepage.
     *
     *
     *  Properties:
     * %0    hoursRangeSet !!! indicates whether user has set a range
     *
     */
    constructor(
        hoursRangeSet: Boolean,
    ) : this() {
        // The Boolean is stored as is, not as a string, so false is sent as a value and not
        // omitted.
        eventProperties = mutableMapOf<String, Any?>(
            "hours_range_set" to hoursRangeSet,
        )
    }
}
