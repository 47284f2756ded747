/*
 * Builds a BaseEvent for a viewed shift: the public constructor sets the event type and fills
 * eventProperties from its arguments, leaving out the shift hour when it is null.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Shift details viewed
 */
public class ShiftDetailViewed private constructor() : BaseEvent() {
    public constructor(
        shiftDayOfWeek: String,
        shiftId: Array<String>,
        shiftLeadTimeDays: Double,
        shiftLength: Double,
        shiftHour: String? = null,
    ) : this() {
        eventType = "Shift_Detail_Viewed"
        // listOfNotNull drops a null pair, so with shiftHour null the map has four keys instead of
        // five.
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                "shift_day_of_week" to shiftDayOfWeek,
                shiftHour?.let { "shift_hour" to it },
                "shift_id" to shiftId,
                "shift_lead_time_days" to shiftLeadTimeDays,
                "shift_length" to shiftLength,
            ).toTypedArray(),
        )
    }
}
