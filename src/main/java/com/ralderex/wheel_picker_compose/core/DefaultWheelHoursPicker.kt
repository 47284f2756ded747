/*
 * Shows an hour wheel and a minute wheel side by side under one shared selector band, holding the
 * chosen hour and minute in remembered state. Hours come from the given progression or 0..23. The
 * minute list is rebuilt whenever the hour or the fractional cap changes, so a fractionalTime such
 * as 13.5 limits minutes to 0..30 only while hour 13 is selected. Each snap writes the state,
 * calls onValueChange and hands an index back to the wheel.
 */
package com.ralderex.wheel_picker_compose.core

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import kotlin.ranges.IntProgression

@Composable
fun DefaultWheelHoursPicker(
    modifier: Modifier = Modifier,
    initialHour: Int,
    initialMinute: Int,
    size: DpSize = DpSize(128.dp, 128.dp),
    visibleItemCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    step: Int = 1,
    onValueChange: (hour: Int, minute: Int) -> Int? = { _, _ -> null },
    hours: IntProgression? = null,
    fractionalTime: Double? = null,
) {
    // Both values are seeded once from the initial arguments; remember has no keys, so later
    // changes to initialHour or initialMinute do not reset them.
    var hourValue by remember { mutableStateOf(initialHour) }
    var minuteValue by remember { mutableStateOf(initialMinute) }
    val hoursIndex = (hours ?: (0..23)).mapIndexed { index, it ->
        Hour(
            index = index,
            text = it.toString(),
            value = it
        )
    }

    // fractionalTime caps the selectable minutes for its whole hour
    val leadingHour = fractionalTime?.toInt()
    // rem(1) keeps the fraction and scales it to minutes, e.g. 13.5 gives leadingHour 13 and 0.5 *
    // 60 = 30; when fractionalTime is null the 0 is never used because leadingHour is null.
    val leadingMinute = (((fractionalTime?.rem(1)) ?: 0.0) * 60).toInt()

    // Keyed on hourValue so moving onto or off the leading hour swaps the list; step also thins
    // the capped range, e.g. cap 30 with step 15 gives 0, 15, 30.
    val minutesIndex = remember(hourValue, leadingHour, leadingMinute) {
        (if (leadingHour != null) {
            if (hourValue == leadingHour) {
                (0..leadingMinute).step(step)
            } else {
                (0..59).step(step)
            }
        } else {
            (0..59).step(step)
        }).mapIndexed { index, it ->
            Minute(
                index = index,
                text = it.toString(),
                value = it
            )
        }
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // One selector band spans both wheels; the wheels' own selectors are off.
        Selector(selectorProperties, size.width, size.height / visibleItemCount)
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // If initialHour is not in the list, indexOfFirst returns -1 and the wheel starts at
            // index 0.
            WheelTextPicker(
                startIndex = hoursIndex.indexOfFirst { it.value == initialHour }
                    .takeIf { it >= 0 } ?: 0,
                size = size.copy(width = size.width / 3),
                texts = hoursIndex.map { it.text },
                visibleItemsCount = visibleItemCount,
                textStyle = textStyle, textColor = textColor,
                selectorProperties = WheelPickerDefaults.selectorProperties(enabled = false)
            ) { snappedIndex ->
                hoursIndex.getOrNull(snappedIndex)?.value?.let { newHour ->
                    hourValue = newHour
                    // Entering the leading hour pulls a larger minute down to the cap, e.g. 45
                    // becomes 30, before it is reported.
                    if(leadingHour != null && hourValue == leadingHour) {
                        minuteValue = minuteValue.coerceAtMost(leadingMinute)
                    }
                    // Only the null check on the result is used; a non-null result returns the
                    // stored hour's index early.
                    onValueChange(hourValue, minuteValue)?.let {
                        return@WheelTextPicker hoursIndex.indexOfFirst { h -> h.value == hourValue }
                    }
                }
                // An out-of-range snappedIndex leaves hourValue unchanged, so this returns the
                // previous hour's index.
                hoursIndex.indexOfFirst { it.value == hourValue }
            }
            Text(
                text = "hours",
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
            WheelTextPicker(
                startIndex = minutesIndex.firstOrNull { it.value == initialMinute }?.index ?: 0,
                size = size.copy(width = size.width / 2),
                texts = minutesIndex.map { it.text },
                visibleItemsCount = visibleItemCount,
                textStyle = textStyle, textColor = textColor,
                selectorProperties = WheelPickerDefaults.selectorProperties(enabled = false)
            ) { snappedIndex ->
                minuteValue = minutesIndex.firstOrNull { it.index == snappedIndex }?.value ?: 0
                // The minute's index is returned only when onValueChange gives non-null; otherwise
                // the wheel receives null.
                onValueChange(hourValue, minuteValue)?.let {
                    minutesIndex.firstOrNull { m -> m.value == minuteValue }?.index
                }
            }
            Text(
                text = "mins",
                color = textColor,
                textAlign = TextAlign.Center,
                style = textStyle
            )
        }

    }
}
