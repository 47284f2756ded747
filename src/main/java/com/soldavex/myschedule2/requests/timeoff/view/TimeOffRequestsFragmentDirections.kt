/*
 * Supplies the NavDirections for leaving the time-off requests list: to open a new request, or to
 * switch to scheduled shifts, bids or availability requests. Three private data classes each bind
 * one action id to a "tool_id_key" string. That string defaults to "myschedule2" and is packed
 * into a fresh Bundle on every read. The fourth route uses ActionOnlyNavDirections with no
 * arguments, and only the companion functions create any of them.
 */
package com.soldavex.myschedule2.requests.timeoff.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

class TimeOffRequestsFragmentDirections private constructor() {
    private data class Ms2ActionFragmentToNewTimeoffRequestFragment(val toolIdKey: String = "myschedule2") : NavDirections {
        override val actionId: Int get() =
                R.id.ms2_action_fragment_to_new_timeoff_request_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    /**
     * This action id and the bids one have no ms2_ prefix, unlike the other two here. Each name
     * must stay exactly as declared among the R.id resources.
     */
    private data class ActionFragmentTimeoffrequestsToFragmentScheduledshifts(
            val toolIdKey: String
            = "myschedule2") : NavDirections {
        override val actionId: Int get() =
                R.id.action_fragment_timeoffrequests_to_fragment_scheduledshifts

        /**
         * Built anew on each read, so callers may modify the returned Bundle freely.
         */
        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    private data class ActionFragmentTimeoffrequestsToFragmentBids(val toolIdKey: String
            = "myschedule2") : NavDirections {
        override val actionId: Int get() = R.id.action_fragment_timeoffrequests_to_fragment_bids

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    companion object {
        fun ms2ActionFragmentToNewTimeoffRequestFragment(toolIdKey: String = "myschedule2"):
                NavDirections = Ms2ActionFragmentToNewTimeoffRequestFragment(toolIdKey)

        fun actionFragmentTimeoffrequestsToFragmentScheduledshifts(toolIdKey: String
        = "myschedule2"): NavDirections =
                ActionFragmentTimeoffrequestsToFragmentScheduledshifts(toolIdKey)

        fun actionFragmentTimeoffrequestsToFragmentBids(toolIdKey: String = "myschedule2"):
                NavDirections = ActionFragmentTimeoffrequestsToFragmentBids(toolIdKey)

        /**
         * Sends no arguments, so the availability requests destination must not require any.
         */
        fun ms2ActionFragmentTimeoffrequestsToFragmentAvailabilityRequests(): NavDirections =
                ActionOnlyNavDirections(R.id.ms2_action_fragment_timeoffrequests_to_fragment_availability_requests)
    }
}
