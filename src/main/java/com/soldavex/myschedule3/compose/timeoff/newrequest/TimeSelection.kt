/*
 * Represents a chosen time-off amount as one of two variants, each carrying its own display text.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import java.time.LocalTime

sealed class TimeSelection(open val formattedValue: String) {
    data class Entitlement(
        override val formattedValue: String,
        val durationOffset: Int
    ) : TimeSelection(formattedValue)


    /**
     * The unpaid variant holds explicit start and end times plus a matching offset for each.
     */
    data class Unpaid(
        override val formattedValue: String,
        val startTime: LocalTime,
        val endTime: LocalTime,
        val startOffset: Int,
        val endOffset: Int
    ) : TimeSelection(formattedValue)

}
