package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Specifies the Mobile user views a shift’s details from the detail page, for shifts listed in the My Shifts vertical calendar.
*
*
*  Properties:
* %0    includesEntitlement !!! Shift includes entitlement indicator
* %1    shiftId !!! Shift Id
* %2    shiftIsHomeLocation !!! Shift is at the user’s home location indicator
* %3    shiftHasManagerNotes Shift has future scheduling manager notes indicator
* %4    shiftIsHomeDept Shift is in the user’s home department indicator
*
 */
class MyShiftsDetailsViewed private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "My_Shifts_Details_Viewed"
    }

    /**
     * Specifies the Mobile user views a shift’s details from the detail page, for shifts listed in the My Shifts vertical calendar.
     *
     *
     *  Properties:
     * %0    includesEntitlement !!! Shift includes entitlement indicator
     * %1    shiftId !!! Shift Id
     * %2    shiftIsHomeLocation !!! Shift is at the user’s home location indicator
     * %3    shiftHasManagerNotes Shift has future scheduling manager notes indicator
     * %4    shiftIsHomeDept Shift is in the user’s home department indicator
     *
     */
    constructor(
        includesEntitlement: Boolean,
        shiftId: Array<String>,
        shiftIsHomeLocation: Boolean,
        shiftHasManagerNotes: Boolean? = null,
        shiftIsHomeDept: Boolean? = null,
    ) : this() {
        // The two optional Booleans are omitted when null, but false is kept; shift_id is an array
        // even though it names one shift. Example: passing only the required three arguments
        // yields three keys.
        eventProperties = listOfNotNull(
            "includes_entitlement" to includesEntitlement,
            shiftHasManagerNotes?.let { "shift_has_manager_notes" to it },
            "shift_id" to shiftId,
            shiftIsHomeDept?.let { "shift_is_home_dept" to it },
            "shift_is_home_location" to shiftIsHomeLocation,
        ).toMap().toMutableMap()
    }
}
