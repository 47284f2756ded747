/*
 * Shows an employee's scheduled days as a RecyclerView list, choosing one of four row layouts per
 * entry from its multiShift, multiTask and noShift flags. Lists go in through the public
 * AsyncListDiffer, and every count, type and bind call reads its currentList. getItemViewType
 * picks a code, onCreateViewHolder inflates the matching binding, and onBindViewHolder fills the
 * holder and attaches fresh listeners. Row taps and the swipe-revealed button report the row's
 * EmployeeSchedule through two separate OnItemSelectedCallback instances.
 */
package com.soldavex.myschedule2.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.R
import com.soldavex.myschedule2.databinding.Ms2ItemScheduledShiftBinding
import com.soldavex.myschedule2.databinding.Ms2ItemScheduledShiftMultipleShiftsBinding
import com.soldavex.myschedule2.databinding.Ms2ItemScheduledShiftMultipleTasksBinding
import com.soldavex.myschedule2.databinding.Ms2ItemScheduledShiftNoShiftBinding
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.dateShort
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.dayShort
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.getShiftTasksOrTrainingText
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.isToday
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.scheduledShiftTextColor
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests.setButtonText
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The context passed here supplies every row's colors and button text, so it should be one that
 * can resolve the app's color resources; both callbacks share one interface but are called from
 * different views.
 */
