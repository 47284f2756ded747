/*
 * Builds the NavDirections objects for the navigation actions that leave the requests screen, each
 * pairing an action id from R.id with an argument Bundle. Callers use only the companion factory
 * functions, which wrap their arguments in private data classes. Those classes build a new Bundle
 * each time arguments is read. Before storing a value they check its declared type for Parcelable
 * or Serializable, which decides the Bundle put method to use.
 */
package com.soldavex.myschedule2.requests.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditIntention
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import java.io.Serializable

/**
 * The private constructor means the class is never instantiated; all access goes through the
 * companion object.
 */
class RequestsFragmentDirections private constructor() {
    /**
     * As a data class, two instances with the same toolIdKey are equal, so repeated calls with the
     * same key produce equal directions.
     */
    private data class Ms2ActionFragmentTimeoffrequestsToEditTimeoffRequestFragment(
        val toolIdKey: String = "myschedule2"
    ) : NavDirections {
        override val actionId: Int = R.id.ms2_action_fragment_timeoffrequests_to_edit_timeoff_request_fragment

        /**
         * The Bundle key is the snake_case "tool_id_key", not the property name, so whatever reads
         * it must use that exact string.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("tool_id_key", this.toolIdKey)
                return result
            }
    }

    private data class Ms2ActionRequestsToTimecardEditSummary(
        val timecardEditIntention: TimecardEditIntention?,
        val timecardRequestType: TimecardRequestType
    ) : NavDirections {
        override val actionId: Int = R.id.ms2_action_requests_to_timecard_edit_summary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check looks at the declared class, not the runtime value, so a null
                // intention still goes through the nullable cast and is stored as a null entry.
                if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
                    result.putParcelable("timecardEditIntention",
                            this.timecardEditIntention as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
                    result.putSerializable("timecardEditIntention",
                            this.timecardEditIntention as Serializable?)
                } else {
                    // This is thrown only when arguments is read, not when the directions object
                    // is created.
                    throw UnsupportedOperationException(TimecardEditIntention::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
                    // The cast is non-nullable here because timecardRequestType cannot be null.
                    result.putParcelable("timecardRequestType", this.timecardRequestType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
                    result.putSerializable("timecardRequestType", this.timecardRequestType as
                            Serializable)
                } else {
                    throw UnsupportedOperationException(TimecardRequestType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    /**
     * Uses the legacy TimecardEditIntention by its fully qualified name because the imported
     * requests TimecardEditIntention has the same simple name.
     */
    private data class LegacyActionTimecardEditSummary(
        val timecardEditIntention: com.soldavex.myschedule2.legacy.models.TimecardEditIntention?
    ) : NavDirections {
        override val actionId: Int = R.id.legacy_action_timecard_edit_summary

        override val arguments: Bundle
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(com.soldavex.myschedule2.legacy.models.TimecardEditIntention::class.java)) {
                    result.putParcelable("timecardEditIntention",
                            this.timecardEditIntention as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(com.soldavex.myschedule2.legacy.models.TimecardEditIntention::class.java)) {
                    result.putSerializable("timecardEditIntention",
                            this.timecardEditIntention as Serializable?)
                } else {
                    // Like the other getters, this failure surfaces only when arguments is read.
                    throw UnsupportedOperationException(com.soldavex.myschedule2.legacy.models.TimecardEditIntention::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }

                return result
            }
    }

    companion object {
        /**
         * With no arguments, ActionOnlyNavDirections carries only the action id, and its arguments
         * Bundle is empty.
         */
        fun ms2ActionFragmentAvailabilityRequestsToFragmentNewAvailabilityRequest(): NavDirections
                = ActionOnlyNavDirections(R.id.ms2_action_fragment_availability_requests_to_fragment_new_availability_request)

        /**
         * The default "myschedule2" matches the data class default, so calling with no argument
         * gives the same Bundle either way.
         */
        fun ms2ActionFragmentTimeoffrequestsToEditTimeoffRequestFragment(
            toolIdKey: String = "myschedule2"
        ): NavDirections = Ms2ActionFragmentTimeoffrequestsToEditTimeoffRequestFragment(toolIdKey)

        fun ms2ActionRequestsToTimecardEditSummary(
            timecardEditIntention: TimecardEditIntention?,
            timecardRequestType: TimecardRequestType
        ): NavDirections = Ms2ActionRequestsToTimecardEditSummary(timecardEditIntention, timecardRequestType)

        fun legacyActionTimecardEditSummary(timecardEditIntention: com.soldavex.myschedule2.legacy.models.TimecardEditIntention?):
                NavDirections = LegacyActionTimecardEditSummary(timecardEditIntention)
    }
}
