/*
 * Builds the bid-cancel analytics event from nine required shift properties and five optional
 * ones. Unlike the bid-press event, overtime hours and manager notes are optional here, and there
 * is an extra optional home-department flag.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class BidRequestCanceled constructor (
    shiftChargeStoreNumber: String,
    shiftDuration: Double,
    shiftEndTime: String,
    shiftId: Array<String>,
    shiftIsHomeLocation: Boolean,
    shiftLeadTimeInDays: Int,
    shiftLocationDistance: Double,
    shiftStartTime: String,
    shiftTasks: Array<String>,
    schedOvertimeHours: Double? = null,
    shiftDepartment: String? = null,
    shiftHasCommentsToPartnerAndManager: Boolean? = null,
    shiftHasManagerNotes: Boolean? = null,
    shiftIsHomeDept: Boolean? = null,
) : BaseEvent() {

    init {
        eventType = "Bid_Request_Canceled"
        // The map starts with the nine required keys, and the apply block then adds each optional
        // key only when its argument is non-null.
        eventProperties = mutableMapOf<String, Any?>(
            "shift_charge_store_number" to shiftChargeStoreNumber,
            "shift_duration" to shiftDuration,
            "shift_end_time" to shiftEndTime,
            "shift_id" to shiftId,
            "shift_is_home_location" to shiftIsHomeLocation,
            "shift_lead_time_in_days" to shiftLeadTimeInDays,
            "shift_location_distance" to shiftLocationDistance,
            "shift_start_time" to shiftStartTime,
            "shift_tasks" to shiftTasks,
            ).apply {
                // Example: with all five optional arguments null the event sends nine properties,
                // and with all five set it sends fourteen.
                if (schedOvertimeHours != null) this["sched_overtime_hours"] = schedOvertimeHours
                if (shiftDepartment != null) this["shift_department"] = shiftDepartment
                if (shiftHasCommentsToPartnerAndManager != null) this["shift_has_comments_to_partner_and_manager"] = shiftHasCommentsToPartnerAndManager
                if (shiftHasManagerNotes != null) this["shift_has_manager_notes"] = shiftHasManagerNotes
                if (shiftIsHomeDept != null) this["shift_is_home_dept"] = shiftIsHomeDept
        }
    }
}
