/*
 * Renders the schedule entry for a day with no shifts for the team member. On the left is a 60 dp
 * date tile showing an optional today label, the abbreviated weekday and the date. Beside it are
 * the not_scheduled heading and a line that depends on whether shifts are available that day. When
 * that line is the view-available-shifts link, tapping it passes the day's date string to the
 * supplied callback, so the caller decides what happens next. The composable keeps no state of its
 * own and reads everything from the ShiftsDay, string resources and theme colors.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaptionBoldBlack
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.data.employeeschedule.Day
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay

/**
 * A row to display no scheduled shifts for a given date, for a team member shift day.
 *
 * @param employeeSchedule the entry day for no shifts.
 * @param onViewAvailableShiftClicked the callback to trigger when the team member clicks the view available shifts action.
 */
@Composable
fun Ms3ScheduleNoshiftsRow(
    employeeSchedule: ShiftsDay<ScheduleItem>,
    onViewAvailableShiftClicked: (isoDateString: String) -> Unit
) {
    // IntrinsicSize.Max makes the row as tall as its tallest child, the 60 dp tile or the text
    // column. Without it, fillMaxHeight on the text column would have no bounded height to fill.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(IntrinsicSize.Max)
            .padding(start = 16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The clip comes before border and background, so the fill is cut to the same 8 dp rounded
        // corners that the border draws.
        Box(
            modifier = Modifier
                .size(60.dp)
                .clip(RoundedCornerShape(8.dp))
                .border(
                    width = 1.dp,
                    color = DlsColorV2.BorderTwo.toComposeColor(),
                    shape = RoundedCornerShape(size = 8.dp)
                )
                .background(DlsColorV2.SurfaceThree.toComposeColor()),
            contentAlignment = Alignment.TopCenter
        ) {
            // The column is centered inside the tile, and each text centers itself horizontally.
            // Up to three lines share the fixed 60 dp height.
            Column(
                modifier = Modifier
                    .align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Add today if applicable.
                if(employeeSchedule.isToday)
                    // Shown only when the entry is flagged as today, so other days get a two-line
                    // tile.
                    Text(
                        text = stringResource(id = R.string.today),
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally),
                        style = dlsSubCaptionBold()
                    )

                // The Day value is mapped to a resource through Day.getAbbreviatedDay, and
                // hebStringResource resolves that resource.
                Text(
                    text = hebStringResource(Day.getAbbreviatedDay(employeeSchedule.day)),
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = dlsSubCaptionBold()
                )
                // The date string is shown exactly as stored, for example 2025-01-19 in the
                // preview, with no formatting.
                Text(
                    text = employeeSchedule.date,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally),
                    style = dlsSubCaptionBold()
                )
            }
        }

        // This is the only weighted child, so it takes all the width left after the tile and its
        // padding, whatever the 0.8 value is. fillMaxHeight together with the centered arrangement
        // keeps the text vertically centered against the tile.
        Column(
            modifier = Modifier
                .weight(
                    weight = 0.8f,
                    fill = true
                )
                .padding(start = 16.dp)
                .fillMaxHeight(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.not_scheduled),
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = dlsSubCaptionBoldBlack()
            )

            // The color is picked per theme at composition time. Only the no-available-shifts text
            // uses it.
            val noShiftsColor = if (isSystemInDarkMode()) Color(0x99EBEBF5)
            else DlsColor.darkGrey

            when(employeeSchedule.hasAvailableShifts) {
                true -> {
                    // This link shares the callback's date argument with the null branch below.
                    Text(
                        text = stringResource(R.string.view_available_shifts),
                        modifier = Modifier
                            .hebClickable { onViewAvailableShiftClicked(employeeSchedule.date) },
                        color = DlsColorV2.PrimaryBase.toComposeColor(),
                        style = dlsSubCaption()
                    )
                }
                false -> {
                    // This line has no click handler, so a day without available shifts offers no
                    // action.
                    Text(
                        text = stringResource(R.string.no_available_shifts),
                        color = noShiftsColor,
                        style = dlsSubCaption()
                    )
                }
                null -> {
                    Text(
                        text = "",
                        modifier = Modifier
                            .hebClickable { onViewAvailableShiftClicked(employeeSchedule.date) },
                        color = DlsColorV2.PrimaryBase.toComposeColor(),
                        style = dlsSubCaption()
                    )
                }
            }
        }
    }
}

/**
 * This Android Studio preview builds a sample entry and is not used by the app at runtime.
 */
@Preview
@Composable
fun Ms3ScheduleNoShiftsRowPrev() {
    val day = ShiftsDay<ScheduleItem>(
        day = Day.THURSDAY,
        logileDate = "1/19",
        date = "2025-01-19",
        shifts = listOf()
    )
    // The callback is a no-op here, so tapping in the preview does nothing.
    Ms3ScheduleNoshiftsRow(day) { _ -> }
}
