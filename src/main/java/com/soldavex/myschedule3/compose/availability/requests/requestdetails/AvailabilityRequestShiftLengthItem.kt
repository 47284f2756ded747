/*
 * Renders the lazy-list item at an index as a preferred-shift-length row, reading that DayDetails
 * entry's day and preferred shift length.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftLengthRow
import com.soldavex.myschedule3.models.data.availabilityrequests.DayDetails

class AvailabilityRequestShiftLengthItem(
    private val items: List<Any>,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // An out-of-range index throws, and any item at this index that is not DayDetails fails
        // the cast.
        val dayDetails = items[index] as DayDetails
        PreferredShiftLengthRow(dayDetails.day, dayDetails.preferredShiftLength)
    }
}