class ScheduledShiftsAdapter(
    private val onItemSelectedCallback: OnItemSelectedCallback,
    private val revealedButtonClickCallback: OnItemSelectedCallback,
    val context: Context
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These codes link getItemViewType to onCreateViewHolder, so each must stay distinct, and any
     * new code needs a branch in both places.
     */
    companion object {
        private const val TAG = "ScheduledShiftsAdapter"

        private const val DEFAULT = 0
        private const val MULTI_SHIFT = 1
        private const val NO_SHIFT = 2
        private const val MULTI_TASK = 3
    }
    /**
     * Callers update the list by submitting to this differ; reading differ.currentList everywhere
     * keeps positions consistent with the list the differ last dispatched.
     */
    val differ = AsyncListDiffer(this, ShiftDiffCallback())

    /**
     * Each view-type code maps to one binding class and one holder class, inflated without
     * attaching to the parent because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when(viewType) {
            MULTI_SHIFT -> {
                val binding = Ms2ItemScheduledShiftMultipleShiftsBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultipleShiftViewHolder(binding)
            }
            MULTI_TASK -> {
                val binding = Ms2ItemScheduledShiftMultipleTasksBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                MultipleTaskViewHolder(binding)
            }
            NO_SHIFT -> {
                val binding = Ms2ItemScheduledShiftNoShiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                NoShiftViewHolder(binding)
            }
            DEFAULT -> {
                val binding = Ms2ItemScheduledShiftBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ShiftViewHolder(binding)
            }
            else -> {
                // Only reached if a code outside the four constants arrives, which getItemViewType
                // as written never returns.
                throw IllegalAccessException("Invalid shift type!")
            }
        }
    }

    /**
     * Dispatch is by holder class rather than view type, so each holder's bind signature decides
     * which listeners it receives.
     */
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        // A new click listener is built on every bind, capturing this position's shift, so a
        // recycled row never reports the shift it showed before.
        val shift = differ.currentList[position]
        when(holder) {
            is ShiftViewHolder -> {
                holder.bind(
                    shift,
                    getClickListener(shift),
                    getRevealClickListener(shift, holder)
                )
            }
            is MultipleShiftViewHolder -> {
                holder.bind(
                    shift,
                    getClickListener(shift)
                )
            }
            is MultipleTaskViewHolder -> {
                holder.bind(
                    shift,
                    getClickListener(shift)
                )
            }
            is NoShiftViewHolder -> {
                holder.bind(
                    shift
                )
            }
            else -> {
                throw IllegalAccessException("Invalid shift type!")
            }
        }
    }

    /**
     * The checks run in order, so flags combine by priority: a shift with both multiShift and
     * multiTask true gets MULTI_SHIFT, and only a shift with all three flags false gets DEFAULT.
     */
    override fun getItemViewType(position: Int): Int {
        val shift = differ.currentList[position]
        return if(shift.multiShift) {
            MULTI_SHIFT
        } else if(shift.multiTask) {
            MULTI_TASK
        } else if(shift.noShift) {
            NO_SHIFT
        } else {
            DEFAULT
        }
    }

    /**
     * Counts the differ's current list, matching the list onBindViewHolder indexes into.
     */
    override fun getItemCount(): Int {
        return differ.currentList.count()
    }

    /**
     * Only this row type has the swipe layout with the post button, so it is the only holder that
     * takes a reveal listener.
     */
    inner class ShiftViewHolder(
        val binding: Ms2ItemScheduledShiftBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            shift: EmployeeSchedule,
            listener: View.OnClickListener,
            revealListener: View.OnClickListener
        ) {
            // isPosted is nullable, so comparing with true sends both false and null to the
            // default background.
            val itemViewBackgroundColor = if(shift.isPosted == true) {
                context.getColor(R.color.heb_blue)
            } else {
                context.getColor(R.color.dls_background)
            }
            // One text color computed from the shift is applied to every text view in the row,
            // keeping them readable against either background.
            val itemViewTextColor = scheduledShiftTextColor(context, shift)
            binding.apply {
                // The revealed button passes its shift up through the reveal listener
                linearlayoutScheduledshiftPostbutton.setOnClickListener(revealListener)

                // The whole item area carries the normal selection listener, while the post button
                // set just above routes to the other callback.
                constraintlayoutScheduledshiftItem.setOnClickListener(listener)
                constraintlayoutScheduledshiftItem.setBackgroundColor(itemViewBackgroundColor)
                // The post button's label is computed from the shift, so it is set again on every
                // bind.
                textviewScheduledshiftPostbutton.text = setButtonText(
                    context,
                    shift
                )
                textviewScheduledshiftDay.text = dayShort(shift.shiftStartDate)
                textviewScheduledshiftDay.setTextColor(itemViewTextColor)
                // isToday yields a visibility value or null; null falls back to GONE, so the
                // marker is hidden unless a value comes back.
                textviewScheduledshiftToday.visibility = isToday(shift.shiftStartDate) ?: View.GONE
                textviewScheduledshiftToday.setTextColor(itemViewTextColor)
                textviewScheduledshiftDate.text = dateShort(shift.shiftStartDate)
                textviewScheduledshiftDate.setTextColor(itemViewTextColor)
                textviewScheduledshiftSchedulelabel.text = shift.startAndEndTimeLabel
                textviewScheduledshiftSchedulelabel.setTextColor(itemViewTextColor)
                textviewScheduledshiftShift.text = getShiftTasksOrTrainingText(shift)
                textviewScheduledshiftShift.setTextColor(itemViewTextColor)
                textviewScheduledshiftCorporate.text = shift.chargeStoreNumber
                textviewScheduledshiftCorporate.setTextColor(itemViewTextColor)
                // Pay duration is read as minutes and shown with Duration's own format: 450
                // becomes "7h 30m", and a null duration becomes 0, shown as "0s".
                textviewScheduledshiftHours.text = (shift.shiftPayDuration ?: 0).toDuration(DurationUnit.MINUTES).toString()
                textviewScheduledshiftHours.setTextColor(itemViewTextColor)
                // The icon is set on both branches, so a recycled row never keeps the other
                // state's icon.
                if(shift.isShiftInHomeStore) {
                    imageviewLocationIcon.setImageResource(com.soldavex.myschedule2.R.drawable.baseline_home_24)
                }
                else {
                    imageviewLocationIcon.setImageResource(com.soldavex.myschedule2.R.drawable.baseline_location_on_24)
                }
            }
        }
    }

    /**
     * No-shift rows get no listeners at all, so tapping a day without a shift reports nothing.
     */
    inner class NoShiftViewHolder(
        val binding: Ms2ItemScheduledShiftNoShiftBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(shift: EmployeeSchedule) {
            // The background here is fixed, because there is no posted state to reflect.
            val itemViewBackgroundColor = context.getColor(R.color.dls_background)
            val itemViewTextColor = scheduledShiftTextColor(context, shift)
            binding.apply {
                constraintlayoutScheduledshiftNoshift.setBackgroundColor(itemViewBackgroundColor)
                textviewScheduledshiftNoshiftDay.text = dayShort(shift.shiftStartDate)
                textviewScheduledshiftNoshiftToday.visibility = isToday(shift.shiftStartDate) ?: View.GONE
                textviewScheduledshiftNoshiftToday.setTextColor(itemViewTextColor)
                textviewScheduledshiftNoshiftDate.text = dateShort(shift.shiftStartDate)
            }
        }
    }

    /**
     * The whole row opens the selection callback; there is no swipe button on multi-shift rows.
     */
    inner class MultipleShiftViewHolder(
        val binding: Ms2ItemScheduledShiftMultipleShiftsBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            shift: EmployeeSchedule,
            listener: View.OnClickListener
        ) {
            val itemViewBackgroundColor = if(shift.isPosted == true) {
                context.getColor(R.color.heb_blue)
            } else {
                context.getColor(R.color.dls_background)
            }
            val itemViewTextColor = scheduledShiftTextColor(context, shift)
            binding.apply {
                constraintlayoutScheduledshiftMultiple.setOnClickListener(listener)
                constraintlayoutScheduledshiftMultiple.setBackgroundColor(itemViewBackgroundColor)
                textviewScheduledshiftMultipleDay.text = dayShort(shift.shiftStartDate)
                textviewScheduledshiftMultipleDay.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleToday.visibility = isToday(shift.shiftStartDate) ?: View.GONE
                textviewScheduledshiftMultipleToday.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleDate.text = dateShort(shift.shiftStartDate)
                textviewScheduledshiftMultipleDate.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleTask.setTextColor(itemViewTextColor)
            }
        }
    }

    /**
     * Follows the same coloring and click rules as the multi-shift holder, but uses the
     * multiple-tasks layout binding.
     */
    inner class MultipleTaskViewHolder(
        val binding: Ms2ItemScheduledShiftMultipleTasksBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            shift: EmployeeSchedule,
            listener: View.OnClickListener
        ) {
            val itemViewBackgroundColor = if(shift.isPosted == true) {
                context.getColor(R.color.heb_blue)
            } else {
                context.getColor(R.color.dls_background)
            }
            val itemViewTextColor = scheduledShiftTextColor(context, shift)
            binding.apply {
                constraintlayoutScheduledshiftMultiple.setBackgroundColor(itemViewBackgroundColor)
                constraintlayoutScheduledshiftMultiple.setOnClickListener(listener)
                textviewScheduledshiftMultipleDay.text = dayShort(shift.shiftStartDate)
                textviewScheduledshiftMultipleDay.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleToday.visibility = isToday(shift.shiftStartDate) ?: View.GONE
                textviewScheduledshiftMultipleToday.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleDate.text = dateShort(shift.shiftStartDate)
                textviewScheduledshiftMultipleDate.setTextColor(itemViewTextColor)
                textviewScheduledshiftMultipleTask.setTextColor(itemViewTextColor)
            }
        }
    }

    /**
     * The holder is captured so the listener closes the swipe layout of the row it was bound to;
     * because holders are recycled, each bind replaces this listener.
     */
    private fun getRevealClickListener(shift: EmployeeSchedule, viewHolder: ShiftViewHolder): View.OnClickListener {
        return View.OnClickListener {
            // Close the swipe layout, then pass the shift to the revealed button callback
            viewHolder.binding.swipelayoutScheduledshift.close(true)
            revealedButtonClickCallback.onItemSelected(shift)
        }
    }

    /**
     * Both row types with a tap target share this listener, which hands the bound shift to the
     * selection callback.
     */
    private fun getClickListener(shift: EmployeeSchedule): View.OnClickListener {
        return View.OnClickListener {
            onItemSelectedCallback.onItemSelected(shift)
        }
    }

    /**
     * Receives the EmployeeSchedule of the row that was tapped or whose revealed button was
     * pressed.
     */
    interface OnItemSelectedCallback {
        fun onItemSelected(shift: EmployeeSchedule)
    }
}
