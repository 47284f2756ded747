/*
 * Sends time-off flow events to the Ampli tracking client: the start of creation, abandonment, the
 * continue press and the final request. The two request methods unpack an EmployeeRequestType into
 * its code and description, and a ConfigurationItem into the reason id and description, then pass
 * every value by name.
 */
package com.soldavex.myschedule3.analytics.bottomtabs

import com.amplitude.ampli.CreateTimeOffStart
import com.amplitude.ampli.getAmpli
import com.soldavex.myschedule3.models.data.ConfigurationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class TimeOffAmplitudeManager @Inject constructor() {

    /**
     * Obtained from getAmpli() when the singleton is built instead of being injected, so this
     * class cannot receive a different Ampli through its constructor.
     */
    private val ampliService = getAmpli()

    fun sendCreateTimeOffStart(entryPoint: CreateTimeOffStart.EntryPoint) {
        ampliService.createTimeOffStart(entryPoint)
    }

    fun sendTimeOffAbandon(interactionHistory: String) {
        ampliService.timeOffAbandon(interactionHistory)
    }

    /**
     * Named arguments make the order of the generated parameters irrelevant. endDate, payTypeId
     * and payTypeName may be null and are forwarded as they are.
     */
    fun sendTimeOffContinueButtonPressed(requestType: EmployeeRequestType,
                                         payTypeId: Int?,
                                         payTypeName: String?,
                                         reasonItem: ConfigurationItem,
                                         startDate: String,
                                         endDate: String?,
                                         isOverlappingRequest: Boolean,
                                         interactionHistory: String) {
        ampliService.timeOffContinueButtonPressed(
            isOverlappingRequest = isOverlappingRequest,
            requestType = requestType.requestType,
            requestTypeName = requestType.description,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            paytypeId = payTypeId,
            paytypeName = payTypeName,
            reasonCodeId = reasonItem.id,
            reasonCodeName = reasonItem.description
        )
    }

    /**
     * Builds exactly the same property set as sendTimeOffContinueButtonPressed. A change to one
     * mapping needs the same change in the other so that the two events stay comparable.
     */
    fun sendTimeOffRequestSent(requestType: EmployeeRequestType,
                                         payTypeId: Int?,
                                         payTypeName: String?,
                                         reasonItem: ConfigurationItem,
                                         startDate: String,
                                         endDate: String?,
                                         isOverlappingRequest: Boolean,
                                         interactionHistory: String) {
        ampliService.timeOffRequestSent(
            isOverlappingRequest = isOverlappingRequest,
            requestType = requestType.requestType,
            requestTypeName = requestType.description,
            startDate = startDate,
            endDate = endDate,
            interactionHistory = interactionHistory,
            paytypeId = payTypeId,
            paytypeName = payTypeName,
            reasonCodeId = reasonItem.id,
            reasonCodeName = reasonItem.description
        )
    }
}
