/*
 * Binds one FeedbackType row. It sets the label text from a string resource chosen for the type
 * and attaches the click listener handed in by the adapter.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.R
import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolBinding
import com.soldavex.partnertoolsfeedback.models.FeedbackType

class FeedbackTypesHolder(private val binding: ItemPartnerToolBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(toolFeedbackType: FeedbackType, itemClickListener: View.OnClickListener) {
        // The label is resolved through the text view's context, so it comes from the resources of
        // the current configuration.
        binding.textviewTool.text = getFeedbackTypeLabel(binding.textviewTool.context, toolFeedbackType)
        binding.root.setOnClickListener(itemClickListener)
    }

    /**
     * Gets the corresponding string resource label for passed FeedbackType
     *
     * @param  type FeedbackType
     * @return String resource value
     */
    private fun getFeedbackTypeLabel(context: Context, type: FeedbackType): String {
        // The when covers every FeedbackType constant and has no else branch. Adding a constant
        // therefore fails to compile until it is given a label here.
        return when (type) {
            FeedbackType.OVERALL -> context.getString(R.string.partner_tools_feedback_overall_label)
            FeedbackType.SUGGESTION -> context.getString(R.string.partner_tools_feedback_suggestion_label)
            FeedbackType.HELP_NEEDED -> context.getString(R.string.partner_tools_feedback_help_label)
            FeedbackType.ACCESS_REQUEST -> context.getString(R.string.partner_tools_feedback_access_request_label)
            // INVALID has no string resource and shows as empty text.
            FeedbackType.INVALID -> ""
        }
    }
}
