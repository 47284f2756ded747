/*
 * Carries one required PartnerToolFeedbackSubmission into and out of a navigation destination
 * under the key "feedbackEntry". toBundle and toSavedStateHandle write it, and fromBundle and
 * fromSavedStateHandle read it back, so all four must keep the same key. Each method checks the
 * declared class at runtime, tries Parcelable before Serializable, and throws
 * UnsupportedOperationException when the class is neither. Reading fails with
 * IllegalArgumentException when the key is missing or holds null, because this argument has no
 * default.
 */
package com.soldavex.partnertoolsfeedback.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission
import java.io.Serializable

data class PartnerToolsFeedbackEntryFragmentArgs(
  val feedbackEntry: PartnerToolFeedbackSubmission
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    // The check is on the declared class, not on the instance, so every submission goes through
    // the same branch, and a type that is both Parcelable and Serializable is always stored as
    // Parcelable.
    if (Parcelable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
      result.putParcelable("feedbackEntry", this.feedbackEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
      result.putSerializable("feedbackEntry", this.feedbackEntry as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerToolFeedbackSubmission::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    // A SavedStateHandle stores the object directly under the key, so no class loader needs to be
    // set here, unlike in fromBundle.
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
      result.set("feedbackEntry", this.feedbackEntry as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
      result.set("feedbackEntry", this.feedbackEntry as Serializable)
    } else {
      throw UnsupportedOperationException(PartnerToolFeedbackSubmission::class.java.name +
          " must implement Parcelable or Serializable or must be an Enum.")
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerToolsFeedbackEntryFragmentArgs {
      // The class loader is set before any read so that the Bundle can rebuild the submission
      // class when it unparcels its contents.
      bundle.setClassLoader(PartnerToolsFeedbackEntryFragmentArgs::class.java.classLoader)
      val __feedbackEntry : PartnerToolFeedbackSubmission?
      if (bundle.containsKey("feedbackEntry")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
          // The value is cast to a nullable type so that a stored null gets past the cast and is
          // rejected by the null check below. A value of some other type fails here with
          // ClassCastException.
          __feedbackEntry = bundle.get("feedbackEntry") as PartnerToolFeedbackSubmission?
        } else {
          throw UnsupportedOperationException(PartnerToolFeedbackSubmission::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // A key that is present but holds null is rejected just like a missing key, so the
        // constructor only ever gets a non-null submission.
        if (__feedbackEntry == null) {
          throw IllegalArgumentException("Argument \"feedbackEntry\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackEntry\" is missing and does not have an android:defaultValue")
      }
      return PartnerToolsFeedbackEntryFragmentArgs(__feedbackEntry)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PartnerToolsFeedbackEntryFragmentArgs {
      val __feedbackEntry : PartnerToolFeedbackSubmission?
      if (savedStateHandle.contains("feedbackEntry")) {
        if (Parcelable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java) ||
            Serializable::class.java.isAssignableFrom(PartnerToolFeedbackSubmission::class.java)) {
          // The read goes by the declared type argument, with the same nullable handling as
          // fromBundle.
          __feedbackEntry = savedStateHandle.get<PartnerToolFeedbackSubmission?>("feedbackEntry")
        } else {
          throw UnsupportedOperationException(PartnerToolFeedbackSubmission::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedbackEntry == null) {
          throw IllegalArgumentException("Argument \"feedbackEntry\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"feedbackEntry\" is missing and does not have an android:defaultValue")
      }
      return PartnerToolsFeedbackEntryFragmentArgs(__feedbackEntry)
    }
  }
}
