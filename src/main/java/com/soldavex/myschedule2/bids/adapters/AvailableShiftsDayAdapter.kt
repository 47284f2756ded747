/*
 * Shows a single day's available shifts as swipeable rows, using a ListAdapter that diffs
 * submitted lists with AvailableShiftDiffCallback. Each bind passes the shift and two listeners to
 * ViewHolder.bind. A row tap goes to onItemSelectedCallback. The revealed bid button closes the
 * swipe layout and then goes to revealedButtonClickCallback. Rows show the partner and store
 * label, task, times, comment and hours, but no day or date, and swiping is enabled only for
 * shifts starting in the future.
 */
package com.soldavex.myschedule2.bids.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.myschedule2.bids.UseCaseMS2Bids
import com.soldavex.myschedule2.databinding.Ms2ItemAvailableShiftDayBinding
import com.soldavex.myschedule2.logile.LogileAvailableShift

class AvailableShiftsDayAdapter(private val onItemSelectedCallback: OnItemSelectedCallback, private val revealedButtonClickCallback: OnItemSelectedCallback, val context: Context) : ListAdapter<LogileAvailableShift, AvailableShiftsDayAdapter.ViewHolder>(AvailableShiftDiffCallback()) {

    companion object {

        private const val TAG = "AvailableShiftsDayAdapter"
    }

    // Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = inflater.let { Ms2ItemAvailableShiftDayBinding.inflate(it, parent, false) }
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getItem reads from the list most recently submitted to this ListAdapter.
        val item = getItem(position)
        holder.bind(item, getClickListener(item), getRevealClickListener(item, holder))
        // Swipe is reset on each bind because view holders are reused across shifts with different
        // start times.
        holder.binding.swipelayoutAvailableshiftday.isSwipeEnabled = item.isShiftStartInFuture
    }

    // Private Functions
    private fun getRevealClickListener(shift: LogileAvailableShift, viewHolder: ViewHolder) = View.OnClickListener {
        viewHolder.binding.swipelayoutAvailableshiftday.close(true)
        revealedButtonClickCallback.onItemSelected(shift)
    }

    /**
     * The listener captures the shift bound at this moment, so each tap reports the shift shown in
     * the row.
     */
    private fun getClickListener(shift: LogileAvailableShift) = View.OnClickListener { onItemSelectedCallback.onItemSelected(shift) }

    inner class ViewHolder(val binding: Ms2ItemAvailableShiftDayBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shift: LogileAvailableShift, listener: View.OnClickListener, revealListener: View.OnClickListener) {
            // The bid button only becomes reachable once the row has been swiped open.
            binding.linearlayoutAvailableshiftdayBidbutton.setOnClickListener(revealListener)
            binding.textviewAvailableshiftdayBidbutton.text = shift.let { UseCaseMS2Bids.bidButtonText(context, it) }
            binding.constraintlayoutAvailableshiftdayItem.setOnClickListener(listener)
            binding.constraintlayoutAvailableshiftdayItem.setBackgroundColor(shift.let { UseCaseMS2Bids.availableShiftBackgroundColor(context, it) })
            binding.textviewAvailableshiftdayPartnerAndStoreLabel.text = shift.partnerAndStoreLabel
            // The colour comes from UseCaseMS2Bids and is computed once, then applied to every
            // text field in the row.
            val availableShiftTextColor = shift.let { UseCaseMS2Bids.availableShiftTextColor(context, it) }
            binding.textviewAvailableshiftdayPartnerAndStoreLabel.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftdayTasks.text = shift.taskName
            binding.textviewAvailableshiftdayTasks.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftdayStartAndEndTimes.text = shift.startAndEndTimeLabel
            binding.textviewAvailableshiftdayStartAndEndTimes.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftdayComment.text = shift.postFreeTextReason
            binding.textviewAvailableshiftdayComment.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftdayHours.text = shift.let { UseCaseMS2Bids.availableShiftDuration(it) }
            binding.textviewAvailableshiftdayHours.setTextColor(availableShiftTextColor)
        }
    }

    /**
     * A single interface type is used for both the row-tap and bid button callbacks of this
     * adapter.
     */
    interface OnItemSelectedCallback {
        fun onItemSelected(shift: LogileAvailableShift)
    }
}
