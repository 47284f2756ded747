/*
 * Lays out one full shift row: a highlight strip followed by four columns of equal weight for
 * partner, start and end times, activity and task, and time to the next segment. The row's height
 * is set to its minimum intrinsic height, so the fillMaxHeight columns stretch to the height of
 * the tallest child. Partner clicks are passed on to the caller.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.msm2.compose.DEFAULT_ROW_HEIGHT
import com.soldavex.msm2.compose.DEFAULT_SHIFT_ROW_HEIGHT
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.shcedule.row.Msm2ShiftTimeToNextSegment

@Composable
fun ShiftRowAll(
    shift: Shift,
    onPartnerClick: () -> Unit,
    modifier: Modifier = Modifier
) {

    Row(
        modifier = modifier
            .fillMaxWidth()
            .defaultMinSize(minWidth = DEFAULT_ROW_HEIGHT)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Has no weight, so it keeps its own width before the weighted columns share the rest.
        ShiftRowHighlight(shift.highlightColor)
        // Uses a fixed height instead of fillMaxHeight, so this column helps set the row's
        // intrinsic height rather than following it.
        ShiftPartnerView(
            shift = shift,
            onClick = onPartnerClick,
            modifier = Modifier
                .weight(1f)
                .height(DEFAULT_SHIFT_ROW_HEIGHT)
        )
        ShiftRowStartAndEndTimes(
            shift = shift, modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )
        ShiftRowActivityAndTask(
            shift = shift, modifier = Modifier
                .weight(1f)
                .fillMaxHeight()
        )

        // The horizontal padding is applied inside this column's quarter, so the other columns
        // keep their full width.
        Msm2ShiftTimeToNextSegment(
            shift = shift, modifier = Modifier
                .weight(1f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight()
        )
    }
}
