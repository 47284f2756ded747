/*
 * Shows one row per day of a benefit request with its hours and minutes, and shows an
 * unpaid-time-off label when both are zero. A tap on a row's time area calls openNumberPicker with
 * that day's dayNumOfWeek. New values reach the rows through submitList, which DiffUtil compares
 * by the day number and time fields.
 */
package com.soldavex.myschedule2.requests.timecard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.myschedule2.databinding.Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding
import com.soldavex.myschedule2.requests.timecard.models.BenefitRequestTimes

class RequestByDayAdapter(
  private val openNumberPicker: (dayOfWeek: Int) -> Unit
) : ListAdapter<BenefitRequestTimes, RequestByDayAdapter.ViewHolder>(RequestByDayAdapterDiffCallback()) {

  companion object {
    private const val TAG = "TimecardRequestAdapter"
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
      Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding.inflate(
          LayoutInflater.from(parent.context),
          parent,
          false
      )
    )

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // bind reads the item from currentList by position instead of taking it as a parameter.
    holder.bind(position)
  }

  class RequestByDayAdapterDiffCallback : DiffUtil.ItemCallback<BenefitRequestTimes>() {

    /**
     * Identity is full equality, so a changed time makes DiffUtil see one item removed and another
     * inserted.
     */
    override fun areItemsTheSame(oldItem: BenefitRequestTimes, newItem: BenefitRequestTimes): Boolean = oldItem == newItem

    /**
     * The displayed dayOfWeek text is not compared, so a change to it alone counts as no change in
     * content.
     */
    override fun areContentsTheSame(oldItem: BenefitRequestTimes, newItem: BenefitRequestTimes): Boolean = oldItem.dayNumOfWeek == newItem.dayNumOfWeek
      && oldItem.hours == newItem.hours
      && oldItem.minutes == newItem.minutes
  }

  inner class ViewHolder(private val binding: Ms2ItemBenefitsRequestSelectAvailabilityByDayBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(position: Int) {
      with(binding) {
        val availabilityTimes = currentList[position]

        val calculator = when {
          // For example, 0 hours 0 minutes shows the label, while 0 hours 30 minutes hides it.
          availabilityTimes.hours == 0 && availabilityTimes.minutes == 0 -> { View.VISIBLE }
          else -> { View.GONE }
        }

        unpaidTimeOffLabel.visibility = calculator

        // Plain toString adds no zero padding, so 5 minutes shows as "5".
        val hours = availabilityTimes.hours.toString()
        val minutes = availabilityTimes.minutes.toString()

        dayOfWeekText.text = availabilityTimes.dayOfWeek
        hoursText.text = hours
        minutesText.text = minutes
        // The listener is set again on every bind, so a recycled holder reports the day number of
        // the item it now shows.
        hoursAndMinutesLayout.setOnClickListener {
          openNumberPicker(availabilityTimes.dayNumOfWeek)
        }
      }
    }
  }
}
