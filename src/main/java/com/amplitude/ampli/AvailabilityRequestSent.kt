package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Availability request sent
 *
 * Fires when the availability request is finalized.
 */
class AvailabilityRequestSent private constructor() : BaseEvent() {

    /**
     * Availability request sent
     *
     * Fires when the availability request is finalized.
     *
     * @property availabilityType The type of availability they selected this is for (i.e. permanent,
     * and date range
     * @property endDate The end date (if applicable).
     * @property hasComments If a comment was added.
     * @property interactionHistory A custom string showing user's interaction history with the screen.
     * OPE = Opened/entered screen, PLF = Pressed link to change filters, SLF = Selection of filters,
     * MTD = Pressed MTD checkbox, FRD = Pressed select 7 days, FSC = Pressed select Fri Sat Sun,
     * DAY = Selected an individual day, TIM = Selected a 0 available, RES = Response.
     * @property interactionHistory2 Interaction history continued
     * @property numberOfInteractions The total number of interactions that happened
     * @property numberOfRanges The number of time ranges applied.
     * @property overlappingTimes If an overlapping range was used.
     * @property reasonCodeId The id of the reason code selected.
     * @property reasonCodeName A text description of the selected reason code
     * @property sameTimesOnMultipleDays If the range on one day was copied to other days in the
     * selection.
     * @property selectionsFlowStartType What have they selected as their "Repeat" time
     * @property startDate The start date of the availability (always included).
     * @property timeToCompleteFlow The time from when the user initiated the flow until it was
     * submitted (seconds).
     * @property weeksInAdvance The number of weeks between the current week and the week the the
     * request is for.
     */
    constructor(
        availabilityType: AvailabilityRequestSent.AvailabilityType,
        hasComments: Boolean,
        numberOfInteractions: Int,
        numberOfRanges: Int,
        overlappingTimes: Boolean,
        sameTimesOnMultipleDays: Boolean,
        selectionsFlowStartType: AvailabilityRequestSent.SelectionsFlowStartType,
        startDate: String,
        timeToCompleteFlow: Int,
        weeksInAdvance: Int,
        endDate: String? = null,
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
        reasonCodeId: Int? = null,
        reasonCodeName: String? = null,
    ) : this() {
        // Dates are passed as plain strings and are stored without any format check.
        this.eventType = "Availability_Request_Sent"
        // optional properties are only included when set
        this.eventProperties = mutableMapOf(
            "availability_type" to availabilityType.value,
            *(if (endDate != null) arrayOf("end_date" to endDate) else arrayOf()),
            "has_comments" to hasComments,
            *(if (interactionHistory != null) arrayOf("interaction_history" to interactionHistory) else arrayOf()),
            *(if (interactionHistory2 != null) arrayOf("interaction_history_2" to interactionHistory2) else arrayOf()),
            "number_of_interactions" to numberOfInteractions,
            "number_of_ranges" to numberOfRanges,
            "overlapping_times" to overlappingTimes,
            *(if (reasonCodeId != null) arrayOf("reason_code_id" to reasonCodeId) else arrayOf()),
            *(if (reasonCodeName != null) arrayOf("reason_code_name" to reasonCodeName) else arrayOf()),
            "same_times_on_multiple_days" to sameTimesOnMultipleDays,
            "selections_flow_start_type" to selectionsFlowStartType.value,
            "start_date" to startDate,
            "time_to_complete_flow" to timeToCompleteFlow,
            "weeks_in_advance" to weeksInAdvance,
        )
    }

    /**
     * The type of availability they selected this is for (i.e. permanent, and date range
     */
    enum class AvailabilityType(val value: String) {
        /**
         * Only two availability types can be reported.
         */
        PERMANENT("PERMANENT"),
        TEMPORARY("TEMPORARY"),
    }

    /**
     * What have they selected as their "Repeat" time
     */
    enum class SelectionsFlowStartType(val value: String) {
        /**
         * Defined again here rather than shared, so each availability event's copy must be changed
         * separately.
         */
        OPEN("OPEN"),
        CURRENT("CURRENT"),
        NEW("NEW"),
        EDIT("EDIT"),
    }
}
