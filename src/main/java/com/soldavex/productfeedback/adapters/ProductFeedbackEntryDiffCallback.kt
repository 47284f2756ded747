/*
 * Lets DiffUtil match entries by id, so an edited entry is updated in place, and rebind a matched
 * row only when == reports a difference.
 */
package com.soldavex.productfeedback.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.productfeedback.models.ProductFeedbackEntry

/**
 * DiffUtil callback for feedback history entries: an entry is the same item when its record id
 * matches.
 */
class ProductFeedbackEntryDiffCallback : DiffUtil.ItemCallback<ProductFeedbackEntry>() {
    override fun areItemsTheSame(oldItem: ProductFeedbackEntry, newItem: ProductFeedbackEntry): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ProductFeedbackEntry, newItem: ProductFeedbackEntry): Boolean =
        oldItem == newItem
}
