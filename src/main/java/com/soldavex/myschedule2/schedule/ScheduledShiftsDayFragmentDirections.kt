/*
 * Builds the navigation actions that leave the day fragment: one to bids that carries a
 * tool_id_key string, and two actions without arguments to time-off requests and availability
 * requests. The private constructor leaves the companion factories as the only way to obtain them.
 */
package com.soldavex.myschedule2.schedule

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

class ScheduledShiftsDayFragmentDirections private constructor() {
  companion object {
    /**
     * When the caller passes nothing, "myschedule2" is used and ends up in the bundle under
     * tool_id_key.
     */
    fun ms2ActionFragmentScheduledshiftsDayToFragmentBids(toolIdKey: String = "myschedule2"): NavDirections = Ms2ActionFragmentScheduledshiftsDayToFragmentBids(toolIdKey)

    fun ms2ActionFragmentScheduledshiftsDayToFragmentTimeoffrequests(): NavDirections =
        ActionOnlyNavDirections(R.id.ms2_action_fragment_scheduledshifts_day_to_fragment_timeoffrequests)

    fun ms2ActionFragmentScheduledshiftsDayToFragmentAvailabilityRequests(): NavDirections =
        ActionOnlyNavDirections(R.id.ms2_action_fragment_scheduledshifts_day_to_fragment_availability_requests)
  }

  private data class Ms2ActionFragmentScheduledshiftsDayToFragmentBids(
    val toolIdKey: String = "myschedule2"
  ) : NavDirections {
    override val actionId: Int = R.id.ms2_action_fragment_scheduledshifts_day_to_fragment_bids

    /**
     * Declared as a getter, so each read builds a new Bundle from toolIdKey.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("tool_id_key", this.toolIdKey)
        return result
      }
  }
}
