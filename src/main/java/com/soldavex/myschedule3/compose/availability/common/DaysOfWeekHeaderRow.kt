/*
 * Lays out two captions in a row, with the second pushed to a fixed start offset.
 */
package com.soldavex.myschedule3.compose.availability.common

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.myschedule3.R

/**
 * Column headings over a list of per-day rows: the day column is daySize wide, the value heading
 * starts paddingStart from the left edge.
 */
@Composable
fun DaysOfWeekHeaderRow(daySize: Dp, endPadding: Dp, paddingStart: Dp) {
    // endPadding only trims the right edge.
    Row(Modifier.fillMaxWidth().padding(end = endPadding)) {
        Text(stringResource(R.string.day_of_the_week), Modifier.width(daySize), style = dlsCaptionBold())
        // The gap is paddingStart minus daySize, never below zero. With daySize 48.dp and
        // paddingStart 120.dp it is 72.dp, so the second heading starts at 120.dp.
        Spacer(Modifier.width((paddingStart - daySize).coerceAtLeast(0.dp)))
        Text(stringResource(R.string.preferred_shift_length), style = dlsCaptionBold())
    }
}
