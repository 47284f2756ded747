package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered when a shift is removed by the Manager using the Merlin Shift Menu from the Upcoming Tab.
*
*
*  Properties:
*/
class MsmShiftRemove private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance; it is distinct from MSM_Shift_Hide.
     */
    init {
        eventType = "MSM_Shift_Remove"
    }

    /**
     * This event is triggered when a shift is removed by the Manager using the Merlin Shift Menu from the Upcoming Tab.
     *
     *
     *  Properties:
     */
    constructor(
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // Array references are stored as passed; empty arrays are kept rather than dropped.
        eventProperties = mutableMapOf<String, Any?>(
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }
}
