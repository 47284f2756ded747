package com.soldavex.myschedule2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2ItemScheduledShiftDayBinding
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests
import kotlin.time.Duration.Companion.minutes

/**
 * The adapter for the list of shifts displayed in a user's daily schedule.
 */
class ScheduledShiftsDayAdapter(
    private val revealedButtonClickCallback: OnItemSelectedCallback,
    val context: Context
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        /**
        * List differ for determining changes made to schedule.
        */
        val differ = AsyncListDiffer(this, ShiftDiffCallback())

    /**
     * ScheduledShiftsDayAdapter companion object.
     */
    companion object {
        private val TAG = "ScheduledShiftsDayAdapter"
    }

    /**
     * Callback for when an item is selected in the RecyclerView
     */
    interface OnItemSelectedCallback {
        fun onItemSelected(shift: EmployeeSchedule)
    }

    /**
     * Creates the view holder that will utilize resources from
     * ms2_item_scheduled_shift_day.xml to inflate the view
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = Ms2ItemScheduledShiftDayBinding.inflate(
            layoutInflater,
            parent,
            false
        )
        return ShiftDayViewHolder(binding)
    }

    override fun getItemCount(): Int {
        // The adapter holds no list of its own; the differ's current list is the single source of
        // items, so updates must go through differ.submitList rather than a separate field.
        return differ.currentList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position indexes the differ's current list, which only changes on the main thread after
        // a diff completes, so it matches the count last reported by getItemCount.
        val schedule = differ.currentList[position]
        when (holder) {
            is ShiftDayViewHolder -> {
                // The listener is built per bind so it captures the shift now at this position; a
                // recycled holder gets a new listener on its next bind.
                holder.bind(schedule, getRevealClickListener(schedule, holder))
            }
            else -> throw IllegalAccessException("Invalid shift type!")
        }
    }

    /**
     * Establish OnClick for ViewHolder of scheduledShifts.
     */
    private fun getRevealClickListener(shift: EmployeeSchedule,
                                       viewHolder: ShiftDayViewHolder
    ): View.OnClickListener {
        return View.OnClickListener {
            // Closing the swipe layout before the callback keeps the revealed button from staying
            // open on a row that may be rebound or refreshed by the callback.
            viewHolder.binding.swipelayoutScheduledshiftDay.close(true)
            revealedButtonClickCallback.onItemSelected(shift)
        }
    }

    /**
     * Custom [RecyclerView.ViewHolder] that encapsulates the view for a shift in the list of shifts.
     */
    inner class ShiftDayViewHolder(val binding: Ms2ItemScheduledShiftDayBinding)
        : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            shift: EmployeeSchedule,
            revealListener: View.OnClickListener
        ) {

            // The color is computed once and reused for every text view so all subtexts in a row
            // stay consistent.
            val scheduledShiftTextColor = UseCaseMS2TimecardRequests.scheduledShiftTextColor(context, shift)

            // When user clicks "Reveal Button" displayed with Swipe event, set call listener
            binding.linearlayoutScheduledshiftDayPostbutton.setOnClickListener(revealListener)
            binding.textviewScheduledshiftDayPostbutton.text =
                UseCaseMS2TimecardRequests.setButtonText(context, shift)

            // Set shift background (panel) depending on the shift
            binding.constraintlayoutScheduledshiftDay.setBackgroundColor(
                UseCaseMS2TimecardRequests.scheduledShiftBackgroundColor(context, shift)
            )

            // Set subtextviews consistent text color
            binding.textviewScheduledshiftDayCorporate.text = shift.startAndEndTimeLabel
            binding.textviewScheduledshiftDayCorporate.setTextColor(scheduledShiftTextColor)

            binding.textviewScheduledshiftDayTask.text = UseCaseMS2TimecardRequests.getShiftTasksOrTrainingText(shift)
            binding.textviewScheduledshiftDayTask.setTextColor(scheduledShiftTextColor)

            binding.textviewScheduledshiftDayChargeStoreNumber.text = shift.chargeStoreNumber
            binding.textviewScheduledshiftDayChargeStoreNumber.setTextColor(scheduledShiftTextColor)

            // A null pay duration shows as zero; the value is read as minutes, so 90 renders as
            // "1h 30m" via Duration.toString.
            binding.textviewScheduledshiftDayHours.text = (shift.shiftPayDuration ?: 0).minutes.toString()
            binding.textviewScheduledshiftDayHours.setTextColor(scheduledShiftTextColor)

            // Set location icon depending on whether the shift is in the home store.
            if (shift.isShiftInHomeStore) {
                // Both branches set an image so a recycled view never keeps the icon from its
                // previous shift.
                binding.imageviewLocationIcon.setImageResource(R.drawable.baseline_home_24)
            } else {
                binding.imageviewLocationIcon.setImageResource(R.drawable.baseline_location_on_24)
            }
        }
    }
}
