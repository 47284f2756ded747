/*
 * Builds a BaseEvent recording a canceled shift offer. The public constructor takes seven required
 * values and four optional ones, sets the event type and copies the values into eventProperties
 * under snake_case keys.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Shift offer canceled
 */
public class ShiftOfferCanceled private constructor() : BaseEvent() {
    /**
     * The private no-argument constructor is reached only through this one, so every instance gets
     * its type and properties set here.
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
        eventType = "Shift_Offer_Canceled"
        // Optional values that are null yield null pairs, which listOfNotNull removes; with all
        // four null the map holds seven keys.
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
