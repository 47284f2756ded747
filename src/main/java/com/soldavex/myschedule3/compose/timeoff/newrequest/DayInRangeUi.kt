/*
 * Carries one date with its day number, two string forms and a label resource.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import java.time.LocalDate

data class DayInRangeUi(
    val date: LocalDate,
    val dayNum: Int,
    val formattedDate: String,
    val logileDate: String,
    val labelResource: Int,
)
