package com.soldavex.myschedule2.requests.availability.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.daimajia.swipe.SwipeLayout
import com.soldavex.myschedule2.bids.UseCaseMS2Bids
import com.soldavex.myschedule2.databinding.Ms2ItemAvailabilityChangeRequestBinding
import com.soldavex.myschedule2.logile.EmployeeRequest

/**
 * Will hold methods and inner class for displaying the availability request recycler view
 * Handles all binding behavior via the two listeners onItemDelete and onItemSelected
 */
class AvailabilityRequestAdapter(private val onItemActionCallback: OnItemActionCallback, val context: Context) : ListAdapter<EmployeeRequest, AvailabilityRequestAdapter.ViewHolder>(AvailabilityRequestDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = Ms2ItemAvailabilityChangeRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val availabilityRequest = getItem(position)
        holder.bind(availabilityRequest,
            { onItemActionCallback.onItemSelected(availabilityRequest) },
            getCancelClickListener(availabilityRequest))
    }

    /**
     * Handles the cancel click listener for the Reviewing availability request card
     * @param availabilityRequest is the EmployeeRequest that needs a cancel button on its card
     */
    private fun getCancelClickListener(availabilityRequest: EmployeeRequest): View.OnClickListener {
        return View.OnClickListener{
            onItemActionCallback.onItemDelete(availabilityRequest)
        }
    }




    inner class ViewHolder(val binding: Ms2ItemAvailabilityChangeRequestBinding): RecyclerView.ViewHolder(binding.root){
        fun bind(availabilityRequest: EmployeeRequest, clickListener: View.OnClickListener, cancelListener: View.OnClickListener){
            binding.editButtonLayout.setOnClickListener(cancelListener)
            binding.scheduleItemLayout.setOnClickListener(clickListener)
            // The UseCaseMS2Bids helpers compute the visibilities, the text and the reviewed-state
            // view for each request, so all of these depend on the request's status.
            binding.availabilityRequestDeleteButton.visibility = UseCaseMS2Bids.setSwipeToRevealLayout(availabilityRequest)
            binding.requestDuration.text = UseCaseMS2Bids.setRequestDuration(context, availabilityRequest)
            UseCaseMS2Bids.setReviewedState(binding.reviewedState, availabilityRequest)
            binding.datesRequested.text = UseCaseMS2Bids.setDatesRequested(availabilityRequest)
            binding.swipeHintText.visibility = UseCaseMS2Bids.setSwipeToRevealText(availabilityRequest)
            // A new swipe listener is added on every bind and none are removed, so a recycled row
            // carries listeners from earlier binds.
            binding.swipeRevealLayout.addSwipeListener(object: SwipeLayout.SwipeListener {
                override fun onClose(layout: SwipeLayout) {

                }

                override fun onUpdate(layout: SwipeLayout, leftOffset: Int, topOffset: Int) {
                    // leftOffset is negative while swiping left, so the hint fades from alpha 1 at
                    // rest to 0 at 100 px. For example, an offset of -40 gives an alpha of 0.6.
                    binding.swipeHintText.alpha = leftOffset * 0.01f + 1.0f
                }

                override fun onStartOpen(layout: SwipeLayout?) {

                }

                override fun onOpen(layout: SwipeLayout?) {

                }

                override fun onStartClose(layout: SwipeLayout?) {

                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {

                }
            })

        }
    }

    /**
     * Handles what information goes in to view modelListAdapter
     * Will check if the objects are equal and then check if the content is the same
     */
    class AvailabilityRequestDiffCallback : DiffUtil.ItemCallback<EmployeeRequest>() {
        /**
         * Items count as the same only when they compare equal. If EmployeeRequest equality covers
         * every field, an edited request is treated as a removal plus an insert rather than a
         * change.
         */
        override fun areItemsTheSame(oldItem: EmployeeRequest, newItem: EmployeeRequest): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: EmployeeRequest, newItem: EmployeeRequest): Boolean {
            // Only these fields decide whether a row is redrawn, so a change to any other field of
            // EmployeeRequest leaves the row as it is.
            return oldItem.requestId == newItem.requestId
                    && oldItem.isPermanent == newItem.isPermanent
                    && oldItem.startDate == newItem.startDate
                    && oldItem.endDate == newItem.endDate
                    && oldItem.employeeId == newItem.employeeId
                    && oldItem.requestStatusId == newItem.requestStatusId
        }
    }
    companion object{
        private val TAG = "AvailabilityRequestAdapter"
    }

    /**
     * Interface for handling the two types of actions a user will take in the availability change request recycler view
     */
    interface OnItemActionCallback {
        fun onItemDelete(availabilityRequest: EmployeeRequest)
        fun onItemSelected(availabilityRequest: EmployeeRequest)
    }
}
