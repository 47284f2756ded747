/*
 * Treats each option string as its own identity, so DiffUtil sees only equal text as the same,
 * unchanged item.
 */
package com.soldavex.servicenow.adapters

import androidx.recyclerview.widget.DiffUtil

/** Options are plain strings: the same text is the same option. */
class ServiceNowOptionsPickerDiffCallback : DiffUtil.ItemCallback<String>() {
    override fun areItemsTheSame(oldItem: String, newItem: String) = oldItem == newItem
    override fun areContentsTheSame(oldItem: String, newItem: String) = oldItem == newItem
}
