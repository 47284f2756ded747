/*
 * Shows a shift's start time above its end time, centered in a column, with both lines in the same
 * tinted sub-caption style. The caller's modifier sets the column's size and position.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.msm2.models.Shift

@Composable
fun ShiftRowStartAndEndTimes(
    shift: Shift,
    modifier: Modifier
) {
    val colors = composeSystemThemeColors
    // copy keeps every other attribute of the sub-caption style and changes only the color, so
    // both time lines look the same.
    val textStyle = dlsSubCaption().copy(
        color = colors.secondaryVariant
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = shift.displayTime.startTime,
            style = textStyle
        )
        // Fixed 4dp gap between the start and end times.
        Spacer(Modifier.height(4.dp))
        Text(
            text = shift.displayTime.endTime,
            style = textStyle
        )
    }
}
