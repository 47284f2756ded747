/*
 * Builds the NavDirections for leaving the new time-off request screen: to scheduled shifts, bids,
 * availability requests or a reason-code picker. Each private data class pairs one action id with
 * the arguments it writes into a Bundle. The outer constructor and those classes are private, so
 * the companion's functions are the only way to get them.
 */
package com.soldavex.myschedule2.requests.timeoff.view

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R

/**
 * Never instantiated; only the companion functions are reachable.
 */
class NewTimeOffRequestFragmentDirections private constructor() {
    /**
     * With no tool id given, "myschedule2" is sent under "tool_id_key". Being a data class, two
     * directions with equal tool ids compare equal.
     */
    private data class Ms2ActionFragmentNewTimeoffrequestToFragmentScheduledshifts(val toolIdKey: String
            = "myschedule2") : NavDirections {
        override val actionId: Int get() =
                R.id.ms2_action_fragment_new_timeoffrequest_to_fragment_scheduledshifts

        override val arguments: Bundle get() {
            // A new Bundle is built on every read, so edits to one returned Bundle never reach
            // later reads.
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    private data class Ms2ActionFragmentNewTimeoffrequestToFragmentBids(val toolIdKey: String
            = "myschedule2") : NavDirections {
        override val actionId: Int get() =
                R.id.ms2_action_fragment_new_timeoffrequest_to_fragment_bids

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("tool_id_key", this.toolIdKey)
            return result
        }
    }

    private data class Ms2ActionTimeoffReasonCodePicker(
            val picklistTypeKey: String,
            val timeOffReasonCode: String
    ) :
            NavDirections {
        override val actionId: Int get() =
                R.id.ms2_action_timeoff_reason_code_picker

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("picklist_type_key", this.picklistTypeKey)
            // These key strings must match what the destination reads, letter for letter,
            // including camel-case "timeOffReasonCode" next to snake-case "picklist_type_key".
            result.putString("timeOffReasonCode", this.timeOffReasonCode)
            return result
        }
    }

    companion object {
        fun ms2ActionFragmentNewTimeoffrequestToFragmentScheduledshifts(toolIdKey: String =
                "myschedule2"):
                NavDirections = Ms2ActionFragmentNewTimeoffrequestToFragmentScheduledshifts(toolIdKey)

        fun ms2ActionFragmentNewTimeoffrequestToFragmentBids(toolIdKey: String = "myschedule2"):
                NavDirections = Ms2ActionFragmentNewTimeoffrequestToFragmentBids(toolIdKey)

        /**
         * Carries only the action id, so the destination receives no arguments from here.
         */
        fun ms2ActionFragmentNewTimeoffrequestToFragmentAvailabilityRequests(): NavDirections =
                ActionOnlyNavDirections(R.id.ms2_action_fragment_new_timeoffrequest_to_fragment_availability_requests)

        /**
         * Both values are required here, unlike the tool-id routes, which have a default.
         */
        fun ms2ActionTimeoffReasonCodePicker(
                picklistTypeKey: String,
                timeOffReasonCode: String
        ): NavDirections =
                Ms2ActionTimeoffReasonCodePicker(picklistTypeKey, timeOffReasonCode)
    }
}
