/*
 * Lists FeedbackType values in a RecyclerView using the partner tool row layout. A tapped row's
 * FeedbackType is reported to the callback lambda. Each bind creates a listener that holds the
 * row's position and looks the type up in the list only when the row is tapped.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolBinding
import com.soldavex.partnertoolsfeedback.models.FeedbackType

class FeedbackTypesAdapter(private val feedbackTypes: List<FeedbackType>, private val callback: (FeedbackType) -> Unit) : RecyclerView.Adapter<FeedbackTypesHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeedbackTypesHolder {
        val binding = ItemPartnerToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return FeedbackTypesHolder(binding)
    }

    override fun getItemCount() = feedbackTypes.size

    override fun onBindViewHolder(holder: FeedbackTypesHolder, position: Int) {
        holder.bind(feedbackTypes[position], getClickListener(position))
    }

    /**
     * Gets the ClickListener for the specific FeedbackType
     *
     * @param titleId: item's position in the list
     * @return ClickListener
     */
    private fun getClickListener(titleId: Int) = View.OnClickListener {
        // The lookup runs at tap time, using the position captured at bind. The list is never
        // changed here, so the index stays in range; with three types and titleId 1, the callback
        // gets the second type.
        callback(feedbackTypes[titleId])
    }
}
