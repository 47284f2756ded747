/*
 * Renders the lazy-list item at an index as a day row, passing its day, times and total hours to
 * AvailabilityDayRow.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soldavex.myschedule3.compose.availability.common.AvailabilityDayRow
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails

class AvailabilityRequestDayItem(
    private val items: List<Any>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if items holds anything but DayDetails at this index.
        val dayDetails = items[index] as DayDetails
        AvailabilityDayRow(dayDetails.day, dayDetails.times, dayDetails.totalHours)
    }
}
