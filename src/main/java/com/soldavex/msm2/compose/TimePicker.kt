/*
 * A stateless time stepper: the caller owns the minute value and receives every change through
 * onTimeChanged, so the shown time moves only when the caller passes the new value back in.
 */
package com.soldavex.msm2.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.utils.DateUtils2

private const val TIME_STEP_MINUTES = 5

/**
 * Picks a time of day given in minutes from midnight, shown as "h:mm AM"; the buttons move it by
 * five minutes and never below midnight.
 */
@Composable
fun TimePicker(time: Int, onTimeChanged: (Int) -> Unit, modifier: Modifier = Modifier) {
    Row(
        modifier = modifier.padding(PADDINGS.paddingMedium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Clamps at zero: from 3 the minus button sends max(3 - 5, 0) = 0, and at 0 it keeps
        // sending 0.
        TextButton(onClick = { onTimeChanged((time - TIME_STEP_MINUTES).coerceAtLeast(0)) }) { Text("−", style = dlsBodyBold()) }
        // A null result from the formatter shows an empty label instead of text.
        Text(DateUtils2.minutesTo12hour(time) ?: "", style = dlsBodyBold())
        TextButton(onClick = { onTimeChanged(time + TIME_STEP_MINUTES) }) { Text("+", style = dlsBodyBold()) }
    }
}
