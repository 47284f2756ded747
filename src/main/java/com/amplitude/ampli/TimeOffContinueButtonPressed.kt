/*
 * Builds a BaseEvent for the Continue button on the Request Time Off page. The constructor takes
 * four required request values and seven optional ones, sets the event type and puts each non-null
 * value into eventProperties.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Request Time Off Continue button pressed
 */
public class TimeOffContinueButtonPressed private constructor() : BaseEvent() {
    public constructor(
        overlappingRequest: Boolean,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String? = null,
        interactionHistory: String? = null,
        interactionHistory2: String? = null,
        payTypeId: Int? = null,
        payTypeName: String? = null,
        reasonCodeId: Int? = null,
        reasonCodeName: String? = null,
    ) : this() {
        eventType = "Time_Off_Continue_Button_Pressed"
        // Required pairs are always present and optional ones only when non-null, so the map holds
        // between four and eleven keys; with just endDate given it holds five.
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                endDate?.let { "end_date" to it },
                interactionHistory?.let { "interaction_history" to it },
                interactionHistory2?.let { "interaction_history_2" to it },
                "overlapping_request" to overlappingRequest,
                payTypeId?.let { "pay_type_id" to it },
                payTypeName?.let { "pay_type_name" to it },
                reasonCodeId?.let { "reason_code_id" to it },
                reasonCodeName?.let { "reason_code_name" to it },
                "request_type_id" to requestTypeId,
                "request_type_name" to requestTypeName,
                "start_date" to startDate,
            ).toTypedArray(),
        )
    }
}
