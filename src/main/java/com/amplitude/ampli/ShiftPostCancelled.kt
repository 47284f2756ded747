/*
 * Builds a BaseEvent for a cancelled posted shift, placing three required properties directly into
 * eventProperties.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Track posted shift cancellation
 */
public class ShiftPostCancelled private constructor() : BaseEvent() {
    public constructor(
        shiftDayOfWeek: String,
        shiftId: Array<String>,
        shiftLeadTimeDays: Double,
    ) : this() {
        eventType = "Shift_Post_Cancelled"
        // No argument is nullable, so the map always has exactly these three keys.
        eventProperties = mutableMapOf<String, Any?>(
            "shift_day_of_week" to shiftDayOfWeek,
            "shift_id" to shiftId,
            "shift_lead_time_days" to shiftLeadTimeDays,
        )
    }
}
