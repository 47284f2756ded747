/*
 * Lists timecard locations as radio-button rows for a single choice. The checked row is tracked in
 * lastSelectedPosition. Each click redraws only the old and new rows, then reports the chosen
 * location through onLocationSelected. Only the first list passed to submitList preselects
 * searchParamLocation.
 */
package com.soldavex.myschedule2.legacy.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myschedule2.databinding.LegacyItemTimecardLocationBinding
import com.soldavex.myschedule2.legacy.models.UserTimecardLocation

class TimecardLocationAdapter(
    private val searchParamLocation: UserTimecardLocation? = null,
    private val onLocationSelected: (UserTimecardLocation) -> Unit
) : ListAdapter<UserTimecardLocation, TimecardLocationAdapter.ViewHolder>(
    UserTimecardLocationDiffCallback()
) {
    private var initialized = false
    /**
     * -1 means no row is checked. The value is a position, not an id, so after later list updates
     * it points at whatever item sits at that index.
     */
    var lastSelectedPosition = -1

    companion object {
        private const val TAG = "TimecardLocationAdapter"
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val location = getItem(position)
        holder.bind(location)

        // Set on every bind because holders are reused; otherwise a recycled row could keep
        // another row's check state.
        holder.binding.radiobutton.isChecked = lastSelectedPosition == position
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = LegacyItemTimecardLocationBinding.inflate(layoutInflater, parent, false)

        return ViewHolder(binding).apply {
            binding.radiobutton.setOnClickListener {
                // The old position is saved first so both rows get rebound: the previous one
                // unchecks and the new one checks.
                val copyOfLastSelectedPosition = lastSelectedPosition
                lastSelectedPosition = adapterPosition
                notifyItemChanged(copyOfLastSelectedPosition)
                notifyItemChanged(lastSelectedPosition)
                onLocationSelected(currentList[adapterPosition])
            }
        }
    }

    override fun submitList(list: List<UserTimecardLocation>?) {
        super.submitList(list)

        // Only the first submitted list selects the searched location
        if (!initialized) {
            // indexOf uses equals and returns -1 when the location is absent or null, which leaves
            // nothing checked.
            list?.indexOf(searchParamLocation)?.let {
                lastSelectedPosition = it
            }
            initialized = true
        }
    }

    inner class ViewHolder(val binding: LegacyItemTimecardLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(location: UserTimecardLocation) {
            bindLocation(binding.radiobutton, location)
        }
    }

    class UserTimecardLocationDiffCallback : DiffUtil.ItemCallback<UserTimecardLocation>() {
        override fun areItemsTheSame(
            oldItem: UserTimecardLocation,
            newItem: UserTimecardLocation
        ): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(
            oldItem: UserTimecardLocation,
            newItem: UserTimecardLocation
        ): Boolean {
            return oldItem.locationName == newItem.locationName &&
                    oldItem.locationNumberFormatted == newItem.locationNumberFormatted
        }
    }
}
