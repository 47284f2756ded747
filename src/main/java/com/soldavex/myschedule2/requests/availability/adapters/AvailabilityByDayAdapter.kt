package com.soldavex.myschedule2.requests.availability.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule2.R
import com.soldavex.myschedule2.databinding.Ms2ItemAvailabilityByDaySelectorBinding
import com.soldavex.myschedule2.requests.availability.models.AvailableTimes

/**
 * An adapter class that will populate the Recyclerview that allow users to switch the button and input details of the availability for each day of the week
 */
class AvailabilityByDayAdapter(private val context: Context, private val weekAvailableTimes: Map<String, AvailableTimes?>
                               , private val clickListener: (String) -> Unit) :
    RecyclerView.Adapter<AvailabilityByDayAdapter.ViewHolder>(){

    /**
     * Holds reference to the views for each item
     */
    inner class ViewHolder(private val binding: Ms2ItemAvailabilityByDaySelectorBinding):
        RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int, clickListener: (String) -> Unit){
            // Rows follow the Monday-first weekday list, so the position is an index into that
            // list and the weekday name is the key into the map.
            val weekday = DateUtils2.weekdayListMondayFirst[position]
            val availableTimes = weekAvailableTimes[weekday]
            // A weekday missing from the map, or mapped to null, leaves the row as inflated or
            // recycled, because nothing in it is rebound.
            if(availableTimes != null){
                binding.totallyAvailableTitle.text = weekday //Set the weekday title
                if(availableTimes.isAvailable){
                    binding.availableByTimeLayout.visibility = View.VISIBLE
                }else{
                    binding.availableByTimeLayout.visibility = View.GONE
                }
                // The old listener is cleared before the switch state is set, so a recycled
                // holder does not write into the previous day's AvailableTimes.
                binding.totallyAvailableSwitch.setOnCheckedChangeListener(null)
                binding.totallyAvailableSwitch.isChecked = availableTimes.isAvailable
                binding.totallyAvailableSwitch.setOnCheckedChangeListener { _, isChecked ->
                    if(isChecked){
                        binding.availableByTimeLayout.visibility = View.VISIBLE
                    }else{
                        binding.availableByTimeLayout.visibility = View.GONE
                    }
                    // Writes straight into the shared AvailableTimes object, so the map passed to
                    // the adapter holds the user's edits without any callback.
                    availableTimes.isAvailable = isChecked
                }
                setChooseTimes(availableTimes, binding)
                // The previous listener is cleared first, so setting isChecked here does not
                // touch the previous day's AvailableTimes object.
                binding.availableAnyTimeSwitch.setOnCheckedChangeListener(null)
                binding.availableAnyTimeSwitch.isChecked = availableTimes.isAnyTime
                binding.availableAnyTimeSwitch.setOnCheckedChangeListener { _, isChecked ->
                    availableTimes.isAnyTime = isChecked
                    setChooseTimes(availableTimes, binding)
                }
                binding.chooseTimesLayout.setOnClickListener{
                    clickListener(weekday)
                }
            }
        }

        /**
         * INVISIBLE rather than GONE keeps the row height fixed when any time is selected. The
         * prompt text is shown until times are set, and after that the AvailableTimes toString is
         * shown.
         */
        private fun setChooseTimes(times: AvailableTimes, binding: Ms2ItemAvailabilityByDaySelectorBinding){
            if(times.isAnyTime){
                binding.chooseTimesLayout.visibility = View.INVISIBLE
            }else{
                binding.chooseTimesLayout.visibility = View.VISIBLE
                if(times.isUninitialized()){
                    binding.chooseTimesText.text = context.getString(R.string.ms2_availability_request_choose_times_text)
                }else{
                    binding.chooseTimesText.text = times.toString()
                }
            }
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = Ms2ItemAvailabilityByDaySelectorBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return DateUtils2.weekdayListMondayFirst.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position, clickListener)
    }

    companion object{
        private val TAG = "AvailabilityByDayAdapter"

    }


}
