/*
 * Carries two navigation arguments, an AvailableTimes value and a day-of-week string, between a
 * typed data class and either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle
 * write both values under the keys "availableTimes" and "dayOfTheWeek". fromBundle and
 * fromSavedStateHandle read the same keys back, so writer and reader must agree on those exact
 * strings. Each reader throws IllegalArgumentException when a key is absent or holds null, and
 * every path throws UnsupportedOperationException if AvailableTimes is neither Parcelable nor
 * Serializable.
 */
package com.soldavex.myschedule2.requests.availability.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myschedule2.requests.availability.models.AvailableTimes
import java.io.Serializable

data class AvailableTimesFragmentArgs(
    val availableTimes: AvailableTimes,
    val dayOfTheWeek: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // The test is made on the AvailableTimes class, not the instance, and Parcelable is tried
        // first, so a class implementing both interfaces is always stored with putParcelable.
        if (Parcelable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
            result.putParcelable("availableTimes", this.availableTimes as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
            result.putSerializable("availableTimes", this.availableTimes as Serializable)
        } else {
            throw UnsupportedOperationException(AvailableTimes::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        // dayOfTheWeek is non-null by its declared type, so a bundle written here never trips the
        // null check in fromBundle.
        result.putString("dayOfTheWeek", this.dayOfTheWeek)
        return result
    }

    /**
     * Mirrors toBundle key for key and branch for branch, so fromSavedStateHandle can read back
     * whatever this returns.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
            result.set("availableTimes", this.availableTimes as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
            result.set("availableTimes", this.availableTimes as Serializable)
        } else {
            throw UnsupportedOperationException(AvailableTimes::class.java.name +
                " must implement Parcelable or Serializable or must be an Enum.")
        }
        result.set("dayOfTheWeek", this.dayOfTheWeek)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AvailableTimesFragmentArgs {
            // The bundle needs a class loader that can see the app's classes before it unparcels a
            // custom Parcelable such as AvailableTimes; without this the read below may fail to
            // find the class.
            bundle.classLoader = AvailableTimesFragmentArgs::class.java.classLoader
            val __availableTimes : AvailableTimes?
            if (bundle.containsKey("availableTimes")) {
                // Reading accepts either interface, because bundle.get returns the stored object
                // however it was put; the cast then fails with ClassCastException if the key holds
                // some other type.
                if (Parcelable::class.java.isAssignableFrom(AvailableTimes::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
                    __availableTimes = bundle.get("availableTimes") as AvailableTimes?
                } else {
                    throw UnsupportedOperationException(AvailableTimes::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                // A key that is present but holds null is rejected just as a missing key is, only
                // with a different message.
                if (__availableTimes == null) {
                    throw IllegalArgumentException("Argument \"availableTimes\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableTimes\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __dayOfTheWeek : String?
            if (bundle.containsKey("dayOfTheWeek")) {
                // getString yields null both for a stored null and for a value of another type, so
                // either case ends in the exception below.
                __dayOfTheWeek = bundle.getString("dayOfTheWeek")
                if (__dayOfTheWeek == null) {
                    throw IllegalArgumentException("Argument \"dayOfTheWeek\" is marked as non-null " +
                        "but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayOfTheWeek\" is missing and " +
                    "does not have an android:defaultValue")
            }
            // Reached only when both locals passed their null checks, which lets them flow into
            // the non-null constructor parameters.
            return AvailableTimesFragmentArgs(__availableTimes, __dayOfTheWeek)
        }

        /**
         * Applies the same presence, type and null rules as fromBundle to a SavedStateHandle;
         * there is no class loader to set here.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
            AvailableTimesFragmentArgs {
            val __availableTimes : AvailableTimes?
            if (savedStateHandle.contains("availableTimes")) {
                if (Parcelable::class.java.isAssignableFrom(AvailableTimes::class.java) ||
                    Serializable::class.java.isAssignableFrom(AvailableTimes::class.java)) {
                    __availableTimes = savedStateHandle.get<AvailableTimes?>("availableTimes")
                } else {
                    throw UnsupportedOperationException(AvailableTimes::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
                if (__availableTimes == null) {
                    throw IllegalArgumentException("Argument \"availableTimes\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"availableTimes\" is missing and " +
                    "does not have an android:defaultValue")
            }
            val __dayOfTheWeek : String?
            if (savedStateHandle.contains("dayOfTheWeek")) {
                // The indexed read takes its type from the declared String? local.
                __dayOfTheWeek = savedStateHandle["dayOfTheWeek"]
                if (__dayOfTheWeek == null) {
                    throw IllegalArgumentException("Argument \"dayOfTheWeek\" is marked as non-null " +
                        "but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"dayOfTheWeek\" is missing and " +
                    "does not have an android:defaultValue")
            }
            return AvailableTimesFragmentArgs(__availableTimes, __dayOfTheWeek)
        }
    }
}
