/*
 * Builds an Amplitude event whose only data is its fixed event type, set at construction.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Attendance tab viewed
 */
class AttendanceTabViewed : BaseEvent() {

    init {
        this.eventType = "Attendance_Tab_Viewed"
    }
}
