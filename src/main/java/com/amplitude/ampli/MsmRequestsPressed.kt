package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered whenever the manager taps the Requests button on the Merlin Shift Menu.
*
*
*  Properties:
*/
class MsmRequestsPressed private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "MSM_Requests_Pressed"
    }

    /**
     * This event is triggered whenever the manager taps the Requests button on the Merlin Shift Menu.
     *
     *
     *  Properties:
     */
    constructor(
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // Array references are stored as passed; an empty array is kept as an empty value rather
        // than dropped.
        eventProperties = mutableMapOf<String, Any?>(
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }
}
