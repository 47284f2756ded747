package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered whenever a sort is applied by a manager using the Merlin Shift Menu on the Progression tab.
*
*
*  Properties:
* %0    sortApplied !!! The sort applied
*
 */
class MsmSortApplied private constructor() : BaseEvent() {

    /**
     * Exact type string reported for every instance of this event.
     */
    init {
        eventType = "MSM_Sort_Applied"
    }

    /**
     * This event is triggered whenever a sort is applied by a manager using the Merlin Shift Menu on the Progression tab.
     *
     *
     *  Properties:
     * %0    sortApplied !!! The sort applied
     *
     */
    constructor(
        sortApplied: SortApplied,
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // Only sortApplied.value is stored, so the property is always one of the four strings
        // declared below.
        eventProperties = mutableMapOf<String, Any?>(
            "sort_applied" to sortApplied.value,
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }

    /**
     * This enum contains valid values for the 'sort_applied' property.
     *
     *  Description: The sort applied
     */
    enum class SortApplied(val value: String) {
        /**
         * Value strings equal the constant names; changing one changes the recorded sort_applied
         * value.
         */
        START("START"), // The sort applied
        END("END"), // The sort applied
        UPCOMING("UPCOMING"), // The sort applied
        NAME("NAME"), // The sort applied
    }
}
