/*
 * Shows a shift's activity name and task as two centred lines of secondary-coloured sub-caption
 * text. When the shift has a lane assignment with a positive lane count, a lane badge sits beside
 * the activity name. The preview renders the row with a mock shift.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.msm2.compose.activity.LaneBadge
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.mock.mock

@Composable
fun ShiftRowActivityAndTask(
    shift: Shift,
    modifier: Modifier = Modifier
) {
    // Both lines use this one style, so the activity and task lines always match in size and
    // colour.
    val textStyle = dlsSubCaption().copy(color = composeSystemThemeColors.secondaryVariant)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // Adds a small top gap before the activity line.
        Spacer(modifier = Modifier.height(3.dp))
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // A null activity name shows "-" so the first line is never empty.
            Text(
                text = shift.activityName ?: "-",
                style = textStyle, textAlign = TextAlign.Center
            )

            // The badge needs a non-null lane assignment, a non-null lane count and a count above
            // zero; for example, a count of 3 shows a badge with 3, while 0 or null shows nothing.
            shift.laneAssignment?.laneCount?.let {
                // Lifts the badge 2dp and pads its start by 2dp so it sits slightly raised and
                // apart from the activity text.
                if (it > 0) LaneBadge(it, modifier = Modifier.offset(0.dp, (-2).dp).padding(2.dp, 0.dp, 0.dp, 0.dp))
            }
        }
        Text(text = shift.task, style = textStyle, textAlign = TextAlign.Center)


    }
}

@Preview
@Composable
fun ShiftRowActivityAndTaskPreview() {
    // The preview passes only the mock shift.
    val aShift = Shift.mock()
    val aLaneAssigment = LaneAssignment.mock()
    ShiftRowActivityAndTask(
        shift = aShift
    )
}
