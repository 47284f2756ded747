/*
 * Holds whether an overlapping request is pending, plus its days as display text.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

data class OverlappingRequestUiData(
    val isPending: Boolean,
    val days: String
)
