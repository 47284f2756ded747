/*
 * Forwards service-desk analytics events to the injected Ampli client, with one call that takes an
 * action type and one that records a submission.
 */
package com.soldavex.servicenow.analytics

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.ServiceDeskAction
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceDeskAmplitudeManager @Inject constructor(private val ampliService: Ampli) {

    fun sendServiceDeskAction(actionType: ServiceDeskAction.SdActionType) {
        ampliService.serviceDeskAction(actionType)
    }

    fun sendServiceDeskSubmitted() {
        ampliService.serviceDeskSubmitted()
    }
}
