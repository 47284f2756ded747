package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Both bounds are whole hours, and nothing here checks that they are in order.
 */
class PreferredHoursUpdated private constructor() : BaseEvent() {

    /**
     * Event Type: Preferred_Hours_Updated
     *
     * @param maxPreferredHours value of max hours preference
     * @param minPreferredHours value of min hours preference
     */
    constructor(
        maxPreferredHours: Int,
        minPreferredHours: Int,
    ) : this() {
        eventType = "Preferred_Hours_Updated"
        eventProperties = mutableMapOf(
            "max_preferred_hours" to maxPreferredHours,
            "min_preferred_hours" to minPreferredHours,
        )
    }
}
