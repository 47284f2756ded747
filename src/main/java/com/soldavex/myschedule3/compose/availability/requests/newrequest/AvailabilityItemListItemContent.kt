/*
 * Draws one row of the availability list from its index: it looks up that day's SelectionsDay and
 * shows its time-selection card, an optional preferences card, a warning banner for hours errors
 * and a divider. The class itself is the item-content function, so every callback is passed
 * through unchanged and is called with the row index, which lets the caller tell which day
 * changed.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.common.AlertScheme
import com.soldavex.myschedule3.compose.common.Ms3AlertBanner
import com.soldavex.myschedule3.models.data.availability.ErrorMessage
import com.soldavex.myschedule3.models.data.availability.SelectionsDay

class AvailabilityItemListItemContent(
    private val items: List<SelectionsDay>,
    private val onSwitchClicked: (index: Int, enabled: Boolean) -> Unit,
    private val onSelectionsClicked: (index: Int, timeIndex: Int) -> Unit,
    private val onAddTimeClicked: (index: Int) -> Unit,
    private val onRemoveTimeClicked: (index: Int, timeIndex: Int) -> Unit,
    private val showPartnerPreferences: Boolean,
    private val onPreferredShiftLengthClicked: (index: Int, enabled: Boolean) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
    ) {
        // The index must fall within items, or this lookup throws IndexOutOfBoundsException.
        val item = items[index]
        TimeSelectionsCard(
            index = index,
            day = item.day,
            allDay = item.fullDay,
            switchEnabled = item.enabled,
            timeList = item.timesUiFormatted,
            onSwitchClicked = onSwitchClicked,
            onSelectionsClicked = onSelectionsClicked,
            onAddTimeClicked = onAddTimeClicked,
            onRemoveTimeClicked = onRemoveTimeClicked
        )
        // The preferences card appears only for a day that is switched on while partner
        // preferences are shown. The 16 dp spacer belongs to that card, so a disabled day has no
        // extra gap.
        if (item.enabled && showPartnerPreferences) {
            PreferencesSelectionCard(
                index = index,
                onPreferredShiftLengthClicked = onPreferredShiftLengthClicked,
                dayName = item.day,
                preferredShiftLength = item.preferredShiftLengthTime
            )
            Spacer(modifier = Modifier.height(16.dp))
        }

        // None and DaysError draw nothing here, so only the two hours errors produce a warning
        // banner.
        when(val error = item.errorMessage) {
            is ErrorMessage.None -> {}
            is ErrorMessage.DaysError -> {}
            is ErrorMessage.SingleAvailabilityHoursError -> {
                // The single-error text is formatted with the error's hoursAndMinutes value.
                Ms3AlertBanner(
                    text = stringResource(R.string.exceeds_availability_by_x_make_sure_your_availability_covers_the_number_of_days_you_prefer_to_work, error.hoursAndMinutes),
                    scheme = AlertScheme.WARNING
                )
            }
            is ErrorMessage.MultipleAvailabilityHoursError -> {
                // The multiple-error case uses fixed plural text with no arguments.
                Ms3AlertBanner(
                    text = stringResource(R.string.exceeds_availability_hours_plural),
                    scheme = AlertScheme.WARNING
                )
            }
        }

        // Each row ends with this divider, the last row included, with 5 dp of space above and
        // below.
        Divider(
            modifier = Modifier
                .padding(horizontal = 0.dp, vertical = 5.dp)
                .fillMaxWidth(),
            color = DlsColorV2.BorderTwo.toComposeColor()
        )
    }
}
