/*
 * Backs list diffing for available shifts, letting a RecyclerView update only the rows that
 * changed. A shift's identity is its postId. Its displayed content counts as changed when its bid
 * state, times, shift flags or bid request id differ.
 */
package com.soldavex.myschedule2.bids.adapters

import androidx.recyclerview.widget.DiffUtil

import com.soldavex.myschedule2.logile.LogileAvailableShift

class AvailableShiftDiffCallback : DiffUtil.ItemCallback<LogileAvailableShift>() {

    // Overrides
    override fun areItemsTheSame(firstShift: LogileAvailableShift, secondShift: LogileAvailableShift) = firstShift.postId == secondShift.postId
    /**
     * The bid requests are compared only by requestId through safe calls, so two shifts that both
     * lack a bid request compare equal here. Fields not listed, such as taskName or
     * postFreeTextReason, can change without the row being rebound.
     */
    override fun areContentsTheSame(firstShift: LogileAvailableShift, secondShift: LogileAvailableShift) = firstShift.hasBid == secondShift.hasBid &&
                                                                                                           firstShift.postId == secondShift.postId &&
                                                                                                           firstShift.startTime == secondShift.startTime &&
                                                                                                           firstShift.multiShift == secondShift.multiShift &&
                                                                                                           firstShift.noShift == secondShift.noShift &&
                                                                                                           firstShift.bidRequest?.requestId == secondShift.bidRequest?.requestId &&
                                                                                                           firstShift.endTime == secondShift.endTime
}
