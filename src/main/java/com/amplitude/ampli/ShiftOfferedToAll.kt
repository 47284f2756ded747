/*
 * Builds a BaseEvent for a shift offered to all, with the same property keys as the canceled-offer
 * event but its own event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Shift offered to all
 */
public class ShiftOfferedToAll private constructor() : BaseEvent() {
    /**
     * Required parameters come first, so the four nullable ones can default to null and be left
     * out at call sites.
     */
    public constructor(
        shiftChargeStoreNumber: String,
        shiftDuration: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftLeadTimeInDays: Int,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String? = null,
        shiftHasCommentsToPartnerAndManager: Boolean? = null,
        shiftHasManagerNotes: Boolean? = null,
        shiftSubDepartment: String? = null,
    ) : this() {
        eventType = "Shift_Offered_To_All"
        // Each nullable argument is wrapped with let, so a null one is dropped rather than stored
        // as a null value; with only shiftDepartment set, eight keys result.
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                "shift_charge_store_number" to shiftChargeStoreNumber,
                shiftDepartment?.let { "shift_department" to it },
                "shift_duration" to shiftDuration,
                "shift_end_time" to shiftEndTime,
                shiftHasCommentsToPartnerAndManager?.let { "shift_has_comments_to_partner_and_manager" to it },
                shiftHasManagerNotes?.let { "shift_has_manager_notes" to it },
                "shift_id" to shiftId,
                "shift_lead_time_in_days" to shiftLeadTimeInDays,
                "shift_start_time" to shiftStartTime,
                shiftSubDepartment?.let { "shift_sub_department" to it },
                "shift_tasks" to shiftTasks,
            ).toTypedArray(),
        )
    }
}
