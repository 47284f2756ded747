/*
 * Builds a Pull_To_Refresh analytics event carrying a tool id and the string of one of a fixed set
 * of views. The no-argument constructor is private, so instances come only from the two-argument
 * one, and both properties are always set.
 */
package com.amplitude.ampli

/**
 * Sent when users refresh a tool page.
 */
class PullToRefresh private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Each value equals its constant's name, and that string, not the enum, is stored as the view
     * property.
     */
    enum class View(val value: String) {
        MY_SHIFTS("MY_SHIFTS"),
        AVAILABLE_SHIFTS("AVAILABLE_SHIFTS"),
        SHIFT_REQUESTS("SHIFT_REQUESTS"),
        MY_TIMESHEETS("MY_TIMESHEETS"),
        TIMESHEET_REQUESTS("TIMESHEET_REQUESTS"),
        MY_AVAILABILITY("MY_AVAILABILITY"),
        PREFERENCES("PREFERENCES"),
        AVAILABILITY_REQUESTS("AVAILABILITY_REQUESTS"),
        MY_TIME_OFF("MY_TIME_OFF"),
        TIME_OFF_REQUESTS("TIME_OFF_REQUESTS"),
        NETWORKING_LOCATIONS("NETWORKING_LOCATIONS"),
        SHIFTS("SHIFTS"),
        UPCOMING("UPCOMING"),
        ACTIVITY("ACTIVITY"),
        TAGS("TAGS"),
        HIDDEN("HIDDEN");
    }
    
    /**
     * @param toolId - The id of the tool.
     * @param view - Name of the view.
     */
    constructor(
        toolId: String,
        view: View
    ) : this() {
        eventType = "Pull_To_Refresh"
        eventProperties = mutableMapOf(
            "tool_id" to toolId,
            "view" to view.value
        )
    }
}
