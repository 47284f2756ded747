/*
 * Shows a centered shift action text and, until the shift ends, a countdown to its next segment.
 * The countdown keeps its text in remembered state, which is refreshed on each recomposition and
 * by a one-second coroutine loop that reads the newest shift.
 */
package com.soldavex.msm2.shcedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.msm2.models.Shift
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

@Composable
fun Msm2ShiftTimeToNextSegment(shift: Shift, modifier: Modifier){
    val colors = composeSystemThemeColors

    val localContenxt = LocalContext.current
    val textStyle = dlsSubCaption().copy(color = colors.secondaryVariant)

    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally, modifier = modifier) {
        Text(text = shift.getActionString(localContenxt),
            style = textStyle,
            textAlign = TextAlign.Center)

        // Ended shifts show only the action text, so no ticking coroutine runs for them.
        if(!shift.isEnded){
            ShiftTimeCountDownText(shift, textStyle)
        }
    }
}

@Composable
fun ShiftTimeCountDownText(shift: Shift, textStyle: TextStyle){
    val shiftTimerInterval = 1.toDuration(DurationUnit.SECONDS)
    val context = LocalContext.current
    val formattedTimer = remember {
        mutableStateOf(shift.displayTime.getNextSegmentDisplayTime(context))
    }
    // Recomputed on each recomposition, so a changed shift shows at once rather than after the
    // next tick.
    formattedTimer.value = shift.displayTime.getNextSegmentDisplayTime(context)

    // Lets the loop read the newest shift without restarting the effect when fields other than id
    // change.
    val currentShift = rememberUpdatedState(shift)

    // Refresh the displayed time once per interval for as long as this shift is shown
    LaunchedEffect(shift.id) {
        // The first value was already computed during composition, so the first refresh waits one
        // interval.
        delay(shiftTimerInterval)

        // Stops only when the effect is cancelled, which happens when this text leaves the
        // composition or shift.id changes.
        while(true){
            formattedTimer.value = currentShift.value.displayTime.getNextSegmentDisplayTime(context)
            delay(shiftTimerInterval)
        }
    }

    Text(text = formattedTimer.value,
        color = shift.displayTime.nextSegmentTimeColor,
        textAlign = TextAlign.Center,
        style = textStyle)
}
