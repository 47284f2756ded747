/*
 * Forwards app analytics events to the shared Ampli tracking object, with one wrapper method per
 * event. Marked @Singleton, the manager holds no state of its own beyond its reference to ampli,
 * so its methods can be called in any order. Every method passes its arguments straight through by
 * name, except sendOverlappingWarningDisplayed, which first derives the request type id and name
 * from an EmployeeRequestType.
 */
package com.soldavex.myschedule3.analytics

import com.amplitude.ampli.OverlappingWarningDisplayed
import com.amplitude.ampli.RequestScreenViewed
import com.amplitude.ampli.ShiftCardStoreDetailsPressed
import com.amplitude.ampli.StoreAddressPressed
import com.amplitude.ampli.ampli
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType

import javax.inject.Inject
import javax.inject.Singleton

/**
 * Amplitude calls that are shared across levels.
 */
@Singleton
class CommonAmplitudeManager @Inject constructor() {
    /**
     * Ampli service
     */
    private val ampliService = ampli

    /**
     * Send Request Screen Viewed
     */
    fun sendRequestScreenViewed(requestType: RequestScreenViewed.RequestType) {
        // The request type enum is forwarded as is; no mapping or validation happens here.
        ampliService.requestScreenViewed(requestType = requestType)
    }

    /**
     * Send Request Details Viewed
     */
    fun sendRequestDetailsViewed(
        requestId: Int,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String? = null,
        statusId: Int,
        statusName: String,
        reasonCodeId: Int,
        reasonCodeName: String,
        payTypeId: Int? = null,
        payTypeName: String? = null
    ) {
        // endDate, payTypeId and payTypeName default to null, so callers can omit them and the
        // nulls are sent on the event unchanged; named arguments keep each value on the right
        // property even though the order differs from this method's parameters.
        ampliService.requestDetailsViewed(
            requestId = requestId,
            requestTypeId = requestTypeId,
            requestTypeName = requestTypeName,
            startDate = startDate,
            endDate = endDate,
            statusId = statusId,
            statusName = statusName,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reasonCodeId = reasonCodeId,
            reasonCodeName = reasonCodeName
        )
    }

    /**
     * Send Request Canceled
     */
    fun sendRequestCanceled(
        requestId: Int,
        requestTypeId: Int,
        requestTypeName: String,
        startDate: String,
        endDate: String? = null,
        statusId: Int,
        statusName: String,
        reasonCodeId: Int,
        reasonCodeName: String,
        payTypeId: Int? = null,
        payTypeName: String? = null
    ) {
        // Sends the same property set as sendRequestDetailsViewed, so a change to the event
        // properties has to be made in both methods.
        ampliService.requestCanceled(
            requestId = requestId,
            requestTypeId = requestTypeId,
            requestTypeName = requestTypeName,
            startDate = startDate,
            endDate = endDate,
            statusId = statusId,
            statusName = statusName,
            payTypeId = payTypeId,
            payTypeName = payTypeName,
            reasonCodeId = reasonCodeId,
            reasonCodeName = reasonCodeName
        )
    }

    /**
     * Store Details Viewed
     */
    fun sendStoreDetailsViewed(entryPoint: ShiftCardStoreDetailsPressed.EntryPoint) {
        // Despite the method name, this sends the shiftCardStoreDetailsPressed event, tagged only
        // with the entry point the press came from.
        ampliService.shiftCardStoreDetailsPressed(entryPoint = entryPoint)
    }

    /**
     * Store Address Pressed
     */
    fun sendStoreAddressPressed(entryPoint: StoreAddressPressed.EntryPoint) {
        // Sends only the entry point; the address itself is not included in the event.
        ampliService.storeAddressPressed(entryPoint = entryPoint)
    }

    /**
     * Phone number pressed
     */
    fun sendPhoneNumberPressed() {
        // The event carries no properties, so it does not record which number was pressed.
        ampliService.phoneNumberPressed()
    }

    /**
     * Overlapping Time off request existence warning
     */
    fun sendOverlappingWarningDisplayed(
        warningType: OverlappingWarningDisplayed.OverlapWarning,
        requestType: EmployeeRequestType,
        payTypeId: Int?,
        payTypeName: String?,
        startDate: String,
        endDate: String?
    ) {
        // The id is converted with toLong to fit the event's id property (for example, a request
        // type of 3 is sent as 3L), and the name comes from the type's description.
        ampliService.overlappingWarningDisplayed(
            overlapWarning = warningType,
            requestTypeId = requestType.requestType.toLong(),
            requestTypeName = requestType.description,
            startDate = startDate,
            endDate = endDate,
            payTypeId = payTypeId,
            payTypeName = payTypeName
        )
    }
}
