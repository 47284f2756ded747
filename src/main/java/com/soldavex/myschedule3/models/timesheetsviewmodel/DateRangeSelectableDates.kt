/*
 * Limits a Material 3 date picker to dates whose UTC millisecond value lies between the two
 * bounds.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SelectableDates

@OptIn(ExperimentalMaterial3Api::class)
class DateRangeSelectableDates(
    private val startDateMillis: Long,
    private val endDateMillis: Long
) : SelectableDates{

    override fun isSelectableYear(year: Int): Boolean {
        // Years defer to the interface default.
        return super.isSelectableYear(year)
    }

    override fun isSelectableDate(utcTimeMillis: Long): Boolean {
        // Both ends are inclusive, so equal bounds allow exactly that instant. A start after the
        // end allows nothing.
        return utcTimeMillis in startDateMillis..endDateMillis
    }

}
