/*
 * Lays out one line of an availability summary, with a day label, a stack of time entries and a
 * total-hours figure side by side. The day and time strings go through hebStringResource, but
 * totalHours is shown as given.
 */
package com.soldavex.myschedule3.compose.availability.common

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsSubCaption

/**
 * times may be empty. The middle column then has no text but still takes its 7/12 weight, so the
 * day and total stay in their places.
 */
@Composable
fun AvailabilityDayRow(
    day: String,
    times: List<String>,
    totalHours: String
){
    // Day, times and total hours share the row in a 2:7:3 split
    Row(
        modifier = Modifier
            .padding(vertical = PADDINGS.paddingSmall),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier
                .weight(2f/12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // day is passed to hebStringResource rather than shown as is. The total at the end of
            // the row skips that step.
            Text(text = hebStringResource(day),style = dlsCaptionBold())
        }

        Column(
            modifier = Modifier
                .weight(7f/12),
            verticalArrangement = Arrangement.spacedBy(PADDINGS.paddingSmall),
            horizontalAlignment = Alignment.Start
        ) {
            // Each entry gets its own Text, stacked with small spacing. A day with several ranges
            // therefore makes the row taller, and CenterVertically keeps the day and total centred
            // against that height.
            times.forEach { time ->
                Text(text = hebStringResource(time), style = dlsSubCaption())
            }
        }

        // The total is aligned to the end edge of its 3/12 share, so totals on successive rows
        // line up at the row's end.
        Text(
            text = totalHours,
            textAlign = TextAlign.End,
            style = dlsSubCaption(),
            modifier = Modifier.weight(3f/12)
        )
    }
}
