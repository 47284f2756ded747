package com.amplitude.ampli

class PunchRequestSent private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * day of week
     */
    enum class DayOfWeek(val value: String) {
        /**
         * The three-letter code is sent, so a renamed constant must keep this string.
         */
        MON("MON"),
        TUE("TUE"),
        WED("WED"),
        THU("THU"),
        FRI("FRI"),
        SAT("SAT"),
        SUN("SUN");
    }
    
    /**
     * @param dayOfWeek - Day of week
     * @param exceptionCount - number of total punch exceptions
     * @param leadTimeInDays - lead time in days between requested date(s) and current date
     * @param missedPunchFlow - were missed punches injected via the flow
     * @param punchCount - number of punches submitted
     * @param punchTypes - types of punches on the submitted timesheet
     */
    constructor(
        dayOfWeek: DayOfWeek,
        exceptionCount: kotlin.Int,
        leadTimeInDays: kotlin.Int,
        missedPunchFlow: Boolean,
        punchCount: kotlin.Int,
        punchTypes: Array<String>
    ) : this() {
        // Counts are sent as given; nothing here checks that they are non-negative.
        eventType = "Punch_Request_Sent"
        // punchTypes is stored as the array itself, so later changes to that array can show up in
        // the event.
        eventProperties = mutableMapOf(
            "day_of_week" to dayOfWeek.value,
            "exception_count" to exceptionCount,
            "lead_time_in_days" to leadTimeInDays,
            "missed_punch_flow" to missedPunchFlow,
            "punch_count" to punchCount,
            "punch_types" to punchTypes
        )
    }
}
