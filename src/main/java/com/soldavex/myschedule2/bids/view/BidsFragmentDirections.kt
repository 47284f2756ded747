/*
 * Builds the NavDirections that the bids screen passes to a NavController. One action goes to
 * scheduled shifts and carries "tool_id_key". Two actions go to time-off and availability requests
 * and carry no arguments. The private constructor means the companion factories are the only way
 * to get these objects.
 */
package com.soldavex.myschedule2.bids.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

class BidsFragmentDirections private constructor() {
  private data class Ms2ActionFragmentBidsToFragmentScheduledshifts(
    val toolIdKey: String = "myschedule2"
  ) : NavDirections {
    override val actionId: Int = R.id.ms2_action_fragment_bids_to_fragment_scheduledshifts

    /**
     * A new Bundle is built on every read, under the same "tool_id_key" string that
     * BidsFragmentArgs writes and reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tool_id_key", this.toolIdKey)
        return result
      }
  }

  companion object {
    public fun ms2ActionFragmentBidsToFragmentScheduledshifts(toolIdKey: String = "myschedule2"):
        NavDirections = Ms2ActionFragmentBidsToFragmentScheduledshifts(toolIdKey)

    public fun actionFragmentBidsToFragmentTimeoffrequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_bids_to_fragment_timeoffrequests)

    public fun actionFragmentBidsToFragmentAvailabilityRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.action_fragment_bids_to_fragment_availability_requests)
  }
}
