/*
 * Lays out one shift as a single horizontal row: the highlight strip, the partner view, the start
 * and end times, and then Tag and Hi-lite buttons. The caller supplies the partner, tag and
 * highlight callbacks, and the row only forwards taps to them. The fixed-width strip takes its
 * space first, and the weighted children share the rest of the width.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.compose.DEFAULT_ROW_HEIGHT
import com.soldavex.msm2.compose.DEFAULT_SHIFT_ROW_HEIGHT
import com.soldavex.msm2.models.Shift

@Composable
fun ShiftRowTags(
    shift: Shift,
    onPartnerClick: () -> Unit,
    onTagClick: () -> Unit,
    onHighlightClick: () -> Unit,
    modifier: Modifier
) {
    // IntrinsicSize.Min sets the row's height from its children's minimum intrinsic heights. The
    // fillMaxHeight children then stretch to match the tallest child instead of the parent's full
    // height.
    Row(
        modifier = modifier
            .defaultMinSize(minWidth = DEFAULT_ROW_HEIGHT)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        ShiftRowHighlight(shift.highlightColor)
        // The weights total 1+1+1+1.1=4.1, so each weight-1 child gets about 24% of the width left
        // after the strip.
        ShiftPartnerView(
            shift,
            onPartnerClick,
            true,
            Modifier
                .weight(1f)
                .height(DEFAULT_SHIFT_ROW_HEIGHT)
        )
        ShiftRowStartAndEndTimes(shift, Modifier.weight(1f).fillMaxHeight())
        // The whole padded column is clickable as well as the button, so taps beside the button
        // also call onTagClick.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight()
                .hebClickable { onTagClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShiftButton("Tag", DlsColor.interactionBlue) { onTagClick() }
        }
        // A weight of 1.1 gives this column about 27% of the remaining width, slightly more than
        // each weight-1 child.
        Column(
            modifier = Modifier
                .weight(1.1f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight()
                .hebClickable { onHighlightClick() },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            ShiftButton("Hi-lite", DlsColor.interactionBlue) { onHighlightClick() }
        }
    }
}
