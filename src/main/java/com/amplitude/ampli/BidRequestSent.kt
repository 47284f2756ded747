/*
 * Builds the bid-sent analytics event from ten required shift properties and three optional ones,
 * all written into one property map at construction.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class BidRequestSent constructor (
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
    schedOvertimeHours: Double? = null,
    shiftDepartment: String? = null,
    shiftHasCommentsToPartnerAndManager: Boolean? = null,
) : BaseEvent() {

    init {
        eventType = "Bid_Request_Sent"
        // Manager notes is required here while overtime hours is optional, so
        // shift_has_manager_notes always appears and sched_overtime_hours may not.
        eventProperties = mutableMapOf<String, Any?>(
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
                // Each optional key is added on its own; for example, supplying only
                // schedOvertimeHours = 2.5 gives eleven properties.
                if (schedOvertimeHours != null) this["sched_overtime_hours"] = schedOvertimeHours
                if (shiftDepartment != null) this["shift_department"] = shiftDepartment
                if (shiftHasCommentsToPartnerAndManager != null) this["shift_has_comments_to_partner_and_manager"] = shiftHasCommentsToPartnerAndManager
        }
    }
}
