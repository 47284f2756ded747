/*
 * Lays out one upcoming-shift row as weighted columns and, as its last column, shows either a
 * static "shift over" label or a countdown button, chosen by whether the shift has ended. Partner
 * and action clicks are handed back to the caller's lambdas. The countdown keeps its text in
 * remembered state and refreshes it every second from a coroutine keyed on the shift id, reading
 * the newest shift through rememberUpdatedState so new data under the same id still shows.
 */
package com.soldavex.msm2.compose.schedule.row

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.compose.DEFAULT_SHIFT_ROW_HEIGHT
import com.soldavex.msm2.models.Shift
import kotlinx.coroutines.delay
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * The row's first three weighted columns get equal shares, and the last column gets 1.5. For
 * example, the free width splits 1 : 1 : 1 : 1.5, so the last column gets 1.5 / 4.5, which is one
 * third.
 */
@Composable
fun ShiftRowUpcoming(
    shift: Shift,
    onPartnerClick: () -> Unit,
    onShiftActionClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val style = dlsSubCaption().copy(color = composeSystemThemeColors.secondaryVariant)

    // Children that use fillMaxHeight stretch to the row's height rather than to their own
    // content.
    Row(
        modifier = modifier
            .height(DEFAULT_SHIFT_ROW_HEIGHT)
            .height(IntrinsicSize.Min),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        ShiftRowHighlight(shift.highlightColor)
        ShiftPartnerView(
            modifier = Modifier
                .weight(1f)
                .height(DEFAULT_SHIFT_ROW_HEIGHT),
            shift = shift,
            onClick = onPartnerClick,
        )

        ShiftRowStartAndEndTimes(
            modifier = Modifier
                .weight(1f)
                .fillMaxHeight(),
            shift = shift,
        )

        ShiftRowActivityAndTask(
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = PADDINGS.paddingSmall)
                .fillMaxHeight(),
            shift = shift,
        )

        // The end state replaces the button entirely, so an ended shift offers no action click.
        if (shift.isEnded) {
            Column(
                modifier = Modifier
                    .weight(1.5f)
                    .padding(horizontal = PADDINGS.paddingSmall)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(R.string.msm2_shift_over_text),
                    style = style,
                    textAlign = TextAlign.Center
                )
            }
        } else {
            // Both the whole area's hebClickable and the inner button's onClick call
            // onShiftActionClick, so a tap anywhere in this column triggers the action.
            ShiftTimeCountDownButton(
                modifier = Modifier
                    .weight(1.5f)
                    .padding(horizontal = PADDINGS.paddingSmall)
                    .fillMaxHeight()
                    .hebClickable(onClick = { onShiftActionClick() }),
                shift = shift,
                style = style,
                onShiftActionClick = onShiftActionClick
            )
        }
    }
}

/**
 * The text under the button comes from minutesUntilShift, which is recomputed on every
 * recomposition and also once per second by the effect below.
 */
@Composable
fun ShiftTimeCountDownButton(
    shift: Shift,
    style: TextStyle,
    modifier: Modifier = Modifier,
    onShiftActionClick: () -> Unit
) {
    // Sets the refresh interval to one second.
    val duration = 1.toDuration(DurationUnit.SECONDS)
    val context = LocalContext.current
    val minutesUntilShift =
        remember { mutableStateOf(shift.displayTime.getNextSegmentDisplayTime(context)) }

    // Overwriting the state on each recomposition lets a new shift show its time at once, without
    // waiting for the next tick.
    minutesUntilShift.value = shift.displayTime.getNextSegmentDisplayTime(context)

    // The long-running effect reads this holder, so it sees the latest shift without being
    // restarted.
    val currentShift = rememberUpdatedState(shift)

    // Refresh the countdown text once per interval
    LaunchedEffect(shift.id) {
        // The first wait skips a refresh that would repeat the value just set during composition.
        // The loop ends only when the effect is cancelled, which happens when shift.id changes or
        // the button leaves composition.
        delay(duration)
        while (true) {
            minutesUntilShift.value = currentShift.value.displayTime.getNextSegmentDisplayTime(context)
            delay(duration)
        }
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The weights 2 and 1 split the column's height in two thirds and one third. For example,
        // 60 dp becomes 40 dp for the button and 20 dp for the countdown text.
        Box(modifier = Modifier.weight(2f), contentAlignment = Alignment.TopStart) {
            ShiftButtonUpcomingRow(
                text = shift.getActionStringForUpcomingRow(context),
                color = shift.displayTime.nextSegmentTimeColor,
                onClick = { onShiftActionClick() },
                icon = shift.actionIconResourceId
            )
        }
        // The countdown text uses the same nextSegmentTimeColor as the button, so both change
        // color together.
        Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.TopStart) {
            Text(
                text = minutesUntilShift.value,
                color = shift.displayTime.nextSegmentTimeColor,
                textAlign = TextAlign.Center,
                style = style,
            )
        }
    }
}
