/*
 * Shows a list of weeks, each a map from day name to date, as rows with one radio button checked
 * at a time. The first list passed to submitList marks the row equal to the view model's
 * selectedWeekForBenefits, and later lists leave the selection alone. A tap on the row or its
 * radio button moves lastSelectedPosition, rebinds the old and new rows, and passes the chosen map
 * to onWeekSelected. Each row shows the dates under the "Monday" and "Sunday" keys.
 */
package com.soldavex.myschedule2.requests.timecard.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.soldavex.myschedule2.databinding.Ms2ItemAvailabilityWeekBinding
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests
import com.soldavex.myschedule2.requests.timecard.models.NewTimecardEditViewModel

import java.util.Date

class BenefitsWeekPickerAdapter(
  private val newBenefitViewModel: NewTimecardEditViewModel,
  private val onWeekSelected: (Map<String, Date>) -> Unit
) : ListAdapter<Map<String, Date>, BenefitsWeekPickerAdapter.ViewHolder>(
  BenefitsWeekPickerDiffCallback()
) {

  /**
   * Set by the first submitList call so that later lists keep the user's current selection instead
   * of going back to the view model's week.
   */
  private var initialized = false

  /**
   * Adapter position of the checked row, or -1 for none. indexOf also gives -1 when the view
   * model's week is not in the first list.
   */
  var lastSelectedPosition = -1

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    val item = getItem(position)
    holder.bind(item)
    // The checked state is set on every bind so a recycled holder does not keep the radio state of
    // an earlier row.
    holder.binding.radiobuttonItemAvailabilityWeek.isChecked = lastSelectedPosition == position
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val inflater = LayoutInflater.from(parent.context)
    val binding =
      Ms2ItemAvailabilityWeekBinding.inflate(inflater, parent, false)
    return ViewHolder(binding)
  }

  override fun submitList(list: List<Map<String, Date>>?) {
    super.submitList(list)
    // Preselect the view model's week only for the first submitted list
    if (!initialized) {
      if (list != null) {
        // indexOf uses map equality, so a row matches when it has the same day keys and dates,
        // even if it is a different map instance.
        lastSelectedPosition = list.indexOf(newBenefitViewModel.selectedWeekForBenefits)
      }
      initialized = true
    }
  }

  class BenefitsWeekPickerDiffCallback : DiffUtil.ItemCallback<Map<String, Date>>() {

    override fun areContentsTheSame(
      oldItem: Map<String, Date>,
      newItem: Map<String, Date>
    ): Boolean {
      // Compares entry sets, so two maps with the same day-to-date pairs count as unchanged
      // whatever their insertion order.
      return oldItem.entries == newItem.entries
    }

    override fun areItemsTheSame(
      oldItem: Map<String, Date>,
      newItem: Map<String, Date>
    ): Boolean {
      // Identity is full map equality, so DiffUtil treats a week whose dates change as one item
      // removed and another inserted, not as an update.
      return oldItem == newItem
    }
  }

  inner class ViewHolder(
    val binding: Ms2ItemAvailabilityWeekBinding
  ) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Shared by the radio button and the whole row, so a tap on either selects the week.
     */
    private val clickListener = View.OnClickListener {
      val oldLastSelection = lastSelectedPosition
      lastSelectedPosition = bindingAdapterPosition
      // Both the old and the new row are rebound so that onBindViewHolder clears the previous
      // radio button and checks the new one.
      notifyItemChanged(oldLastSelection)
      notifyItemChanged(lastSelectedPosition)

      onWeekSelected(currentList[bindingAdapterPosition])
    }

    init {
      binding.radiobuttonItemAvailabilityWeek.setOnClickListener(clickListener)
      binding.constraintlayoutItemAvailabilityWeek.setOnClickListener(clickListener)
    }

    fun bind(week: Map<String, Date>) {
      with(binding) {
        // A map without a "Monday" or "Sunday" key passes null to the formatter.
        textviewItemAvailabilityWeekStartdate.text = UseCaseMS2TimecardRequests.dateToStandardFormatShortYear(week["Monday"])
        textviewItemAvailabilityWeekEnddate.text = UseCaseMS2TimecardRequests.dateToStandardFormatShortYear(week["Sunday"])
      }
    }
  }
}
