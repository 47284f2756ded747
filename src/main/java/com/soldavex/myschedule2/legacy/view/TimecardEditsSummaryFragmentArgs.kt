/*
 * Converts one nullable TimecardEditIntention argument to and from a Bundle or a SavedStateHandle,
 * using the key "timecardEditIntention" in all four methods. The writers check at runtime whether
 * the class is Parcelable or Serializable and store the value in that form. The readers look up
 * the same key and cast the value back. Both readers throw when the key is absent, even though the
 * value itself may be null.
 */
package com.soldavex.myschedule2.legacy.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myschedule2.legacy.models.TimecardEditIntention
import java.io.Serializable

data class TimecardEditsSummaryFragmentArgs(
    val timecardEditIntention: TimecardEditIntention?,
) : NavArgs {
    /**
     * The cast below is guarded by the runtime isAssignableFrom check, so the static cast warning
     * is suppressed.
     */
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tested first, so a class implementing both interfaces is stored as a
        // Parcelable.
        if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
            // A null value still writes the key, so fromBundle later finds it and yields null
            // instead of throwing.
            result.putParcelable("timecardEditIntention", this.timecardEditIntention as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
            result.putSerializable("timecardEditIntention", this.timecardEditIntention as Serializable?)
        } else {
            // Enums implement Serializable, so they take the branch above; only other types reach
            // this throw.
            throw UnsupportedOperationException(TimecardEditIntention::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
            // This uses the same key and the same type order as toBundle, so a SavedStateHandle
            // built here reads back through fromSavedStateHandle.
            result.set("timecardEditIntention", this.timecardEditIntention as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
            result.set("timecardEditIntention", this.timecardEditIntention as Serializable?)
        } else {
            throw UnsupportedOperationException(TimecardEditIntention::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): TimecardEditsSummaryFragmentArgs {
            // This sets the app's class loader so stored Parcelable or Serializable app classes
            // can be recreated when the bundle is unmarshalled.
            bundle.classLoader = TimecardEditsSummaryFragmentArgs::class.java.classLoader
            val __timecardEditIntention : TimecardEditIntention?
            if (bundle.containsKey("timecardEditIntention")) {
                if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
                    // Bundle.get is untyped, so a stored object of another class fails this cast
                    // at runtime, while null passes through.
                    __timecardEditIntention = bundle.get("timecardEditIntention") as TimecardEditIntention?
                } else {
                    throw UnsupportedOperationException(TimecardEditIntention::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                // The argument has no default value, so a missing key is an error, unlike a
                // present key holding null.
                throw IllegalArgumentException("Required argument \"timecardEditIntention\" is missing and does not have an android:defaultValue")
            }
            return TimecardEditsSummaryFragmentArgs(__timecardEditIntention)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimecardEditsSummaryFragmentArgs {
            val __timecardEditIntention : TimecardEditIntention?
            if (savedStateHandle.contains("timecardEditIntention")) {
                if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java) ||
                        Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
                    // This reads the value as Any? and then casts it, mirroring fromBundle, so a
                    // stored null becomes a null argument.
                    __timecardEditIntention = savedStateHandle.get<Any?>("timecardEditIntention") as TimecardEditIntention?
                } else {
                    throw UnsupportedOperationException(TimecardEditIntention::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"timecardEditIntention\" is missing and does not have an android:defaultValue")
            }
            return TimecardEditsSummaryFragmentArgs(__timecardEditIntention)
        }
    }
}
