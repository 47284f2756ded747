/*
 * Shows timecard edit requests as list rows and forwards row actions to an OnItemSelectedCallback.
 * For each row, onBindViewHolder builds three click listeners that capture that row's
 * SEAManualShift and passes them to ViewHolder.bind. bind wires the listeners to the edit button,
 * the cancel button and the whole row, and fills the text through the shared binding functions.
 * The edit buttons and the swipe hint appear only for the exact status Submitted. DiffUtil treats
 * two requests as the same item when they are equal, and redraws a row when a compared field
 * differs.
 */
package com.soldavex.myschedule2.legacy.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.myschedule2.databinding.LegacyItemTimecardEditRequestBinding
import com.soldavex.myschedule2.legacy.models.SEAManualShift

class TimecardRequestAdapter(
    val callback: OnItemSelectedCallback
) : ListAdapter<SEAManualShift, TimecardRequestAdapter.ViewHolder>(TimecardRequestDiffCallback()) {

    companion object {
        private const val TAG = "TimecardRequestAdapter"
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = LegacyItemTimecardEditRequestBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val timecardEditRequest = getItem(position)
        // The listeners are rebuilt on each bind so they hold the request now at this position,
        // not one from an earlier use of the recycled holder.
        val editClickListener = getEditClickListener(timecardEditRequest)
        val cancelRequestListener = getCancelClickListener(timecardEditRequest)
        val viewItemListener = getViewClickListener(timecardEditRequest)
        holder.bind(timecardEditRequest, editClickListener, cancelRequestListener, viewItemListener)
    }

    private fun getEditClickListener(timecardEditRequest: SEAManualShift): View.OnClickListener =
        View.OnClickListener {
            callback.onEditItem(timecardEditRequest)
        }

    private fun getCancelClickListener(timecardEditRequest: SEAManualShift): View.OnClickListener =
        View.OnClickListener {
            callback.onCancelItem(timecardEditRequest)
        }

    private fun getViewClickListener(timecardEditRequest: SEAManualShift): View.OnClickListener =
        View.OnClickListener {
            callback.onViewItem(timecardEditRequest)
        }

    inner class ViewHolder(private val binding: LegacyItemTimecardEditRequestBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(
            timecardEditRequest: SEAManualShift,
            editListener: View.OnClickListener,
            cancelRequestListener: View.OnClickListener,
            viewItemRequestListener: View.OnClickListener
        ) {
            binding.apply {
                // Every visibility is set in both branches, since a recycled holder may still
                // carry a previous row's state.
                linearlayoutEditButton.visibility =
                    if (timecardEditRequest.status == "Submitted") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                textviewTimeOffRequestEditButton.setOnClickListener(editListener)
                textviewTimeOffRequestCancelButton.setOnClickListener(cancelRequestListener)
                constraintlayoutScheduleItem.setOnClickListener(viewItemRequestListener)
                bindRequestType(textviewRequestType, timecardEditRequest)
                bindRequestDate(textviewDateRequested, timecardEditRequest)
                bindStatus(textviewStatus, timecardEditRequest)
                textviewSwipeHint.visibility =
                    if (timecardEditRequest.status == "Submitted") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                // Only null hides the notes; an empty string still shows the group.
                groupApproverNotes.visibility =
                    if (timecardEditRequest.approverNotes == null) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                textviewApproverNotes.text = timecardEditRequest.approverNotes
            }
        }
    }

    class TimecardRequestDiffCallback : DiffUtil.ItemCallback<SEAManualShift>() {
        /**
         * Relies on equals of SEAManualShift. If that compares every field, any change makes the
         * row count as a new item rather than an updated one.
         */
        override fun areItemsTheSame(oldItem: SEAManualShift, newItem: SEAManualShift): Boolean {
            return oldItem == newItem
        }

        /**
         * Only these nine fields decide whether a row is redrawn in place.
         */
        override fun areContentsTheSame(oldItem: SEAManualShift, newItem: SEAManualShift): Boolean {
            return oldItem.department == newItem.department &&
                    oldItem.employeeId == newItem.employeeId &&
                    oldItem.entitlementDate == newItem.entitlementDate &&
                    oldItem.type == newItem.type &&
                    oldItem.status == newItem.status &&
                    oldItem.startShift == newItem.startShift &&
                    oldItem.startLunch == newItem.startLunch &&
                    oldItem.endShift == newItem.endShift &&
                    oldItem.endLunch == newItem.endLunch
        }
    }

    /**
     * Each method receives the request of the row whose view was clicked: the edit button, the
     * cancel button or the row itself.
     */
    interface OnItemSelectedCallback {
        fun onEditItem(timecardEditRequest: SEAManualShift)
        fun onCancelItem(timecardEditRequest: SEAManualShift)
        fun onViewItem(timecardEditRequest: SEAManualShift)
    }
}
