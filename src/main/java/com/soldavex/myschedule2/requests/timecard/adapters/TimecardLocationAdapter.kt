/*
 * Lists timecard locations by name, with one radio button checked at a time. The selection is
 * stored as an item and matched by wfmLocationUnitId, so it still holds when the list is reordered
 * or replaced. The first submitList call sets it from searchParamLocation. A radio tap stores the
 * tapped item, passes it to onLocationSelected and rebinds every row.
 */
package com.soldavex.myschedule2.requests.timecard.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.myschedule2.databinding.Ms2ItemTimecardLocationBinding
import com.soldavex.myschedule2.requests.timecard.models.LogileUserTimecardLocation

class TimecardLocationAdapter(
    private val searchParamLocation: LogileUserTimecardLocation? = null,
    private val onLocationSelected: (LogileUserTimecardLocation) -> Unit
) :
    ListAdapter<LogileUserTimecardLocation, TimecardLocationAdapter.ViewHolder>(
        UserTimecardLocationDiffCallback()
    ) {

    companion object {
        private const val TAG = "TimecardLocationAdapter"
    }

    private var initialized = false
    /**
     * Null means nothing is checked, which is the case after the first list when
     * searchParamLocation is null.
     */
    var selectedItem: LogileUserTimecardLocation? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
        // Matching by ID, not by position, keeps the right row checked after a new list moves
        // items around.
        holder.binding.radiobutton.isChecked = item.wfmLocationUnitId == selectedItem?.wfmLocationUnitId
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = Ms2ItemTimecardLocationBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun submitList(list: List<LogileUserTimecardLocation>?) {
        super.submitList(list)
        // Preselect the search parameter location only for the first submitted list
        if (!initialized) {
            // Unlike the position-based adapters, nothing is looked up here; the item is stored
            // and matched when each row binds.
            selectedItem = searchParamLocation
            initialized = true
        }
    }

    class UserTimecardLocationDiffCallback : DiffUtil.ItemCallback<LogileUserTimecardLocation>() {

        override fun areItemsTheSame(
            oldItem: LogileUserTimecardLocation,
            newItem: LogileUserTimecardLocation
        ): Boolean {
            // A location keeps its identity while its name changes, so a rename animates as a
            // content change.
            return oldItem.wfmLocationUnitId == newItem.wfmLocationUnitId
        }

        override fun areContentsTheSame(
            oldItem: LogileUserTimecardLocation,
            newItem: LogileUserTimecardLocation
        ): Boolean {
            // Name changes are what this catches, because areItemsTheSame has already matched the
            // IDs.
            return oldItem.locationName == newItem.locationName &&
                    oldItem.wfmLocationUnitId == newItem.wfmLocationUnitId
        }
    }

    inner class ViewHolder(
        val binding: Ms2ItemTimecardLocationBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            binding.radiobutton.setOnClickListener {
                val position = adapterPosition
                // adapterPosition is NO_POSITION while the holder is detached or waiting on a
                // pending update, and indexing currentList with it would fail.
                if (position == RecyclerView.NO_POSITION) return@setOnClickListener
                val item = currentList[position]
                selectedItem = item
                onLocationSelected((item))
                // The previous position is not stored, so every row is rebound to clear the old
                // checkmark.
                notifyDataSetChanged()
            }
        }

        fun bind(location: LogileUserTimecardLocation) {
            with(binding) {
                // The name is set as the radio button's own text, so a tap on the name also
                // selects the location.
                radiobutton.text = location.locationName
            }
        }
    }
}
