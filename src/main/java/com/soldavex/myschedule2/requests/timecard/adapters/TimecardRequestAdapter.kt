/*
 * Binds each EmployeeRequest to a swipe-to-reveal row through view binding and forwards taps to
 * OnItemSelectedCallback. ListAdapter diffs each submitted list with TimecardRequestDiffCallback,
 * matching rows by requestId and rebinding only those whose data changed. For each row, one call
 * to UseCaseMS2TimecardRequests decides whether it can be swiped and whether its edit button and
 * hint show.
 */
package com.soldavex.myschedule2.requests.timecard.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myschedule2.databinding.Ms2ItemTimecardEditRequestBinding
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests

/**
 * Rows of the user's Logile benefit or punch requests. Edit and cancel are offered by swiping a
 * row whose request may still be changed; approved ones only when enableSwipeOnApprovedRequests.
 */
class TimecardRequestAdapter(
    private val callback: OnItemSelectedCallback,
    private val context: Context,
    private val enableSwipeOnApprovedRequests: Boolean
) : ListAdapter<EmployeeRequest, TimecardRequestAdapter.ViewHolder>(TimecardRequestDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        Ms2ItemTimecardEditRequestBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    /**
     * Every bind sets each view it touches, because a recycled holder still carries the previous
     * row's state.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    inner class ViewHolder(private val binding: Ms2ItemTimecardEditRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(request: EmployeeRequest) = with(binding) {
            val swipeAllowed = UseCaseMS2TimecardRequests.shouldAllowSwipeOnEntitlementRequests(
                enableSwipeOnApprovedRequests, request
            )
            // Swiping, the edit button and the hint all follow the same flag, so a request that
            // can't be changed shows none of them.
            swipeRevealLayout.isSwipeEnabled = swipeAllowed
            linearlayoutEditButton.visibility = if (swipeAllowed) View.VISIBLE else View.GONE
            textviewSwipeHint.visibility =
                if (swipeAllowed) UseCaseMS2TimecardRequests.setSwipeToRevealHint(request) else View.GONE
            // Listeners are set again on every bind so that they capture this request, not the one
            // the holder showed before.
            textviewTimeOffRequestEditButton.setOnClickListener { callback.onEditItem(request) }
            textviewTimeOffRequestCancelButton.setOnClickListener { callback.onCancelItem(request) }
            constraintlayoutScheduleItem.setOnClickListener { callback.onViewItem(request) }
            // Falls back to the request type's string when there is no pay type name; if both are
            // null, the text shows empty.
            textviewRequestType.text = request.payTypeName ?: request.requestsType?.toString()
            textviewDateRequested.text = if (request.isSingleDate) request.startDateDisplay else request.startAndEndDateDisplay
            textviewStatus.text = request.requestStatus ?: request.requestStatusId?.name
            textviewStatus.setTextColor(UseCaseMS2TimecardRequests.getStatusTextColor(context, request))
            // The group is hidden for null or empty notes, but the text is still set, so a
            // recycled row never keeps old notes.
            groupApproverNotes.visibility = if (request.approverNotes.isNullOrEmpty()) View.GONE else View.VISIBLE
            textviewApproverNotes.text = request.approverNotes
        }
    }

    class TimecardRequestDiffCallback : DiffUtil.ItemCallback<EmployeeRequest>() {
        /**
         * Rows with the same requestId count as one item, so a changed request updates in place
         * rather than being removed and added again.
         */
        override fun areItemsTheSame(oldItem: EmployeeRequest, newItem: EmployeeRequest) =
            oldItem.requestId == newItem.requestId

        /**
         * Any difference found by EmployeeRequest's equals rebinds the row.
         */
        override fun areContentsTheSame(oldItem: EmployeeRequest, newItem: EmployeeRequest) = oldItem == newItem
    }

    interface OnItemSelectedCallback {
        fun onEditItem(timecardEditRequest: EmployeeRequest)
        fun onCancelItem(timecardEditRequest: EmployeeRequest)
        fun onViewItem(timecardEditRequest: EmployeeRequest)
    }
}
