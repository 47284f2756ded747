/*
 * Carries a FeedbackType under the key "feedback_type" to and from a Bundle or a SavedStateHandle,
 * with the same Parcelable-then-Serializable choice as the entry arguments. This argument is
 * optional and defaults to SUGGESTION. The default applies both in the constructor and when a
 * reader finds no key.
 */
package com.soldavex.partnertoolsfeedback.view

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import java.io.Serializable

/**
 * Calling PartnerToolsFeedbackFormFragmentArgs() gives feedbackType SUGGESTION, the same value
 * fromBundle returns for an empty Bundle.
 */
data class PartnerToolsFeedbackFormFragmentArgs(
  val feedbackType: FeedbackType = FeedbackType.SUGGESTION
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java)) {
      result.putParcelable("feedback_type", this.feedbackType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
      result.putSerializable("feedback_type", this.feedbackType as Serializable)
    }
    // If neither branch above matched, the Bundle comes back without the key, and fromBundle then
    // reads it as SUGGESTION.
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java)) {
      result.set("feedback_type", this.feedbackType as Parcelable)
    } else if (Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
      result.set("feedback_type", this.feedbackType as Serializable)
    }
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): PartnerToolsFeedbackFormFragmentArgs {
      bundle.setClassLoader(PartnerToolsFeedbackFormFragmentArgs::class.java.classLoader)
      val __feedbackType : FeedbackType?
      if (bundle.containsKey("feedback_type")) {
        if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          __feedbackType = bundle.get("feedback_type") as FeedbackType?
        } else {
          throw UnsupportedOperationException(FeedbackType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        // Only a missing key falls back to the default. A key that is present but holds null still
        // throws.
        if (__feedbackType == null) {
          throw IllegalArgumentException("Argument \"feedback_type\" is marked as non-null but was passed a null value.")
        }
      } else {
        // For example, fromBundle(Bundle()) skips the type check entirely and returns SUGGESTION.
        __feedbackType = FeedbackType.SUGGESTION
      }
      return PartnerToolsFeedbackFormFragmentArgs(__feedbackType)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PartnerToolsFeedbackFormFragmentArgs {
      val __feedbackType : FeedbackType?
      if (savedStateHandle.contains("feedback_type")) {
        if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java) ||
            Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          __feedbackType = savedStateHandle.get<FeedbackType?>("feedback_type")
        } else {
          throw UnsupportedOperationException(FeedbackType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        if (__feedbackType == null) {
          throw IllegalArgumentException("Argument \"feedback_type\" is marked as non-null but was passed a null value")
        }
      } else {
        // This fallback matches fromBundle, so both readers agree on an absent argument.
        __feedbackType = FeedbackType.SUGGESTION
      }
      return PartnerToolsFeedbackFormFragmentArgs(__feedbackType)
    }
  }
}
