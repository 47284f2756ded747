package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Three optional arguments default to null, and each is left out of the map when null rather than
 * sent as null.
 */
class OverlappingWarningDisplayed private constructor() : BaseEvent() {

    /**
     * Event Type: Overlapping_Warning_Displayed
     *
     * @param endDate optional, end date of time off request
     * @param overlapWarning type of entitlement the user overlaps with
     * @param payTypeId optional, id of the entitlement type the user overlaps with
     * @param payTypeName optional, name of the entitlement type the user overlaps with
     * @param requestTypeId Id of the type of time off the user is requesting
     * @param requestTypeName Name of the type of time off the user is requesting
     * @param startDate start date of time off request
     */
    constructor(
        overlapWarning: OverlapWarning,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String? = null,
        payTypeId: Int? = null,
        payTypeName: String? = null,
    ) : this() {
        eventType = "Overlapping_Warning_Displayed"
        eventProperties = mutableMapOf(
            *listOfNotNull(
                endDate?.let { "end_date" to it },
            ).toTypedArray(),
            "overlap_warning" to overlapWarning.value,
            *listOfNotNull(
                payTypeId?.let { "pay_type_id" to it },
            ).toTypedArray(),
            *listOfNotNull(
                payTypeName?.let { "pay_type_name" to it },
            ).toTypedArray(),
            "request_type_id" to requestTypeId,
            "request_type_name" to requestTypeName,
            "start_date" to startDate,
        )
    }

    /**
     * The sent value is the constant's value string, which is the same text as its name.
     */
    enum class OverlapWarning(val value: String) {
        PENDING("PENDING"),
        APPROVED("APPROVED"),
    }
}
