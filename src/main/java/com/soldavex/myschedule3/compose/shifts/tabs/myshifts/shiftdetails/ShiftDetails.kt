/*
 * Renders one shift as a horizontal row with a rounded, primary-colored badge on the left showing
 * the day and date in white, and a details column on the right. The details column shows the store
 * location only for shifts outside the home store, then the time range and the task. The time and
 * task share one text color, which is chosen by the system dark-mode setting. Nothing is
 * remembered between recompositions, so every value comes from the three parameters.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsSubCaptionBold
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem

@Composable
fun ShiftDetails(shift: ScheduleItem, day: String, date: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The badge has no size modifier, so it wraps its text, and its width varies with the
        // longest of the day and date strings.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(8.dp))
                .background(DlsColorV2.PrimaryBase.toComposeColor()),
            contentAlignment = Alignment.TopCenter
        ) {
            Column(
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = day,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    style = dlsSubCaptionBold().copy(
                        color = DlsColor.white,
                    )
                )
                // textAlign centers each line inside the date text itself, while the align
                // modifier only centers the whole text block in the column.
                Text(
                    text = date,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    textAlign = TextAlign.Center,
                    style = dlsSubCaptionBold().copy(
                        color = DlsColor.white,
                    )
                )
            }
        }
        Spacer(modifier = Modifier.width(16.dp))
        // As the only weighted child, with fill set to true, this column takes all the width left
        // after the badge and the 16dp spacer, so long text wraps instead of overflowing the row.
        Column(
            modifier = Modifier
                .weight(0.8f, true)
                .padding(vertical = 4.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // When the formatted location is null, an empty text is still drawn, and its 8dp
            // bottom padding remains.
            if(!shift.isShiftInHomeStore) {
                Text(
                    text = shift.storeLocationFormatted ?: "",
                    modifier = Modifier
                        .padding(bottom = 8.dp),
                    style = dlsSubCaptionBold()
                )
            }
            // In dark mode a fixed ARGB literal is used; otherwise the design system's dark grey
            // is used.
            val color = if(isSystemInDarkMode())
                Color(0x99EBEBF5)
            else
                DlsColor.darkGrey

            Text(
                text = shift.startTime + "—" + shift.endTime,
                modifier = Modifier
                    .padding(bottom = 8.dp),
                style = dlsCaption().copy(color)
            )
            Text(
                text = shift.task,
                style = dlsCaption().copy(color)
            )
        }
    }
}
