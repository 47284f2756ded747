/*
 * Describes the four navigation actions that leave the feedback-type screen. Each action pairs a
 * destination action ID with one argument packed into a Bundle. The outer constructor and the
 * action classes are private, so callers get instances only through the companion factory
 * functions, which return them as NavDirections. Two actions carry a FeedbackType under
 * "feedback_type" and two carry a ServiceDeskType under "service_desk_type". Each default matches
 * its destination, for example OVERALL for the rating action.
 */
package com.soldavex.partnertoolsfeedback.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import com.soldavex.partnertoolsfeedback.models.ServiceDeskType
import java.io.Serializable

class PartnerToolsFeedbackTypeFragmentDirections private constructor() {
  /**
   * As a data class, two instances with the same feedbackType compare equal.
   */
  private data class FeedbackTypeToOverallRating(
    val feedbackType: FeedbackType = FeedbackType.OVERALL
  ) : NavDirections {
    override val actionId: Int = R.id.feedback_type_to_overall_rating

    /**
     * The getter builds a new Bundle on every read, so changes made to one returned Bundle do not
     * appear in the next.
     */
    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        // The storage method follows FeedbackType's runtime class, and Parcelable is checked
        // before Serializable. If FeedbackType is neither, no key is written and the Bundle comes
        // back empty.
        if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          result.putParcelable("feedback_type", this.feedbackType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          result.putSerializable("feedback_type", this.feedbackType as Serializable)
        }
        return result
      }
  }

  /**
   * Works like the rating action, but its default is SUGGESTION and it targets the suggestion
   * destination.
   */
  private data class FeedbackTypeToSubmitSuggestion(
    val feedbackType: FeedbackType = FeedbackType.SUGGESTION
  ) : NavDirections {
    override val actionId: Int = R.id.feedback_type_to_submit_suggestion

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          result.putParcelable("feedback_type", this.feedbackType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(FeedbackType::class.java)) {
          result.putSerializable("feedback_type", this.feedbackType as Serializable)
        }
        return result
      }
  }

  /**
   * Carries a ServiceDeskType instead of a FeedbackType, with the same
   * Parcelable-then-Serializable choice of storage.
   */
  private data class FeedbackTypeToHelpNeeded(
    val serviceDeskType: ServiceDeskType = ServiceDeskType.HELP_NEEDED
  ) : NavDirections {
    override val actionId: Int = R.id.feedback_type_to_help_needed

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          // This key must match the one PartnerToolsHelpFragmentArgs.fromBundle reads. If the keys
          // differed, the receiver would silently fall back to REQUEST_ACCESS.
          result.putParcelable("service_desk_type", this.serviceDeskType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          result.putSerializable("service_desk_type", this.serviceDeskType as Serializable)
        }
        return result
      }
  }

  /**
   * Its default, REQUEST_ACCESS, is also the value the receiving args class uses when the key is
   * absent.
   */
  private data class FeedbackTypeToAccessRequest(
    val serviceDeskType: ServiceDeskType = ServiceDeskType.REQUEST_ACCESS
  ) : NavDirections {
    override val actionId: Int = R.id.feedback_type_to_access_request

    override val arguments: Bundle
      @Suppress("CAST_NEVER_SUCCEEDS")
      get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          result.putParcelable("service_desk_type", this.serviceDeskType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ServiceDeskType::class.java)) {
          result.putSerializable("service_desk_type", this.serviceDeskType as Serializable)
        }
        return result
      }
  }

  companion object {
    /**
     * Each factory returns the NavDirections interface, which hides the private class from
     * callers.
     */
    fun feedbackTypeToOverallRating(feedbackType: FeedbackType = FeedbackType.OVERALL):
        NavDirections = FeedbackTypeToOverallRating(feedbackType)

    fun feedbackTypeToSubmitSuggestion(feedbackType: FeedbackType = FeedbackType.SUGGESTION):
        NavDirections = FeedbackTypeToSubmitSuggestion(feedbackType)

    fun feedbackTypeToHelpNeeded(serviceDeskType: ServiceDeskType = ServiceDeskType.HELP_NEEDED):
        NavDirections = FeedbackTypeToHelpNeeded(serviceDeskType)

    fun feedbackTypeToAccessRequest(serviceDeskType: ServiceDeskType =
        ServiceDeskType.REQUEST_ACCESS): NavDirections = FeedbackTypeToAccessRequest(serviceDeskType)
  }
}
