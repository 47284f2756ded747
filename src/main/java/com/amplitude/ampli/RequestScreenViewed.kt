package com.amplitude.ampli

/**
 * User views any 'request change' screen, like time off requests for future days.
 */
class RequestScreenViewed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Type of request screen
     */
    enum class RequestType(val value: String) {
        /**
         * The sent values are display text, not constant names; "Time off" contains a space.
         */
        SHIFT("Shift"),
        TIMESHEETS("Timesheets"),
        AVAILABILITY("Availability"),
        TIME_OFF("Time off");
    }
    
    /**
     * @param requestType - Type of request screen
     */
    constructor(
        requestType: RequestType
    ) : this() {
        // Only the request type is sent, as its string value.
        eventType = "Request_Screen_Viewed"
        eventProperties = mutableMapOf(
            "request_type" to requestType.value
        )
    }
}
