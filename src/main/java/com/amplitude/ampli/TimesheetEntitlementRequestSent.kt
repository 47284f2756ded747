/*
 * Builds the Timesheet_Entitlement_Request_Sent analytics event, filling its property map once, in
 * the init block, from the constructor arguments. Required arguments always become properties.
 * Each nullable argument becomes a property only when it is non-null, so leaving out an end date
 * adds no end_date key rather than a null value. The nested DayOfWeek enum supplies the string
 * stored under day_of_week.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User sends their timesheet entitlement request
 */


class TimesheetEntitlementRequestSent(
    dayOfWeek: DayOfWeek,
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

    /**
    * The day of the week sent as "day_of_week"
    *
    */
    @Suppress("EnumEntryName", "SpellCheckingInspection", "unused")
    enum class DayOfWeek(val value: String) {
        /**
         * The value string of the chosen entry, not the entry name, is what goes into the event,
         * so editing it changes the day_of_week value that is sent.
         */
        MON("MON"),
        TUE("TUE"),
        WED("WED"),
        THU("THU"),
        FRI("FRI"),
        SAT("SAT"),
        SUN("SUN"),
    }

    init {
        this.eventType = "Timesheet_Entitlement_Request_Sent"
        // Each optional pair is spread from a one-element array or from an empty array. With only
        // the required arguments, the map holds five keys: day_of_week, overlapping_request,
        // request_type_id, request_type_name and start_date.
        this.eventProperties = (
            mutableMapOf(
                "day_of_week" to dayOfWeek.value,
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
