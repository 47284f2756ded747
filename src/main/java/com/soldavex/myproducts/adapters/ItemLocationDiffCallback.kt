/*
 * Tells DiffUtil how to match and compare PSAItem locations between the old and new lists
 * submitted to ItemLocationAdapter.
 */
package com.soldavex.myproducts.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.myproducts.models.PSAItem

class ItemLocationDiffCallback : DiffUtil.ItemCallback<PSAItem>() {
    override fun areItemsTheSame(
        oldItem: PSAItem,
        newItem: PSAItem
    ): Boolean = oldItem == newItem

    override fun areContentsTheSame(
        oldItem: PSAItem,
        newItem: PSAItem
    ): Boolean {
        // Contents compare only area, aisle, side, section, shelf and four capacity values, so a
        // change confined to any other field does not cause a rebind.
        return oldItem.area == newItem.area &&
            oldItem.aisle == newItem.aisle &&
            oldItem.side == newItem.side &&
            oldItem.section == newItem.section &&
            oldItem.shelf == newItem.shelf &&
            oldItem.capacity.depth == newItem.capacity.depth &&
            oldItem.capacity.facings == newItem.capacity.facings &&
            oldItem.capacity.height == newItem.capacity.height &&
            oldItem.capacity.total == newItem.capacity.total
    }
}
