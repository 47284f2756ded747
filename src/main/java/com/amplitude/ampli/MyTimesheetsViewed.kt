package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Both flags are required, so every event reports whether each kind of data came back.
 */
class MyTimesheetsViewed private constructor() : BaseEvent() {

    /**
     * Event Type: My_Timesheets_Viewed
     *
     * @param entitlementsReturned indication whether entitlements have been returned based on the filters
     * @param timesheetReturned indication whether timesheet data returned based on filters
     */
    constructor(
        entitlementsReturned: Boolean,
        timesheetReturned: Boolean,
    ) : this() {
        // This string must match the event name exactly; any change makes it a different event.
        eventType = "My_Timesheets_Viewed"
        eventProperties = mutableMapOf(
            "entitlements_returned" to entitlementsReturned,
            "timesheet_returned" to timesheetReturned,
        )
    }
}
