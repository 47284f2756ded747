/*
 * Converts availability, preferred hours and shift request models into the common card model used
 * by request lists. Each overload fills the title, review status, pill status and a
 * VariableStringKey date message.
 */
package com.soldavex.myschedule3.models.common

import com.soldavex.core.compose.VariableStringKey
import com.soldavex.myschedule3.models.data.RequestsCardUiInformation
import com.soldavex.myschedule3.models.data.ShiftRequestsUiInformation
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequestCardInfo
import com.soldavex.myschedule3.models.data.availabilityrequests.RequestType

object UseCaseRequestCardUiInformation {

    fun transform(availabilityRequest: AvailabilityRequestCardInfo.AvailabilityRequestDetails) =
        RequestsCardUiInformation(
            title = availabilityRequest.requestTitle,
            reviewStatus = availabilityRequest.title,
            dateMessage = if (availabilityRequest.requestType is RequestType.Temporary) {
                // Temporary requests use the date message itself as the key with no arguments,
                // while other request types pass it as the argument of the EFFECTIVE_DATE_PREFIX
                // key.
                VariableStringKey(availabilityRequest.dateMessage, emptyArray())
            } else {
                VariableStringKey("EFFECTIVE_DATE_PREFIX", arrayOf(availabilityRequest.dateMessage))
            },
            pillStatusScheme = availabilityRequest.status
        )

    /**
     * The caller supplies the title here instead of it coming from the details object; the date
     * message follows the same temporary versus effective-date rule.
     */
    fun transform(availabilityRequest: AvailabilityRequestCardInfo.PreferredHoursRequestDetails, requestTitle:String) =
        RequestsCardUiInformation(
            title = requestTitle,
            reviewStatus = availabilityRequest.title,
            dateMessage = if (availabilityRequest.requestType is RequestType.Temporary) {
                VariableStringKey(availabilityRequest.dateMessage, emptyArray())
            } else {
                VariableStringKey("EFFECTIVE_DATE_PREFIX", arrayOf(availabilityRequest.dateMessage))
            },
            pillStatusScheme = availabilityRequest.status
        )

    /**
     * Shift requests always use the "Shift date of" key with the shift date as its single
     * argument.
     */
    fun transform(shiftRequest: ShiftRequestsUiInformation) =
        RequestsCardUiInformation(
            title = shiftRequest.title,
            reviewStatus = shiftRequest.status,
            dateMessage = VariableStringKey(
                key = "Shift date of",
                args = arrayOf(
                    shiftRequest.date
                )
            ),
            pillStatusScheme = shiftRequest.pillStatusScheme
        )
}
