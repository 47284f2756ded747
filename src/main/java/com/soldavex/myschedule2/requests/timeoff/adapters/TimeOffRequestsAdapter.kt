package com.soldavex.myschedule2.requests.timeoff.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.daimajia.swipe.SwipeLayout
import com.soldavex.core.R
import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.databinding.Ms2ItemTimeOffRequestBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests

/**
 * RecyclerView adapter for showing [EmployeeRequest]s.
 * @param callback a callback for click events.
 * @param context the context.
 * @param enableSwipeOnApprovedRequests is swipe enabled on approved requests?
 */
@Keep
class TimeOffRequestsAdapter(private val callback: OnItemSelectedCallback,
                             val context: Context,
                             private val enableSwipeOnApprovedRequests: Boolean) : ListAdapter<EmployeeRequest, TimeOffRequestsAdapter.ViewHolder>(TimeOffRequestDiffCallback()) {

    /**
     * Initializes the on item selected callback interface
     */
    interface OnItemSelectedCallback {
        /**
         *
         * @param timeOffRequest the item selected [EmployeeRequest]
         */
        fun onItemSelected(timeOffRequest: EmployeeRequest)

        /**
         *
         * @param timeOffRequest the item selected [EmployeeRequest]
         */
        fun onEditItem(timeOffRequest: EmployeeRequest)

        /**
         *
         * @param timeOffRequest the item selected [EmployeeRequest]
         */
        fun onCancelItem(timeOffRequest: EmployeeRequest)
    }

    /**
     * view holder [RecyclerView.ViewHolder]
     *
     * @param binding generated view binding
     */
    inner class ViewHolder(val binding: Ms2ItemTimeOffRequestBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Bind callback, edit, and cancel events.
         * @param timeOffRequest the time off request
         */
        fun bind(timeOffRequest: EmployeeRequest, clickListener: View.OnClickListener,
                 editListener: View.OnClickListener, cancelRequestListener: View.OnClickListener) {
            // Listeners are reassigned on every bind because recycled rows otherwise keep the
            // previous request's handlers.
            binding.timeOffRequestEditButton.setOnClickListener(editListener)
            binding.timeOffRequestCancelButton.setOnClickListener(cancelRequestListener)
            binding.scheduleItemLayout.setOnClickListener(clickListener)
            binding.daysRequested.text = UseCaseMS2TimecardRequests.setNumberOfDaysOrHours(timeOffRequest)
            binding.reviewedState.text = timeOffRequest.requestStatus
            binding.datesRequestedTop.text = UseCaseMS2TimecardRequests.setTopDescription(context, timeOffRequest)
            binding.datesRequestedBottom.text = UseCaseMS2TimecardRequests.setBottomDescription(context, timeOffRequest)
            binding.swipeHintText.visibility = UseCaseMS2TimecardRequests.setSwipeToRevealHint(timeOffRequest)
            // Cancelling is offered only while today is strictly before the start date; on the
            // start date itself the button is hidden.
            if (!withinAllowedCancellationTime(timeOffRequest)) {
                // A recycled row may have hidden this button, so the other branch shows it again.
                binding.timeOffRequestCancelButton.visibility = View.GONE
            } else {
                binding.timeOffRequestCancelButton.visibility = View.VISIBLE
            }
            // Rows that cannot be swiped show no actions and get the highlighted status styling
            // instead.
            if (disallowSwipe(timeOffRequest)) {
                binding.timeOffRequestEditButton.visibility = View.GONE
                binding.timeOffRequestCancelButton.visibility = View.GONE
                binding.reviewedState.setTextColor(binding.reviewedState.context.getColor(R.color.white))
                binding.reviewedState.setBackgroundColor(binding.reviewedState.context.getColor(R.color.heb_red))
                binding.reviewedState.setShadowLayer(SHADOW_RADIUS, SHADOW_DX, SHADOW_DY, binding.reviewedState.context.getColor(R.color.black))
            }
            // This runs after the block above, so for a non-approved request it makes the edit
            // button visible again even when swiping is disallowed.
            binding.timeOffRequestEditButton.visibility = if (timeOffRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Approved) View.GONE else View.VISIBLE
            // A new listener is added on each bind, so recycled rows accumulate listeners; each
            // updates only its own binding's hint.
            binding.swipeRevealLayout.addSwipeListener(object : SwipeLayout.SwipeListener {
                override fun onStartOpen(layout: SwipeLayout?) {
                }

                override fun onOpen(layout: SwipeLayout?) {
                }

                override fun onStartClose(layout: SwipeLayout?) {
                }

                override fun onClose(layout: SwipeLayout?) {
                }

                override fun onUpdate(layout: SwipeLayout?, leftOffset: Int, topOffset: Int) {
                    // Swiping left gives a negative offset, fading the hint: -50 px gives alpha
                    // 0.5 and -100 px gives 0, with larger swipes staying below zero.
                    binding.swipeHintText.alpha = 1 + (leftOffset * .01f)
                }

                override fun onHandRelease(layout: SwipeLayout?, xvel: Float, yvel: Float) {
                }
            })
        }
    }

    /**
     * Checks if the time off request is within the allowed time range for cancellation.
     * @param timeOffRequest the request to be checked
     * @return if the request can be edited or canceled
     */
    private fun withinAllowedCancellationTime(timeOffRequest: EmployeeRequest): Boolean {
        // Ordering comes from the comparable types of currentDate and startDate; equal values
        // count as not cancellable.
        return DateUtils.currentDate < timeOffRequest.startDate
    }

    /**
     * Disallow swipe if approved and disallowed in the settings, or the time off edit is not visible.
     * @return whether the swipe is disallowed.
     */
    private fun disallowSwipe(timeOffRequest: EmployeeRequest): Boolean {
        // Approved requests are locked unless the setting allows swiping them; otherwise any
        // request depends on whether its edit option is visible.
        return if (timeOffRequest.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Approved) {
            if (!enableSwipeOnApprovedRequests) {
                true
            } else {
                !timeOffRequest.isTimeOffEditVisible
            }
        } else !timeOffRequest.isTimeOffEditVisible
    }

    /**
     * Get the edit click listener.
     */
    private fun getEditClickListener(timeOffRequest: EmployeeRequest): View.OnClickListener {
        // The listener captures the request bound at this moment, so a later rebind must create a
        // fresh listener.
        return View.OnClickListener { callback.onEditItem(timeOffRequest) }
    }

    /**
     * Get the cancel click listener.
     */
    private fun getCancelClickListener(timeOffRequest: EmployeeRequest): View.OnClickListener {
        return View.OnClickListener { callback.onCancelItem(timeOffRequest) }
    }

    /**
     * Creates a view holder.
     * @param parent view group
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        // attachToRoot is false because RecyclerView attaches the item view itself.
        val binding = Ms2ItemTimeOffRequestBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

    /**
     * Bind the ViewHolder.
     * @param holder the view holder
     * @param position the item positions
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is read at bind time; the click lambdas keep this instance, not the position,
        // so shifts in the list do not misroute clicks.
        val timeOffRequest = getItem(position)
        holder.bind(timeOffRequest, { view: View? -> callback.onItemSelected(timeOffRequest) }, getEditClickListener(timeOffRequest), getCancelClickListener(timeOffRequest))
    }

    companion object {
        private val TAG = "TimeOffRequestsAdapter"
        /**
         * Works out to a 0.01 px radius.
         */
        private const val SHADOW_RADIUS = 1f * .01f
        private const val SHADOW_DX = -2f
        private const val SHADOW_DY = 2f
    }
}
