/*
 * Moves the arguments of the timecard edits summary screen between a typed data class and either a
 * Bundle or a SavedStateHandle. The to-methods write each value under a fixed string key, and the
 * from-methods read the same keys back, so the key strings must match on both sides. For each
 * argument, a runtime check on the declared class picks Parcelable or Serializable storage.
 * timecardRequestType is required and non-null, while timecardEditIntention is optional and comes
 * back as null when its key is absent.
 */
package com.soldavex.myschedule2.requests.timecard.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.myschedule2.requests.timecard.models.TimecardEditIntention
import com.soldavex.myschedule2.requests.timecard.models.TimecardRequestType
import java.io.Serializable

/**
 * Instances built by either from-method always hold a non-null timecardRequestType, because every
 * read path throws rather than construct one without it.
 */
data class TimecardEditsSummaryFragmentArgs(
  val timecardRequestType: TimecardRequestType,
  val timecardEditIntention: TimecardEditIntention? = null
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The optional argument has no else branch here, so a type that is neither Parcelable nor
    // Serializable is skipped without writing its key, and reading it back then yields null.
    if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
      // A null intention is still written under its key, so fromBundle later finds containsKey
      // true and reads the null back.
      result.putParcelable("timecardEditIntention", this.timecardEditIntention as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
      result.putSerializable("timecardEditIntention", this.timecardEditIntention as
          Serializable?)
    }
    // A Kotlin enum extends java.lang.Enum, which is Serializable, so an enum type takes the
    // Serializable branch.
    if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
      // The cast is non-null because the property is non-null; a type matching neither branch
      // fails here, when the Bundle is written.
      result.putParcelable("timecardRequestType", this.timecardRequestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
      result.putSerializable("timecardRequestType", this.timecardRequestType as Serializable)
    } else {
      throw UnsupportedOperationException(TimecardRequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
      // This uses the same keys as toBundle, so either form is read back by the matching
      // from-method.
      result.set("timecardEditIntention", this.timecardEditIntention as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
      result.set("timecardEditIntention", this.timecardEditIntention as Serializable?)
    }
    if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
      result.set("timecardRequestType", this.timecardRequestType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
      result.set("timecardRequestType", this.timecardRequestType as Serializable)
    } else {
      throw UnsupportedOperationException(TimecardRequestType::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TimecardEditsSummaryFragmentArgs {
      // This lets the Bundle find the app's own classes when it unparcels values stored with
      // putParcelable.
      bundle.classLoader = TimecardEditsSummaryFragmentArgs::class.java.classLoader
      val __timecardEditIntention : TimecardEditIntention?
      if (bundle.containsKey("timecardEditIntention")) {
        if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java) ||
            Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
          // get returns whatever is stored, and the cast throws ClassCastException if the key
          // holds a different type.
          __timecardEditIntention = bundle.get("timecardEditIntention") as TimecardEditIntention?
        } else {
          throw UnsupportedOperationException(TimecardEditIntention::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // A missing key maps to null, which matches the constructor default.
        __timecardEditIntention = null
      }
      if (bundle.containsKey("timecardRequestType")) {
        if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
          val __timecardRequestType = bundle.get("timecardRequestType") as TimecardRequestType?
          if (__timecardRequestType == null) {
            throw IllegalArgumentException("Argument \"timecardRequestType\" is marked as non-null but was passed a null value.")
          }
          return TimecardEditsSummaryFragmentArgs(__timecardRequestType, __timecardEditIntention)
        } else {
          throw UnsupportedOperationException(TimecardRequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"timecardRequestType\" is missing and does not have an android:defaultValue")
      }
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TimecardEditsSummaryFragmentArgs {
      val __timecardEditIntention : TimecardEditIntention?
      if (savedStateHandle.contains("timecardEditIntention")) {
        if (Parcelable::class.java.isAssignableFrom(TimecardEditIntention::class.java) ||
            Serializable::class.java.isAssignableFrom(TimecardEditIntention::class.java)) {
          __timecardEditIntention = savedStateHandle.get<TimecardEditIntention?>("timecardEditIntention")
        } else {
          throw UnsupportedOperationException(TimecardEditIntention::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        // As in fromBundle, a missing optional key falls back to null.
        __timecardEditIntention = null
      }
      if (savedStateHandle.contains("timecardRequestType")) {
        if (Parcelable::class.java.isAssignableFrom(TimecardRequestType::class.java) ||
            Serializable::class.java.isAssignableFrom(TimecardRequestType::class.java)) {
          val __timecardRequestType = savedStateHandle.get<TimecardRequestType?>("timecardRequestType")
          // This applies the same null check as fromBundle, so a handle holding null for the
          // required key throws instead of constructing.
          if (__timecardRequestType == null) {
            throw IllegalArgumentException("Argument \"timecardRequestType\" is marked as non-null but was passed a null value")
          }
          return TimecardEditsSummaryFragmentArgs(__timecardRequestType, __timecardEditIntention)
        } else {
          throw UnsupportedOperationException(TimecardRequestType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"timecardRequestType\" is missing and does not have an android:defaultValue")
      }
    }
  }
}
