/*
 * Renders the heading for one day of the available shifts list: the day label in bold, then one
 * pill-shaped notice for each time string in the row's scheduledShiftsOnSameDay, then a gap.
 * Ms3AvailableShiftsDayTitle takes a DayHeader row and calls Ms3OverlappingShiftWarning once per
 * string. Each notice places its string into a localized resource message.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.employeeschedule.AvailableShiftsListRow

@Composable
fun Ms3AvailableShiftsDayTitle(
    availableShiftsListRow: AvailableShiftsListRow.DayHeader,
) {
    Column {
        Text(
            text = hebStringResource(availableShiftsListRow.day),
            style = dlsBodyBold(),
            modifier = Modifier.padding(bottom = 16.dp)
        )
        // A null list is skipped by the safe call, so only the title and the closing spacer
        // render. An empty list gives the same result.
        availableShiftsListRow.scheduledShiftsOnSameDay?.forEach { sameDayShiftTime ->
            Ms3OverlappingShiftWarning(
                sameDayShiftTime = sameDayShiftTime
            )
        }
        // Separates the header block from the rows that follow it.
        Spacer(modifier = Modifier.height(16.dp))
    }
}

@Composable
fun Ms3OverlappingShiftWarning(
    sameDayShiftTime: String
) {
    // RoundedCornerShape(50) is 50 percent of the card's size, which gives fully rounded pill
    // ends.
    Card(
        shape = RoundedCornerShape(50),
        border = BorderStroke(1.dp, DlsColor.lightGrey3),
    ) {
        Row(
            modifier = Modifier
                .background(composeSystemThemeColors.secondary)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(
                    id = R.string.youre_currently_scheduled_range,
                    sameDayShiftTime
                ),
                style = dlsSubCaption(),
                modifier = Modifier.padding(vertical = 4.dp)
            )
        }
    }
    // This spacer sits outside the Card, so stacked notices are 8dp apart. After the last notice
    // the gap is 8dp plus the header's 16dp.
    Spacer(modifier = Modifier.height(8.dp))
}
