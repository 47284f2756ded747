package com.amplitude.ampli

class ScheduleShiftViewed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * @param scheduleShift - Refers to Schedule Shift data type.
     */
    constructor(
        scheduleShift: Any
    ) : this() {
        // Any object is accepted, and the key here is camelCase, unlike the snake_case keys used
        // elsewhere.
        eventType = "Schedule_Shift_Viewed"
        eventProperties = mutableMapOf(
            "scheduleShift" to scheduleShift
        )
    }
}
