/*
 * Renders the lazy-list item at an index as a preferred-shift-length row, reading that
 * PreferredHoursDayDetails entry's day and preferred shift length.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftLengthRow
import com.soldavex.myschedule3.models.data.availabilityrequests.PreferredHoursDayDetails

class PreferredHoursShiftLengthItem(
    private val items: List<Any>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The cast throws ClassCastException if the item at this index is not
        // PreferredHoursDayDetails, so items must hold only that type.
        val dayDetails = items[index] as PreferredHoursDayDetails
        PreferredShiftLengthRow(dayDetails.day, dayDetails.preferredShiftLength)
    }
}
