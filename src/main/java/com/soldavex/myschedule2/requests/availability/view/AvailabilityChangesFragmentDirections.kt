/*
 * Builds navigation directions for three destinations reached from the availability requests
 * screen. Two of them carry a "tool_id_key" string argument that defaults to "myschedule2" and is
 * written into a Bundle when the arguments are read. The third carries no arguments. Callers get
 * instances only through the companion factories, because the outer constructor and both data
 * classes are private.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

class AvailabilityChangesFragmentDirections private constructor() {
    /**
     * Being a data class, two instances with the same toolIdKey compare equal.
     */
    private data class Ms2ActionFragmentAvailabilityRequestsToFragmentScheduledshifts(val toolIdKey: String = "myschedule2") : NavDirections {
        override val actionId: Int get() = R.id.ms2_action_fragment_availability_requests_to_fragment_scheduledshifts

        /**
         * A new Bundle is built on every read, so changing a returned Bundle never affects later
         * reads.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    private data class Ms2ActionFragmentAvailabilityRequestsToFragmentBids(val toolIdKey: String = "myschedule2") : NavDirections {
        override val actionId: Int get() = R.id.ms2_action_fragment_availability_requests_to_fragment_bids

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    companion object {
        fun ms2ActionFragmentAvailabilityRequestsToFragmentScheduledshifts(toolIdKey:
                String = "myschedule2"): NavDirections =
                Ms2ActionFragmentAvailabilityRequestsToFragmentScheduledshifts(toolIdKey)

        fun ms2ActionFragmentAvailabilityRequestsToFragmentBids(toolIdKey: String =
                "myschedule2"): NavDirections = Ms2ActionFragmentAvailabilityRequestsToFragmentBids(toolIdKey)

        /**
         * This action passes no arguments, so ActionOnlyNavDirections supplies just the action id.
         */
        fun ms2ActionFragmentAvailabilityRequestsToFragmentTimeoffrequests():
                NavDirections = ActionOnlyNavDirections(R.id.ms2_action_fragment_availability_requests_to_fragment_timeoffrequests)
    }
}
