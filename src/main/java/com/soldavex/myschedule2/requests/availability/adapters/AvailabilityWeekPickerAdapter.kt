/*
 * Shows a list of weeks, each a map from weekday name to date, as rows with the Monday and Sunday
 * dates, and keeps one row selected. A tap on the radio button or the row moves
 * lastSelectedPosition, rebinds the old and new rows so only one radio stays checked, and passes
 * the tapped week to onWeekSelected. Only the first submitted list takes its selection from the
 * view model's selectedWeek.
 */
package com.soldavex.myschedule2.requests.availability.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myschedule2.databinding.Ms2ItemAvailabilityWeekBinding
import com.soldavex.myschedule2.requests.availability.models.NewAvailabilityViewModel
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests
import java.util.Date

/**
 * An adapter class to accept a list of weeks (mapped dates) and display them.
 */
class AvailabilityWeekPickerAdapter(private val newAvailabilityViewModel: NewAvailabilityViewModel, private val onWeekSelected: (Map<String, Date>) -> Unit) :
    ListAdapter<Map<String, Date>, AvailabilityWeekPickerAdapter.ViewHolder>(AvailabilityWeekPickerDiffCallback()) {

    /**
     * Holds reference to the views for each item
     */
    inner class ViewHolder(
        val binding: Ms2ItemAvailabilityWeekBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        private val clickListener = View.OnClickListener {
            // The old position is saved before being overwritten so both rows can be rebound: the
            // old one unchecks and the new one checks.
            val previouslySelectedPosition = lastSelectedPosition
            lastSelectedPosition = adapterPosition
            notifyItemChanged(previouslySelectedPosition)
            notifyItemChanged(lastSelectedPosition)
            onWeekSelected(currentList[adapterPosition])
        }

        init {
            with(binding){
                radiobuttonItemAvailabilityWeek.setOnClickListener(clickListener)
                constraintlayoutItemAvailabilityWeek.setOnClickListener(clickListener)
            }

        }
        fun bind(week: Map<String, Date>){
            with(binding){
                textviewItemAvailabilityWeekStartdate.text = UseCaseMS2TimecardRequests.dateToStandardFormatShortYear(week["Monday"])
                textviewItemAvailabilityWeekEnddate.text = UseCaseMS2TimecardRequests.dateToStandardFormatShortYear(week["Sunday"])
            }
        }
    }


    /**
     * Stays false until the first submitList, so later submissions keep the user's current
     * selection.
     */
    private var initialized = false
    var lastSelectedPosition = RecyclerView.NO_POSITION
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentWeek = getItem(position)
        holder.bind(currentWeek)
        // The checked state is set on every bind because a recycled holder would otherwise keep
        // the previous row's check.
        holder.binding.radiobuttonItemAvailabilityWeek.isChecked = lastSelectedPosition == position
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = Ms2ItemAvailabilityWeekBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    override fun submitList(list: List<Map<String, Date>>?) {
        super.submitList(list)
        if (!initialized) { // the list is being submitted for the first time
            if (list != null) {
                // indexOf returns -1 when the selected week is not in the list, which equals
                // NO_POSITION, so no row is checked.
                lastSelectedPosition = list.indexOf(newAvailabilityViewModel.selectedWeek.value)
            }
            initialized = true
        }
    }

    /**
     * Tells the list this to compare the contents of the items.
     */
    class AvailabilityWeekPickerDiffCallback : DiffUtil.ItemCallback<Map<String, Date>>() {
        override fun areItemsTheSame(oldItem: Map<String, Date>, newItem: Map<String, Date>): Boolean {
            // Maps are equal when their weekday-to-date pairs match, so a week with the same dates
            // counts as the same item.
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: Map<String, Date>, newItem: Map<String, Date>): Boolean {
            return (oldItem.entries == newItem.entries)
        }
    }
}
