package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Available Shift Details Viewed
 *
 * Logged when a shift details is viewed
 */
class AvailableShiftDetailsViewed private constructor() : BaseEvent() {

    /**
     * Available Shift Details Viewed
     *
     * Logged when a shift details is viewed
     *
     * @property shiftChargeStoreNumber The charge store number of the shift
     * @property shiftDepartment The department name of selected shift
     * @property shiftDuration The duration in hours of the shift
     * @property shiftEndTime the end time of the shift
     * @property shiftHasCommentsToPartnerAndManager Whether the shift has comments to partner and manager
     * @property shiftHasManagerNotes WHether the shift has manager notes
     * @property shiftId The ID of shift
     * @property shiftIsHomeLocation Whether this shift is at the user's home store
     * @property shiftLeadTimeInDays The lead time of the shift in days
     * @property shiftLocationDistance The distance of the shift location from the user
     * @property shiftStartTime The start time of the shift
     * @property shiftTasks An array of tasks associated with this shift
     */
    constructor(
        shiftChargeStoreNumber: String,
        shiftDuration: Double,
        shiftEndTime: String,
        shiftId: Array<String>,
        shiftIsHomeLocation: Boolean,
        shiftLeadTimeInDays: Int,
        shiftLocationDistance: Double,
        shiftStartTime: String,
        shiftTasks: Array<String>,
        shiftDepartment: String? = null,
        shiftHasCommentsToPartnerAndManager: Boolean? = null,
        shiftHasManagerNotes: Boolean? = null,
    ) : this() {
        // shiftId is an array of strings, not a single ID; arrays are put into the map as they
        // are.
        this.eventType = "Available_Shift_Details_Viewed"
        // optional properties are only included when set
        this.eventProperties = mutableMapOf(
            "shift_charge_store_number" to shiftChargeStoreNumber,
            *(if (shiftDepartment != null) arrayOf("shift_department" to shiftDepartment) else arrayOf()),
            "shift_duration" to shiftDuration,
            "shift_end_time" to shiftEndTime,
            *(if (shiftHasCommentsToPartnerAndManager != null) arrayOf("shift_has_comments_to_partner_and_manager" to shiftHasCommentsToPartnerAndManager) else arrayOf()),
            *(if (shiftHasManagerNotes != null) arrayOf("shift_has_manager_notes" to shiftHasManagerNotes) else arrayOf()),
            "shift_id" to shiftId,
            "shift_is_home_location" to shiftIsHomeLocation,
            "shift_lead_time_in_days" to shiftLeadTimeInDays,
            "shift_location_distance" to shiftLocationDistance,
            "shift_start_time" to shiftStartTime,
            "shift_tasks" to shiftTasks,
        )
    }
}
