package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Add punch flow started
 */
class AddPunchFlowStarted private constructor() : BaseEvent() {

    /**
     * Add punch flow started
     *
     * @property dayOfWeek The day the user is adding (or editing) punches on.
     * @property entryPoint The location that "Add Punches" was started from.
     * @property exceptionCount The number of exceptions this day has.
     * @property leadTimeInDays The number of days before (or after) today.
     * @property weekSelected Whether the week the selected day (start point) is in is the current week or last week.
     */
    constructor(
        dayOfWeek: AddPunchFlowStarted.DayOfWeek,
        entryPoint: AddPunchFlowStarted.EntryPoint,
        exceptionCount: Int,
        leadTimeInDays: Int,
        weekSelected: AddPunchFlowStarted.WeekSelected,
    ) : this() {
        // The event type string is the name the event is recorded under, so renaming it starts a
        // separate event rather than continuing this one.
        this.eventType = "Add_Punch_Flow_Started"
        // Every property here is required, so the map always holds all five keys; the enums are
        // stored by their string value, not the enum object.
        this.eventProperties = mutableMapOf(
            "day_of_week" to dayOfWeek.value,
            "entry_point" to entryPoint.value,
            "exception_count" to exceptionCount,
            "lead_time_in_days" to leadTimeInDays,
            "week_selected" to weekSelected.value,
        )
    }

    /**
     * The day the user is adding (or editing) punches on.
     */
    enum class DayOfWeek(val value: String) {
        /**
         * Each constant's value equals its name, so renaming a constant also changes the string
         * that is sent unless the value is kept.
         */
        MON("MON"),
        TUE("TUE"),
        WED("WED"),
        THU("THU"),
        FRI("FRI"),
        SAT("SAT"),
        SUN("SUN"),
    }

    /**
     * The location that "Add Punches" was started from.
     */
    enum class EntryPoint(val value: String) {
        /**
         * This list matches AvailabilityCreateTypeSelected.EntryPoint, but the two are separate
         * types and must be edited in step to stay matching.
         */
        EDIT("EDIT"),
        AVAILABILITY("AVAILABILITY"),
        REQUESTS("REQUESTS"),
        MY_HOURS("MY_HOURS"),
        TIMESHEET("TIMESHEET"),
        SHIFTS("SHIFTS"),
        AVAILABLE_SHIFTS("AVAILABLE_SHIFTS"),
        NETWORK_STORE("NETWORK_STORE"),
        ALERT("ALERT"),
        TIMESHEETS("TIMESHEETS"),
    }

    /**
     * Whether the week the selected day (start point) is in is the current week or last week.
     */
    enum class WeekSelected(val value: String) {
        /**
         * Only two weeks can be reported; any other week has no value here.
         */
        CURRENT("CURRENT"),
        LAST("LAST"),
    }
}
