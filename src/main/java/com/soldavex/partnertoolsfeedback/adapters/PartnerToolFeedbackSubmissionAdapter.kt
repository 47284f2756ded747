/*
 * Shows past feedback submissions in a RecyclerView and hands the tapped submission to the
 * callback lambda. PartnerToolFeedbackSubmissionHolder fills in each row; the adapter only
 * supplies the entry and its listener.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolFeedbackBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission

class PartnerToolFeedbackSubmissionAdapter(private val submissions: List<PartnerToolFeedbackSubmission>, private val callback: (PartnerToolFeedbackSubmission) -> Unit) : RecyclerView.Adapter<PartnerToolFeedbackSubmissionHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerToolFeedbackSubmissionHolder {
        val binding = ItemPartnerToolFeedbackBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerToolFeedbackSubmissionHolder(binding)
    }

    override fun getItemCount() = submissions.size

    override fun onBindViewHolder(holder: PartnerToolFeedbackSubmissionHolder, position: Int) {
        // The listener is built on every bind from the adapter position, so a recycled holder gets
        // a listener for its new entry.
        holder.bind(submissions[position], getClickListener(position))
    }

    /**
     * Gets the ClickListener for the specific PartnerToolFeedbackSubmission
     *
     * @param titleId: item's position in the list
     * @return ClickListener
     */
    private fun getClickListener(titleId: Int) = View.OnClickListener {
        // Reads the submission when the row is clicked; with three submissions and titleId 2, the
        // callback gets the last one.
        callback(submissions[titleId])
    }
}
