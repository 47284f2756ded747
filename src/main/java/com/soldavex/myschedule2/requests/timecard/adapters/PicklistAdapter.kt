/*
 * Lists picklist entries by label, with one radio button checked at a time. The first list passed
 * to submitList checks the position of searchParamPicklist. After that, only a tap on a radio
 * button changes the selection: the old and new rows are rebound and the tapped entry goes to
 * onItemSelected. Selection is kept as a position, so it refers to whatever entry is at that
 * index.
 */
package com.soldavex.myschedule2.requests.timecard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.myschedule2.databinding.Ms2ItemTimecardPicklistBinding

class PicklistAdapter(
    private val searchParamPicklist: PicklistEntry? = null,
    private val onItemSelected: (PicklistEntry) -> Unit
) :
    ListAdapter<PicklistEntry, PicklistAdapter.ViewHolder>(PicklistDiffCallback()) {

    companion object {
        private const val TAG = "PicklistAdapter"
    }

    /**
     * Set by the first submitList call so that later lists do not reset what the user picked.
     */
    private var initialized = false

    /**
     * Position of the checked row; -1 means none. It is also -1 when searchParamPicklist is null
     * or not in the first list.
     */
    var lastSelectedPosition = -1

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Set on every bind so recycled holders do not carry over another row's checked state.
        holder.binding.radiobutton.isChecked = lastSelectedPosition == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding =
            Ms2ItemTimecardPicklistBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun submitList(list: List<PicklistEntry>?) {
        super.submitList(list)
        // Preselect the search parameter entry only for the first submitted list
        if (!initialized) {
            if (list != null) {
                // The match depends on how PicklistEntry defines equality.
                lastSelectedPosition = list.indexOf(searchParamPicklist)
            }
            initialized = true
        }
    }

    class PicklistDiffCallback : DiffUtil.ItemCallback<PicklistEntry>() {

        override fun areContentsTheSame(
            oldItem: PicklistEntry,
            newItem: PicklistEntry
        ): Boolean {
            // Uses the same label-and-value test as areItemsTheSame, so an entry whose label or
            // value changes is seen as a different item, never as changed content.
            return oldItem.label == newItem.label &&
                    oldItem.value == newItem.value
        }

        override fun areItemsTheSame(
            oldItem: PicklistEntry,
            newItem: PicklistEntry
        ): Boolean {
            return oldItem.label == newItem.label &&
                    oldItem.value == newItem.value
        }
    }

    inner class ViewHolder(val binding: Ms2ItemTimecardPicklistBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Only the radio button has a listener; a tap elsewhere on the row does not select the
            // entry.
            binding.radiobutton.setOnClickListener {
                val oldLastSelection = lastSelectedPosition
                lastSelectedPosition = adapterPosition
                // Rebinding the previous and the new position moves the checkmark without
                // refreshing the whole list.
                notifyItemChanged(oldLastSelection)
                notifyItemChanged(lastSelectedPosition)

                onItemSelected((currentList[adapterPosition]))
            }
        }

        fun bind(picklistItem: PicklistEntry) {
            with(binding) {
                // Only the label is shown; the value goes back to the caller through
                // onItemSelected.
                itemTitle.text = picklistItem.label
            }
        }
    }
}
