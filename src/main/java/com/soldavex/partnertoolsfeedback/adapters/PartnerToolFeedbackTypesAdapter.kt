/*
 * Lists PartnerToolFeedbackTypes entries in a RecyclerView using the shared partner tool row
 * layout, and passes a tapped entry to the callback lambda. PartnerToolFeedbackTypesHolder shows
 * each entry's tool name. The click listener keeps the row's position and reads the list only when
 * the row is tapped.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackTypes

class PartnerToolFeedbackTypesAdapter(private val toolFeedbackTypes: List<PartnerToolFeedbackTypes>, private val callback: (PartnerToolFeedbackTypes) -> Unit) : RecyclerView.Adapter<PartnerToolFeedbackTypesHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PartnerToolFeedbackTypesHolder {
        val binding = ItemPartnerToolBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PartnerToolFeedbackTypesHolder(binding)
    }

    override fun getItemCount() = toolFeedbackTypes.size

    override fun onBindViewHolder(holder: PartnerToolFeedbackTypesHolder, position: Int) {
        holder.bind(toolFeedbackTypes[position], getClickListener(position))
    }

    /**
     * Gets the ClickListener for the specific PartnerToolFeedbackTypes
     *
     * @param titleId: item's position in the list
     * @return ClickListener
     */
    private fun getClickListener(titleId: Int) = View.OnClickListener {
        // The position from bind time is used as the index. Entries must therefore not be
        // reordered or removed while the list is shown, or a tap returns a different entry.
        callback(toolFeedbackTypes[titleId])
    }
}
