package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when user clicks My Availability link on the Schedule Landing Page. This will happen on all platforms.
*
*
*  Properties:
*/
class MyAvailabilityViewed : BaseEvent() {

    /**
     * This event has no constructor parameters and never sets eventProperties.
     */
    init {
        eventType = "My_Availability_Viewed"
    }
}
