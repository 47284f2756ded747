/*
 * Sends analytics events by turning each no-argument call into one mySchedule2Action call on the
 * injected Ampli instance, with each method passing its own fixed MySchedule2Action.ActionType.
 * The class keeps no state beyond that instance, and @Singleton has the injector hand every caller
 * the same manager, so callers need nothing but injection before calling any method.
 */
package com.soldavex.myschedule2.analytics

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.MySchedule2Action
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Service for sending Amplitude Analytic Events.
 */
@Singleton
class Ms2AmplitudeManager @Inject constructor(
    private val ampliService: Ampli
) {

    /**
     * Method providing an abstraction
     * on generated code so that we can instead call
     * Ms2AmplitudeManager.sendShiftPosted().
     */
    fun sendShiftPosted() {
        // Only the action type is passed from here; no shift details or other arguments go with
        // the event.
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.SHIFT_POSTED)
    }

    /**
     * Same one-call pattern as above with POSTED_SHIFT_CANCELLED, so a new action needs a method
     * like this one with its own enum value.
     */
    fun sendPostedShiftCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.POSTED_SHIFT_CANCELLED)
    }

    fun sendShiftBidOn() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.SHIFT_BID_ON)
    }

    fun sendBidCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.BID_CANCELLED)
    }

    /**
     * Time-off requests have placed, edited and cancelled events, while availability requests
     * below have only placed and cancelled.
     */
    fun sendTimeOffRequestPlaced() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.TIME_OFF_REQUEST_PLACED)
    }

    fun sendTimeOffRequestEdited() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.TIME_OFF_REQUEST_EDITED)
    }

    fun sendTimeOffRequestCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.TIME_OFF_REQUEST_CANCELLED)
    }

    fun sendEntitlementPlaced() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.ENTITLEMENT_PLACED)
    }

    fun sendEntitlementEdited() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.ENTITLEMENT_EDITED)
    }

    fun sendEntitlementCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.ENTITLEMENT_CANCELLED)
    }

    fun sendAvailabilityRequestPlaced() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.AVAILABILITY_REQUEST_PLACED)
    }

    fun sendAvailabilityRequestCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.AVAILABILITY_REQUEST_CANCELLED)
    }

    /**
     * Punch events form the same three-step set as time-off and entitlements: requested, edited
     * and cancelled.
     */
    fun sendPunchRequested() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.PUNCH_REQUESTED)
    }

    fun sendPunchEdited() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.PUNCH_EDITED)
    }

    fun sendPunchCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.PUNCH_CANCELLED)
    }

    fun sendNetworkLocationRequested() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.NETWORK_LOCATION_REQUESTED)
    }

    /**
     * Nothing here checks that a matching request event was sent first; each method sends its
     * event on its own.
     */
    fun sendNetworkLocationCancelled() {
        ampliService.mySchedule2Action(MySchedule2Action.ActionType.NETWORK_LOCATION_CANCELLED)
    }
}
