/*
 * Builds the bid-press analytics event. Eleven required shift properties go into the map first,
 * and then two nullable ones are added only when supplied, so an absent value produces no key at
 * all.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class BidOnShiftPressed constructor (
    schedOvertimeHours: Double,
    shiftChargeStoreNumber: String,
    shiftDuration: Double,
    shiftEndTime: String,
    shiftHasManagerNotes: Boolean,
    shiftId: Array<String>,
    shiftIsHomeLocation: Boolean,
    shiftLeadTimeInDays: Int,
    shiftLocationDistance: Double,
    shiftStartTime: String,
    shiftTasks: Array<String>,
    shiftDepartment: String? = null,
    shiftHasCommentsToPartnerAndManager: Boolean? = null,
) : BaseEvent() {

    init {
        eventType = "Bid_On_Shift_Pressed"
        // The map holds the shift_id and shift_tasks arrays exactly as passed, without turning
        // them into lists.
        eventProperties = mutableMapOf<String, Any?>(
            "sched_overtime_hours" to schedOvertimeHours,
            "shift_charge_store_number" to shiftChargeStoreNumber,
            "shift_duration" to shiftDuration,
            "shift_end_time" to shiftEndTime,
            "shift_has_manager_notes" to shiftHasManagerNotes,
            "shift_id" to shiftId,
            "shift_is_home_location" to shiftIsHomeLocation,
            "shift_lead_time_in_days" to shiftLeadTimeInDays,
            "shift_location_distance" to shiftLocationDistance,
            "shift_start_time" to shiftStartTime,
            "shift_tasks" to shiftTasks,
            ).apply {
                // Example: passing shiftDepartment = null and shiftHasCommentsToPartnerAndManager
                // = true gives twelve keys, because only the comments flag is added.
                if (shiftDepartment != null) this["shift_department"] = shiftDepartment
                if (shiftHasCommentsToPartnerAndManager != null) this["shift_has_comments_to_partner_and_manager"] = shiftHasCommentsToPartnerAndManager
        }
    }
}
