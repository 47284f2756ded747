package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered when a shift is hidden by the Manager using the Merlin Shift Menu from the Today Tab or Shift Progression.
*
*
*  Properties:
*/
class MsmShiftHide private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance; it is distinct from MSM_Shift_Remove.
     */
    init {
        eventType = "MSM_Shift_Hide"
    }

    /**
     * This event is triggered when a shift is hidden by the Manager using the Merlin Shift Menu from the Today Tab or Shift Progression.
     *
     *
     *  Properties:
     */
    constructor(
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // Array references are stored as passed, so a caller mutating the array afterwards changes
        // what the event carries.
        eventProperties = mutableMapOf<String, Any?>(
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }
}
