package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered whenever a manager performs an action from the Tags tab on the Merlin Shift Menu
*
*
*  Properties:
*/
class MsmTagAction private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "MSM_Tag_Action"
    }

    /**
     * This event is triggered whenever a manager performs an action from the Tags tab on the Merlin Shift Menu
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
