/*
 * Renders a large card that lists each day's availability and then weekly totals, all from one
 * AvailabilityUiInformation. The showPreferences flag controls every preference-related element:
 * the heading, each day's preferred shift length, the "totals" label, and the preferred weekly
 * hours and days. Total available hours always show.
 */
package com.soldavex.myschedule3.compose.availability.availability

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.dlscard.DlsCardType
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.compose.availability.common.AvailabilityDayRow
import com.soldavex.myschedule3.compose.availability.common.PreferredShiftLengthRow
import com.soldavex.myschedule3.compose.availability.common.TotalAvailableHours
import com.soldavex.myschedule3.compose.availability.common.TotalPreferredWeeklyDays
import com.soldavex.myschedule3.compose.availability.common.TotalPreferredWeeklyHours
import com.soldavex.myschedule3.models.data.availability.AvailabilityUiInformation

@Composable
fun AvailabilityCardDetails(
    availabilityUiInformation: AvailabilityUiInformation,
    showPreferences: Boolean
) {
    DlsCard(
        type = DlsCardType.LARGE,
        modifier = Modifier.padding(16.dp)
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // With preferences off, no heading is drawn and the first day row starts at the top of
            // the card.
            if (showPreferences) {
                Text(
                    text = stringResource(R.string.availability_and_preferences),
                    modifier = Modifier.padding(bottom = PADDINGS.paddingLarge),
                    style = dlsBodyBold()
                )
            }
            // Days render in list order. An empty list gives no rows or dividers, but the totals
            // section below still renders.
            availabilityUiInformation.dayDetails.forEach { details ->
                AvailabilityDayRow(
                    day = details.day,
                    times = details.times,
                    totalHours = details.totalHours
                )
                // A day's preferred shift length row appears only when its value is non-null and
                // showPreferences is true. A null value skips the row even when preferences are
                // on.
                details.preferredShiftLength?.let {
                    if (showPreferences) PreferredShiftLengthRow(it)
                }
                // A divider follows every day, including the last, so the last divider separates
                // the day rows from the totals section.
                HorizontalDivider()
            }

            if (showPreferences) {
                Spacer(Modifier.height(PADDINGS.paddingLarge))
                Text(
                    text = stringResource(R.string.totals),
                    style = dlsBodyBold()
                )
            }
            // This large spacer and the total available hours render whatever the flag, so the
            // week's total is always visible.
            Spacer(Modifier.height(PADDINGS.paddingLarge))
            TotalAvailableHours(availabilityUiInformation.totalHoursForWeek)
            // The two preferred totals use small spacers, so they sit closer together than the gap
            // after the day rows.
            if (showPreferences) {
                Spacer(Modifier.height(PADDINGS.paddingSmall))
                TotalPreferredWeeklyHours(availabilityUiInformation.totalPreferredWeeklyHours)
                Spacer(Modifier.height(PADDINGS.paddingSmall))
                TotalPreferredWeeklyDays(availabilityUiInformation.totalPreferredWeeklyDays)
            }
        }
    }
}
