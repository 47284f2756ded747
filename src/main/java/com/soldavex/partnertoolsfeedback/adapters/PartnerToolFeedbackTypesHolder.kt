/*
 * Shows a tool's name in the shared row layout and sets the adapter's listener on the root view,
 * so a tap anywhere on the row triggers it.
 */
package com.soldavex.partnertoolsfeedback.adapters

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.soldavex.partnertoolsfeedback.databinding.ItemPartnerToolBinding
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackTypes

class PartnerToolFeedbackTypesHolder(private val binding: ItemPartnerToolBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(toolFeedbackType: PartnerToolFeedbackTypes, itemClickListener: View.OnClickListener) {
        binding.textviewTool.text = toolFeedbackType.toolName
        binding.root.setOnClickListener(itemClickListener)
    }
}
