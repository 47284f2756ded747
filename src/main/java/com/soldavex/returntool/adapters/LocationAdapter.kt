/*
 * Shows locations as a single-choice list of radio buttons. lastSelectedPosition is the one
 * checked row. The first submitted list sets it to the index of searchParamLocation, and a click
 * moves it, rebinds the old and new rows and reports the clicked location through
 * onLocationSelected. DiffUtil matches rows by id and rebinds them when the name or formatted
 * number changes.
 */
package com.soldavex.returntool.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.returntool.databinding.ItemLocationBinding
import com.soldavex.returntool.models.Location

class LocationAdapter(
    private val searchParamLocation: Location? = null,
    private val onLocationSelected: (Location) -> Unit
) : ListAdapter<Location, LocationAdapter.ViewHolder>(LocationDiffCallback()) {

    /**
     * -1 means no row is checked. indexOf also yields -1 when searchParamLocation is null or
     * absent, so those cases leave nothing checked.
     */
    var lastSelectedPosition = -1
    var initialized = false
    /**
     * Selects the search parameter location when the first list is submitted
     */
    override fun submitList(list: MutableList<Location>?) {
        super.submitList(list)
        // Only the first list sets the selection. Later submits keep lastSelectedPosition as it
        // is, even if items move.
        if (!initialized) {
            list?.let { lastSelectedPosition = it.indexOf(searchParamLocation) }
            initialized = true
        }
    }

    class LocationDiffCallback : DiffUtil.ItemCallback<Location>() {
        override fun areItemsTheSame(oldItem: Location, newItem: Location): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Location, newItem: Location): Boolean {
            // Other Location fields are ignored, so a change only in them does not rebind the row.
            return oldItem.locationName == newItem.locationName &&
                    oldItem.locationNumberFormatted == newItem.locationNumberFormatted
        }
    }

    inner class ViewHolder(private val binding: ItemLocationBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            binding.radiobutton.setOnClickListener {
                // The old position is saved before it is overwritten, so both the previously
                // checked row and the clicked row get rebound and their radio states refreshed.
                val copyOfLastSelectedPosition = lastSelectedPosition
                lastSelectedPosition = adapterPosition
                notifyItemChanged(copyOfLastSelectedPosition)
                notifyItemChanged(lastSelectedPosition)
                onLocationSelected(currentList[adapterPosition])
            }
        }

        fun setChecked(checked: Boolean) {
            binding.radiobutton.isChecked = checked
        }

        fun bind(location: Location) {
            binding.viewModel = location
            binding.executePendingBindings()
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val current = getItem(position)
        holder.bind(current)
        // The checked state is set on every bind, so a recycled holder never keeps the state of
        // the row it showed before.
        holder.setChecked(lastSelectedPosition == position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return ViewHolder(ItemLocationBinding.inflate(layoutInflater, parent, false))
    }

    companion object {
        private const val TAG = "LocationAdapter"
    }
}
