/*
 * Shows available shifts as swipeable rows in a RecyclerView, with the list held by an
 * AsyncListDiffer that uses AvailableShiftDiffCallback. onBindViewHolder takes the shift at a
 * position and hands it to ShiftViewHolder.bind, together with two listeners. Tapping the row
 * reports the shift to onItemSelectedCallback. Tapping the bid button shown by the swipe closes
 * the swipe layout and then reports the shift to revealedButtonClickCallback. Swiping is enabled
 * only for shifts whose start is still in the future.
 */
package com.soldavex.myschedule2.bids.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.bids.UseCaseMS2Bids
import com.soldavex.myschedule2.databinding.Ms2ItemAvailableShiftBinding
import com.soldavex.myschedule2.logile.LogileAvailableShift
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests

class AvailableShiftsAdapter(private val onItemSelectedCallback: OnItemSelectedCallback, private val revealedButtonClickCallback: OnItemSelectedCallback, val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        /**
         * This is the only view type, since getItemViewType returns it for every position. Any
         * other value reaching the when branches below throws.
         */
        private val DEFAULT = 0

        private const val TAG = "AvailableShiftsAdapter"
    }

    /**
     * Both getItemCount and onBindViewHolder read differ.currentList, so data must be supplied
     * through this differ for the rows to appear. The differ compares old and new lists with
     * AvailableShiftDiffCallback and sends the resulting row updates to this adapter.
     */
    val differ = AsyncListDiffer(this, AvailableShiftDiffCallback())

    // Overrides
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when (viewType) {
        DEFAULT -> {
            val inflater = LayoutInflater.from(parent.context)
            // The binding is inflated with attachToParent set to false because RecyclerView
            // attaches the item view itself.
            val binding = inflater.let { Ms2ItemAvailableShiftBinding.inflate(it, parent, false) }
            ShiftViewHolder(binding)
        }
        else -> throw IllegalAccessException("Invalid shift type!")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The position indexes the differ's current list, the same list whose size getItemCount
        // reports.
        val shift = differ.currentList[position]
        when (holder) {
            is ShiftViewHolder -> {
                holder.bind(shift, getClickListener(shift), getRevealClickListener(shift, holder))
                // Swipe is set on every bind because view holders are reused. Otherwise a row
                // reused for a past shift could keep the swipe enabled from a future one.
                holder.binding.swipelayoutAvailableshift.isSwipeEnabled = shift.isShiftStartInFuture
            }
            else -> throw IllegalAccessException("Invalid shift type!")
        }
    }

    override fun getItemViewType(position: Int) = DEFAULT
    override fun getItemCount() = differ.currentList.size

    // Private Functions
    private fun getRevealClickListener(shift: LogileAvailableShift, viewHolder: ShiftViewHolder) = View.OnClickListener {
        viewHolder.binding.swipelayoutAvailableshift.close(true)
        revealedButtonClickCallback.onItemSelected(shift)
    }

    private fun getClickListener(shift: LogileAvailableShift) = View.OnClickListener { onItemSelectedCallback.onItemSelected(shift) }

    inner class ShiftViewHolder(val binding: Ms2ItemAvailableShiftBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bind(shift: LogileAvailableShift, listener: View.OnClickListener, revealListener: View.OnClickListener) {
            // The colour is computed once per bind and then applied to each text field below.
            val availableShiftTextColor = shift.let { UseCaseMS2TimecardRequests.availableShiftTextColor(context, it) }
            binding.linearlayoutAvailableshiftBidbutton.setOnClickListener(revealListener)
            // The bid button label is worked out from the shift by UseCaseMS2Bids.
            binding.textviewAvailableshiftBidbutton.text = shift.let { UseCaseMS2Bids.bidButtonText(context, it) }
            binding.constraintlayoutAvailableshiftItem.setOnClickListener(listener)
            binding.constraintlayoutAvailableshiftItem.setBackgroundColor(shift.let { UseCaseMS2Bids.availableShiftBackgroundColor(context, it) })
            // The day and date labels both come from shiftStartDate, not from startTime or
            // endTime.
            binding.textviewAvailableshiftDay.text = UseCaseMS2TimecardRequests.dayShort(shift.shiftStartDate)
            binding.textviewAvailableshiftDay.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftDate.text = UseCaseMS2TimecardRequests.dateShort(shift.shiftStartDate)
            binding.textviewAvailableshiftDate.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftStartAndEndTime.text = shift.startAndEndTimeLabel
            binding.textviewAvailableshiftStartAndEndTime.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftName.text = shift.postByEmployeeName
            binding.textviewAvailableshiftName.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftTask.text = shift.taskName
            binding.textviewAvailableshiftTask.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftStoreNumber.text = shift.chargeStoreNumber
            binding.textviewAvailableshiftStoreNumber.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftComment.text = shift.postFreeTextReason
            binding.textviewAvailableshiftComment.setTextColor(availableShiftTextColor)
            binding.textviewAvailableshiftHours.text = shift.let { UseCaseMS2Bids.availableShiftDuration(it) }
            binding.textviewAvailableshiftHours.setTextColor(availableShiftTextColor)

            // Both branches set an image, so a reused row never keeps the previous shift's icon.
            // Home-store shifts show the home icon and others show the location pin.
            if (shift.isShiftInHomeStore) {
                binding.imageviewLocationIcon.setImageResource(R.drawable.baseline_home_24)
            } else {
                binding.imageviewLocationIcon.setImageResource(R.drawable.baseline_location_on_24)
            }
        }
    }

    /**
     * The same interface type serves both the row-tap callback and the revealed bid button
     * callback.
     */
    interface OnItemSelectedCallback {
        fun onItemSelected(shift: LogileAvailableShift)
    }
}
