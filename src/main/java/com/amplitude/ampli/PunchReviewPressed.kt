package com.amplitude.ampli

/**
 * User presses review for new punch request
 */
class PunchReviewPressed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * day of week
     */
    enum class DayOfWeek(val value: String) {
        /**
         * This enum is separate from the one in PunchRequestSent, so changes to one do not carry
         * over to the other.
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
        // Same property keys as Punch_Request_Sent, so the two events can be compared on the same
        // fields.
        eventType = "Punch_Review_Pressed"
        // punchTypes goes in as the array reference, not a copy.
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
