package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered whenever a manager performs an action from one of the tabs on the Merlin Shift Menu.
*
*
*  Properties:
* %0    msmActionType !!! specific action taken by the manager
*
 */
class MsmAction private constructor() : BaseEvent() {

    /**
     * Shared type string for every MSM tab action; the specific tab or action is told apart only
     * by msm_action_type.
     */
    init {
        eventType = "MSM_Action"
    }

    /**
     * This event is triggered whenever a manager performs an action from one of the tabs on the Merlin Shift Menu.
     *
     *
     *  Properties:
     * %0    msmActionType !!! specific action taken by the manager
     *
     */
    constructor(
        msmActionType: MsmActionType,
        subdepartmentNameSelected: Array<String>,
        subdepartmentNumberSelected: Array<String>,
    ) : this() {
        // Both subdepartment arrays are placed in the map as the same Array references passed in,
        // with no length check; name and number arrays are expected to line up by index but
        // nothing here enforces equal length.
        eventProperties = mutableMapOf<String, Any?>(
            "msm_action_type" to msmActionType.value,
            "subdepartment_name_selected" to subdepartmentNameSelected,
            "subdepartment_number_selected" to subdepartmentNumberSelected,
        )
    }

    /**
     * This enum contains valid values for the 'msm_action_type' property.
     *
     *  Description: specific action taken by the manager
     */
    enum class MsmActionType(val value: String) {
        /**
         * The stored value is the string, not the constant name; keep each string unchanged so
         * reports that group by msm_action_type keep matching earlier events.
         */
        NOTES("NOTES"), // specific action taken by the manager
        ROSTER("ROSTER"), // specific action taken by the manager
        PARTNER_DETAILS("PARTNER_DETAILS"), // specific action taken by the manager
        SHIFT_DETAILS("SHIFT_DETAILS"), // specific action taken by the manager
        SHIFT_EDIT("SHIFT_EDIT"), // specific action taken by the manager
        HIDDEN_TAB("HIDDEN_TAB"), // specific action taken by the manager
        ACTIVITY_TAB("ACTIVITY_TAB"), // specific action taken by the manager
        TAGS_TAB("TAGS_TAB"), // specific action taken by the manager
        SHIFTS_TAB("SHIFTS_TAB"), // specific action taken by the manager
        UPCOMING_TAB("UPCOMING_TAB"), // specific action taken by the manager
        SHIFT_PROGRESSION("SHIFT_PROGRESSION"), // specific action taken by the manager
        BACK_UP_SEGMENT("BACK_UP_SEGMENT"), // specific action taken by the manager
    }
}
