/*
 * Defines an analytics event of type Share_Schedule_Pressed that sets no properties.
 */
package com.amplitude.ampli

class ShareSchedulePressed : com.amplitude.android.events.BaseEvent() {
    init {
        eventType = "Share_Schedule_Pressed"
    }
}
