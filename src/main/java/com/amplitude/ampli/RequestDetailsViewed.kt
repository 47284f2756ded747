package com.amplitude.ampli

/**
 * View Details of requests submitted by the user
 */
class RequestDetailsViewed private constructor() : com.amplitude.android.events.BaseEvent() {
    /**
     * @param requestId - Specifies which request id.
     * @param requestTypeId - Specifies which request type is the request.
     * @param requestTypeName - Specifies which request type is the request.
     * @param startDate - Specifies the start date for the request.
     * @param statusId - Specifies which is the status id for the request.
     * @param statusName - Specifies which is the status for the request.
     * @param endDate - Specifies the end date for the request.
     * @param payTypeId - Specifies the pay type id for the request.
     * @param payTypeName - Specifies the pay type name for the request.
     * @param reasonCodeId - Specifies the reason code id for the request.
     * @param reasonCodeName - Specifies the reason code name for the request.
     */
    constructor(
        requestId: Int,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        statusId: Int,
        statusName: String,
        endDate: String? = null,
        payTypeId: Int? = null,
        payTypeName: String? = null,
        reasonCodeId: Int? = null,
        reasonCodeName: String? = null
    ) : this() {
        // Builds the same property set as Request_Canceled, so both events share one schema.
        eventType = "Request_Details_Viewed"
        // Null optional arguments drop their keys entirely; keys never map to null. Keys are
        // unique, so the order has no effect on the values.
        eventProperties = mutableMapOf(
            *(endDate?.let { arrayOf("end_date" to it) } ?: emptyArray()),
            *(payTypeId?.let { arrayOf("pay_type_id" to it) } ?: emptyArray()),
            *(payTypeName?.let { arrayOf("pay_type_name" to it) } ?: emptyArray()),
            *(reasonCodeId?.let { arrayOf("reason_code_id" to it) } ?: emptyArray()),
            *(reasonCodeName?.let { arrayOf("reason_code_name" to it) } ?: emptyArray()),
            "request_id" to requestId,
            "request_type_id" to requestTypeId,
            "request_type_name" to requestTypeName,
            "start_date" to startDate,
            "status_id" to statusId,
            "status_name" to statusName
        )
    }
}
