package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* This event is triggered when an action is taken on My Schedule 2 Timeline or My Time Off pages
*
*
*  Properties:
* %0    actionType !!! action taken by associate
*
 */
class MySchedule2Action private constructor() : BaseEvent() {

    /**
     * The type string spells out the 2 between underscores, unlike the class name.
     */
    init {
        eventType = "My_Schedule_2_Action"
    }

    /**
     * This event is triggered when an action is taken on My Schedule 2 Timeline or My Time Off pages
     *
     *
     *  Properties:
     * %0    actionType !!! action taken by associate
     *
     */
    constructor(
        actionType: ActionType,
    ) : this() {
        // Only actionType.value is stored, so the property is limited to the strings declared in
        // ActionType.
        eventProperties = mutableMapOf<String, Any?>(
            "action_type" to actionType.value,
        )
    }

    /**
     * This enum contains valid values for the 'action_type' property.
     *
     *  Description: action taken by associate
     */
    enum class ActionType(val value: String) {
        /**
         * Each value string equals its constant name; related actions such as placed, edited and
         * cancelled are separate values, so a new action needs a new constant rather than reuse of
         * an existing one.
         */
        SHIFT_POSTED("SHIFT_POSTED"), // action taken by associate
        POSTED_SHIFT_CANCELLED("POSTED_SHIFT_CANCELLED"), // action taken by associate
        SHIFT_BID_ON("SHIFT_BID_ON"), // action taken by associate
        BID_CANCELLED("BID_CANCELLED"), // action taken by associate
        TIME_OFF_REQUEST_PLACED("TIME_OFF_REQUEST_PLACED"), // action taken by associate
        TIME_OFF_REQUEST_EDITED("TIME_OFF_REQUEST_EDITED"), // action taken by associate
        TIME_OFF_REQUEST_CANCELLED("TIME_OFF_REQUEST_CANCELLED"), // action taken by associate
        ENTITLEMENT_PLACED("ENTITLEMENT_PLACED"), // action taken by associate
        ENTITLEMENT_EDITED("ENTITLEMENT_EDITED"), // action taken by associate
        ENTITLEMENT_CANCELLED("ENTITLEMENT_CANCELLED"), // action taken by associate
        AVAILABILITY_REQUEST_PLACED("AVAILABILITY_REQUEST_PLACED"), // action taken by associate
        AVAILABILITY_REQUEST_CANCELLED("AVAILABILITY_REQUEST_CANCELLED"), // action taken by associate
        PUNCH_REQUESTED("PUNCH_REQUESTED"), // action taken by associate
        PUNCH_EDITED("PUNCH_EDITED"), // action taken by associate
        PUNCH_CANCELLED("PUNCH_CANCELLED"), // action taken by associate
        NETWORK_LOCATION_REQUESTED("NETWORK_LOCATION_REQUESTED"), // action taken by associate
        NETWORK_LOCATION_CANCELLED("NETWORK_LOCATION_CANCELLED"), // action taken by associate
    }
}
