/*
 * Fills one submission row with the tool name, a readable creation date and the feedback type's
 * data text, then attaches the row's click listener.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.core.utils.DateUtils2
import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolFeedbackBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission

class PartnerToolFeedbackSubmissionHolder(private val binding: ItemPartnerToolFeedbackBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(submission: PartnerToolFeedbackSubmission, itemClickListener: View.OnClickListener) {
        binding.textviewTool.text = submission.toolName
        // A null createdDate is passed through as null text, which leaves the date view empty.
        // Otherwise DateUtils2 converts the ISO date string into a readable date.
        binding.textviewDate.text = if(submission.createdDate != null){
            DateUtils2.readableDateFromISOFormat(submission.createdDate!!)
        } else submission.createdDate
        binding.textviewFeedbackType.text = submission.feedbackType.data
        binding.root.setOnClickListener(itemClickListener)
    }
}
