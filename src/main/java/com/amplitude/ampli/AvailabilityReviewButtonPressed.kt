package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Availability review button pressed
 *
 * When the user has chosen their settings and submits their selections.
 */
class AvailabilityReviewButtonPressed private constructor() : BaseEvent() {

    /**
     * Availability review button pressed
     *
     * When the user has chosen their settings and submits their selections.
     *
     * @property interactionHistory A custom string showing user's interaction history with the screen.
     * OPE = Opened/entered screen, PLF = Pressed link to change filters, SLF = Selection of filters,
     * MTD = Pressed MTD checkbox, FRD = Pressed select 7 days, FSC = Pressed select Fri Sat Sun,
     * DAY = Selected an individual day, TIM = Selected a 0 available, RES = Response.
     * @property interactionHistory2 Interaction history continued
     * @property numberOfInteractions The total number of interactions that happened
     * @property numberOfRanges The number of time ranges applied.
     * @property selectionsFlowStartType What have they selected as their "Repeat" time
     */
    constructor(
        numberOfInteractions: Int,
        numberOfRanges: Int,
        selectionsFlowStartType: AvailabilityReviewButtonPressed.SelectionsFlowStartType,
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
    ) : this() {
        // Only the two interaction history strings are optional; the counts and start type are
        // always sent.
        this.eventType = "Availability_Review_Button_Pressed"
        // optional properties are only included when set
        this.eventProperties = mutableMapOf(
            *(if (interactionHistory != null) arrayOf("interaction_history" to interactionHistory) else arrayOf()),
            *(if (interactionHistory2 != null) arrayOf("interaction_history_2" to interactionHistory2) else arrayOf()),
            "number_of_interactions" to numberOfInteractions,
            "number_of_ranges" to numberOfRanges,
            "selections_flow_start_type" to selectionsFlowStartType.value,
        )
    }

    /**
     * What have they selected as their "Repeat" time
     */
    enum class SelectionsFlowStartType(val value: String) {
        /**
         * Must stay in step with the matching enums in the other availability events for the
         * values to line up.
         */
        OPEN("OPEN"),
        CURRENT("CURRENT"),
        NEW("NEW"),
        EDIT("EDIT"),
    }
}
