/*
 * Renders each shift segment as a row with its title on the left and its time above its task on
 * the right. The rows go straight into the caller's layout, so the caller decides how they stack,
 * and an empty list adds nothing.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.compose.theme.isSystemInDarkMode
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftSegment

@Composable
fun ShiftSegments(
    segmentsList: List<ShiftSegment>
) {
    // Emits one Row per segment, in list order.
    segmentsList.forEach { shiftSegment ->
        Row(
            modifier = Modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = hebStringResource(shiftSegment.title),
                modifier = Modifier.weight(0.3f),
                style = dlsCaptionBold()
            )
            Column(
                modifier = Modifier
                    .weight(0.7f)
                    .padding(bottom = 8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = shiftSegment.time,
                    style = dlsCaption()
                )
                // The task colour depends on the theme: this fixed colour in dark mode and
                // DlsColor.darkGrey otherwise, applied to the sub-caption style through copy.
                val darkModeTaskTextColor = Color(0x99EBEBF5)
                Text(
                    text = shiftSegment.task,
                    style = dlsSubCaption()
                        .copy(color = if (isSystemInDarkMode()) darkModeTaskTextColor else DlsColor.darkGrey)
                )
            }
        }
    }
}
