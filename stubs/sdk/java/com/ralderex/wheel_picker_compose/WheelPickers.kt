// Stand-in for the wheel picker library's pickers (com.ralderex.wheel_picker_compose): an hours and
// minutes duration wheel and a time-of-day wheel, each reporting the value it comes to rest on.
package com.ralderex.wheel_picker_compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.ralderex.wheel_picker_compose.core.DefaultWheelHoursPicker
import com.ralderex.wheel_picker_compose.core.Selector
import com.ralderex.wheel_picker_compose.core.SelectorProperties
import com.ralderex.wheel_picker_compose.core.TimeFormat
import com.ralderex.wheel_picker_compose.core.WheelPickerDefaults
import com.ralderex.wheel_picker_compose.core.WheelTextPicker
import java.time.LocalTime

/** Hours 0..23 and minutes stepped by minuteInterval; onSnappedHours gets both on every stop. */
@Composable
fun WheelHoursPicker(
    selectedHours: Int,
    selectedMinutes: Int,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    minuteInterval: Int = 1,
    onSnappedHours: (hours: Int, minutes: Int) -> Int? = { _, _ -> null },
) = DefaultWheelHoursPicker(
    initialHour = selectedHours, initialMinute = selectedMinutes, size = size, visibleItemCount = rowCount,
    textStyle = textStyle, textColor = textColor, selectorProperties = selectorProperties,
    step = minuteInterval, onValueChange = onSnappedHours,
)

/** Hour, minute and, for AM_PM, half-day wheels; onSnappedTime gets the time on every stop. */
@Composable
fun WheelTimePicker(
    startTime: LocalTime = LocalTime.now(),
    timeFormat: TimeFormat = TimeFormat.HOUR_24,
    size: DpSize = DpSize(128.dp, 128.dp),
    rowCount: Int = 3,
    textStyle: TextStyle = MaterialTheme.typography.titleMedium,
    textColor: Color = LocalContentColor.current,
    selectorProperties: SelectorProperties = WheelPickerDefaults.selectorProperties(),
    onSnappedTime: (snappedTime: LocalTime) -> Unit = {},
) {
    var time by remember { mutableStateOf(startTime.withSecond(0).withNano(0)) }
    val amPm = timeFormat == TimeFormat.AM_PM
    val hours = if (amPm) (1..12).toList() else (0..23).toList()
    val wheelSize = size.copy(width = size.width / if (amPm) 3 else 2)
    val noSelector = WheelPickerDefaults.selectorProperties(enabled = false)
    fun snap(newTime: LocalTime): Int? {
        time = newTime
        onSnappedTime(newTime)
        return null
    }
    Box(contentAlignment = Alignment.Center) {
        Selector(selectorProperties, size.width, size.height / rowCount)
        Row {
            WheelTextPicker(
                hours.indexOf(if (amPm) (time.hour + 11) % 12 + 1 else time.hour), wheelSize,
                hours.map { it.toString() }, rowCount, textStyle, textColor, noSelector,
            ) { i -> snap(time.withHour(if (amPm) hours[i] % 12 + time.hour / 12 * 12 else hours[i])) }
            WheelTextPicker(
                time.minute, wheelSize, (0..59).map { "%02d".format(it) }, rowCount, textStyle, textColor, noSelector,
            ) { i -> snap(time.withMinute(i)) }
            if (amPm) {
                WheelTextPicker(
                    time.hour / 12, wheelSize, listOf("AM", "PM"), rowCount, textStyle, textColor, noSelector,
                ) { i -> snap(time.withHour(time.hour % 12 + i * 12)) }
            }
        }
    }
}
