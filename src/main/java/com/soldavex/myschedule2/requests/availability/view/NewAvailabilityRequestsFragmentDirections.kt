/*
 * Builds the navigation action that leads from the new availability requests screen to the
 * available times screen. The public companion function wraps an AvailableTimes value and a day
 * string in a private NavDirections. That object's arguments bundle uses the same keys and
 * Parcelable/Serializable choice as AvailableTimesFragmentArgs.toBundle, so the destination can
 * rebuild both values with fromBundle.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.requests.availability.models.AvailableTimes
import java.io.Serializable

/**
 * The private constructor leaves the companion function as the only way in.
 */
class NewAvailabilityRequestsFragmentDirections private
    constructor() {
    companion object {
        fun ms2ActionFragmentAvailabilityChangeToFragmentAvailableTimes(availableTimes: AvailableTimes,
                        dayOfTheWeek: String): NavDirections =
                Ms2ActionFragmentAvailabilityChangeToFragmentAvailableTimes(availableTimes,
                    dayOfTheWeek)
    }

    private data class Ms2ActionFragmentAvailabilityChangeToFragmentAvailableTimes(
        val availableTimes: AvailableTimes,
        val dayOfTheWeek: String
    ) : NavDirections {
        /**
         * The navigation controller uses this resource id to find which action to run.
         */
        override val actionId: Int =
                R.id.ms2_action_fragment_availability_change_to_fragment_available_times

        /**
         * A new Bundle is built on every read of this property, and reading it throws
         * UnsupportedOperationException if AvailableTimes is neither Parcelable nor Serializable.
         */
        override val arguments: Bundle
            @SuppressWarnings("CheckResult")
            get() {
                val result = Bundle()
                if (Parcelable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
                    result.putParcelable("availableTimes", this.availableTimes as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
                    result.putSerializable("availableTimes", this.availableTimes as Serializable)
                } else {
                    throw UnsupportedOperationException(AvailableTimes::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                result.putString("dayOfTheWeek", this.dayOfTheWeek)
                return result
            }
    }
}
