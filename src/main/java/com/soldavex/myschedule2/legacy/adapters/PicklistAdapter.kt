/*
 * Shows picklist entries as a single-choice radio list in a RecyclerView and reports each tap
 * through onItemSelected. The checked row is tracked only by lastSelectedPosition, and each bind
 * compares the row's position with it. A tap redraws both the old and the new row, so only one
 * radio stays checked. The first submitted list seeds that position from searchParamPicklist;
 * later lists keep the stored index.
 */
package com.soldavex.myschedule2.legacy.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.myschedule2.databinding.LegacyItemTimecardPicklistBinding

class PicklistAdapter(private val searchParamPicklist: PicklistEntry? = null, private val onItemSelected: (PicklistEntry) -> Unit) :
  ListAdapter<PicklistEntry,
      PicklistAdapter.ViewHolder>(PicklistDiffCallback()) {
  private var initialized = false
  /**
   * The value -1 means no row is checked. It is an index into currentList, not an entry, so a
   * reordered list keeps the same index.
   */
  var lastSelectedPosition = -1

  inner class ViewHolder(val binding: LegacyItemTimecardPicklistBinding) :
    RecyclerView.ViewHolder(binding.root) {

    init {
      val holder = this
      binding.radiobutton.setOnClickListener {
        // `it` holds the previous position, so the old row is redrawn unchecked and the tapped row
        // is redrawn checked.
        lastSelectedPosition.also {
          lastSelectedPosition = holder.adapterPosition
          notifyItemChanged(it)
          notifyItemChanged(lastSelectedPosition)
        }
        onItemSelected.invoke(currentList[holder.adapterPosition])
      }
    }

    fun bind(picklistItem: PicklistEntry) {
      binding.itemTitle.text = picklistItem.label
    }

  }

  class PicklistDiffCallback : DiffUtil.ItemCallback<PicklistEntry>() {

    /**
     * Both checks compare label and value. Any edit to an entry therefore counts as a removal plus
     * an insertion, never an in-place content update.
     */
    override fun areItemsTheSame(oldItem: PicklistEntry, newItem: PicklistEntry): Boolean {
      return oldItem.label == newItem.label && oldItem.value == newItem.value
    }

    override fun areContentsTheSame(oldItem: PicklistEntry, newItem: PicklistEntry): Boolean {
      return oldItem.label == newItem.label && oldItem.value == newItem.value
    }

  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
    holder.binding.radiobutton.isChecked = lastSelectedPosition == position
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding = LegacyItemTimecardPicklistBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  override fun submitList(list: MutableList<PicklistEntry>?) {
    super.submitList(list)
    if (!initialized) {
      // indexOf matches with equals and returns -1 when searchParamPicklist is null or not in the
      // list, which leaves no row checked.
      list?.let { lastSelectedPosition = it.indexOf(searchParamPicklist) }
      initialized = true
    }
  }

  companion object {
    private const val TAG = "PicklistAdapter"
  }
}
