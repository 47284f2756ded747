package com.soldavex.myschedule2.requests.timeoff.adapters

import androidx.annotation.Keep
import androidx.recyclerview.widget.DiffUtil

import com.soldavex.myschedule2.logile.EmployeeRequest

/**
 * Notifies the UI of a change in data
 * To be used when designing RecyclerView Adapters
 */
@Keep
class TimeOffRequestDiffCallback : DiffUtil.ItemCallback<EmployeeRequest>() {

    /**
     * Are items the same?
     * @param firstNewTimeOffRequest a first item comparison
     * @param secondNewTimeOffRequest a second item comparison
     */
    override fun areItemsTheSame(firstNewTimeOffRequest: EmployeeRequest, secondNewTimeOffRequest: EmployeeRequest): Boolean {
        // Item identity uses full equality, so any field change counts as a different item and the
        // row is replaced rather than rebound.
        return firstNewTimeOffRequest == secondNewTimeOffRequest
    }

    /**
     * Are contents the same?
     * @param firstNewTimeOffRequest a first content comparison
     * @param secondNewTimeOffRequest a second content comparison
     */
    override fun areContentsTheSame(firstNewTimeOffRequest: EmployeeRequest, secondNewTimeOffRequest: EmployeeRequest): Boolean {
        // Called only after areItemsTheSame returned true, so with equality in both this always
        // holds.
        return firstNewTimeOffRequest == secondNewTimeOffRequest
    }
}
