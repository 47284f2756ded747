package com.amplitude.ampli

class ShiftCardStoreDetailsPressed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * Entry point from which the store detail action was called
     */
    enum class EntryPoint(val value: String) {
        /**
         * Both SHIFTS and AVAILABLE_SHIFTS, and both TIMESHEET and TIMESHEETS, exist as separate
         * sent values.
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
        TIMESHEETS("TIMESHEETS");
    }
    
    /**
     * @param entryPoint - Entry point from which the store detail action was called
     */
    constructor(
        entryPoint: EntryPoint
    ) : this() {
        // Only the entry point is sent, as its string value.
        eventType = "Shift_Card_Store_Details_Pressed"
        eventProperties = mutableMapOf(
            "entry_point" to entryPoint.value
        )
    }
}
