/*
 * Builds the Timesheet_Entitlement_Review_Pressed analytics event, filling its property map once
 * in init from the constructor arguments. It uses the same arguments and property keys as the
 * request-sent event, except that it has no day of week. Nullable arguments are added only when
 * they are non-null, so an omitted value produces no key at all.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User presses through to the review of a timesheet entitlement request
 */


class TimesheetEntitlementReviewPressed(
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
) : BaseEvent() {

    init {
        this.eventType = "Timesheet_Entitlement_Review_Pressed"
        // With only the four required arguments, the map holds exactly overlapping_request,
        // request_type_id, request_type_name and start_date. Passing payTypeId = 3 adds
        // pay_type_id mapped to 3.
        this.eventProperties = (
            mutableMapOf(
                *(if (endDate != null) arrayOf("end_date" to endDate) else emptyArray()),
                *(if (interactionHistory != null) arrayOf("interaction_history" to interactionHistory) else emptyArray()),
                *(if (interactionHistory2 != null) arrayOf("interaction_history_2" to interactionHistory2) else emptyArray()),
                "overlapping_request" to overlappingRequest,
                *(if (payTypeId != null) arrayOf("pay_type_id" to payTypeId) else emptyArray()),
                *(if (payTypeName != null) arrayOf("pay_type_name" to payTypeName) else emptyArray()),
                *(if (reasonCodeId != null) arrayOf("reason_code_id" to reasonCodeId) else emptyArray()),
                *(if (reasonCodeName != null) arrayOf("reason_code_name" to reasonCodeName) else emptyArray()),
                "request_type_id" to requestTypeId,
                "request_type_name" to requestTypeName,
                "start_date" to startDate,
            )
        )
    }
}
