package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Availability create type selected
 *
 * Fires once the user has chosen an availability type.
 */
class AvailabilityCreateTypeSelected private constructor() : BaseEvent() {

    /**
     * Availability create type selected
     *
     * Fires once the user has chosen an availability type.
     *
     * @property entryPoint What the user tapped to start this flow.
     * @property selectionsFlowStartType What have they selected as their "Repeat" time
     */
    constructor(
        entryPoint: AvailabilityCreateTypeSelected.EntryPoint,
        selectionsFlowStartType: AvailabilityCreateTypeSelected.SelectionsFlowStartType,
    ) : this() {
        // Both properties are required, so every event carries exactly these two keys.
        this.eventType = "Availability_Create_Type_Selected"
        this.eventProperties = mutableMapOf(
            "entry_point" to entryPoint.value,
            "selections_flow_start_type" to selectionsFlowStartType.value,
        )
    }

    /**
     * What the user tapped to start this flow.
     */
    enum class EntryPoint(val value: String) {
        /**
         * Kept equal to AddPunchFlowStarted.EntryPoint by hand; the two enums are not shared.
         */
        EDIT("EDIT"),
        AVAILABILITY("AVAILABILITY"),
        REQUESTS("REQUESTS"),
        MY_HOURS("MY_HOURS"),
        TIMESHEET("TIMESHEET"),
        SHIFTS("SHIFTS"),
        AVAILABLE_SHIFTS("AVAILABLE_SHIFTS"),
        NETWORK_STORE("NETWORK_STORE"),
        ALERT("ALERT"),
        TIMESHEETS("TIMESHEETS"),
    }

    /**
     * What have they selected as their "Repeat" time
     */
    enum class SelectionsFlowStartType(val value: String) {
        /**
         * The same four values appear in other availability events, each as its own enum.
         */
        OPEN("OPEN"),
        CURRENT("CURRENT"),
        NEW("NEW"),
        EDIT("EDIT"),
    }
}
