/*
 * Builds a BaseEvent for submitting a time off request, with the same arguments and property keys
 * as the Continue button event but a different event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Request Time Off SUBMIT Clicked
 */
public class TimeOffRequestSent private constructor() : BaseEvent() {
    /**
     * Only overlappingRequest, requestTypeId, requestTypeName and startDate are required; the rest
     * default to null.
     */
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
        eventType = "Time_Off_Request_Sent"
        // Null optional values become null pairs that listOfNotNull discards, so no key is ever
        // mapped to null.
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
