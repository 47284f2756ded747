/*
 * Builds the NavDirections for the four navigation actions that start at the scheduled-shifts
 * screen, each pairing an R.id action id with an argument Bundle. The day and bids actions carry
 * one string argument each through private data classes. The time-off and availability actions
 * carry none and use ActionOnlyNavDirections. The private constructor and private classes leave
 * the companion factories as the only way to create these objects.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

class ScheduledShiftsFragmentDirections private constructor() {
    private data class Ms2ActionFragmentScheduledshiftsToFragmentScheduledshiftsDay(
        val shiftStartDate: String,
    ) : NavDirections {
        override val actionId: Int = R.id.ms2_action_fragment_scheduledshifts_to_fragment_scheduledshifts_day

        /**
         * Builds a new Bundle on every read, so a change to one returned Bundle never reaches
         * later reads.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("shiftStartDate", this.shiftStartDate)
                return result
            }
    }

    private data class Ms2ActionFragmentScheduledshiftsToFragmentBids(
        val toolIdKey: String = "myschedule2",
    ) : NavDirections {
        override val actionId: Int = R.id.ms2_action_fragment_scheduledshifts_to_fragment_bids

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // Uses the same key and default that ScheduledShiftsFragmentArgs reads for its
                // argument.
                result.putString("tool_id_key", this.toolIdKey)
                return result
            }
    }

    companion object {
        fun ms2ActionFragmentScheduledshiftsToFragmentScheduledshiftsDay(shiftStartDate: String):
            NavDirections =
                Ms2ActionFragmentScheduledshiftsToFragmentScheduledshiftsDay(shiftStartDate)

        fun ms2ActionFragmentScheduledshiftsToFragmentBids(toolIdKey: String = "myschedule2"):
            NavDirections = Ms2ActionFragmentScheduledshiftsToFragmentBids(toolIdKey)

        fun ms2ActionFragmentScheduledshiftsToFragmentTimeoffrequests(): NavDirections =
            ActionOnlyNavDirections(R.id.ms2_action_fragment_scheduledshifts_to_fragment_timeoffrequests)

        fun ms2ActionFragmentScheduledshiftsToFragmentAvailabilityRequests(): NavDirections =
            ActionOnlyNavDirections(R.id.ms2_action_fragment_scheduledshifts_to_fragment_availability_requests)
    }
}
