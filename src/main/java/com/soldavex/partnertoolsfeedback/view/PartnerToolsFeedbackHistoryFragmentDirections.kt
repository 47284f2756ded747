/*
 * Builds the navigation actions available from the feedback history screen. Each companion factory
 * returns a `NavDirections`. The select-tool action carries no arguments. The entry action wraps
 * one submission and packs it into a Bundle under the key `"feedbackEntry"` only when the
 * arguments are read during navigation.
 */
package com.soldavex.partnertoolsfeedback.view

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission
import java.io.Serializable

class PartnerToolsFeedbackHistoryFragmentDirections private constructor() {
  /**
   * As a data class, two instances are equal when their `feedbackEntry` values are equal.
   */
  private data class ActionPartnerToolsFeedbackHistoryToEntry(
    val feedbackEntry: PartnerToolFeedbackSubmission
  ) : NavDirections {
    override val actionId: Int = R.id.action_partner_tools_feedback_history_to_entry

    override val arguments: Bundle
      get() {
        // A new Bundle is built on every read of `arguments`.
        val result = Bundle()
        // Checked by runtime class: Parcelable wins over Serializable. If the submission type is
        // neither, the exception is thrown at navigation time, not at construction.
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
  }

  companion object {
    /**
     * Carries only the action id, with an empty argument set.
     */
    fun actionPartnerToolsFeedbackHistoryToSelectTool(): NavDirections =
        ActionOnlyNavDirections(R.id.action_partner_tools_feedback_history_to_select_tool)

    fun actionPartnerToolsFeedbackHistoryToEntry(feedbackEntry: PartnerToolFeedbackSubmission):
        NavDirections = ActionPartnerToolsFeedbackHistoryToEntry(feedbackEntry)
  }
}
