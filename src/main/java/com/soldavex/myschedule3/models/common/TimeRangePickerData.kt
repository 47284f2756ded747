/*
 * Holds the callbacks and observable state for a time range picker. The caller supplies handlers
 * for tab, time, save, cancel and multiple-day events, each defaulting to a no-op, and the picker
 * reads and updates the MutableStateFlow fields.
 */
package com.soldavex.myschedule3.models.common

import java.time.LocalTime
import kotlinx.coroutines.flow.MutableStateFlow

class TimeRangePickerData(
    val onTabSelected: (Int) -> Unit ={},
    val onStartTimeSelected: (LocalTime) -> Unit ={},
    val onNextSelected: () -> Unit = {},
    val onEndTimeSelected: (LocalTime) -> Unit ={},
    val onTimePickerSaved: (Boolean) -> Unit = {},
    val onTimePickerCancelled: () -> Unit = {},
    val onMultipleDaysSelected: (List<Boolean>, Int) -> Unit = {_, _ -> }
    ) {

    val selectedTab = MutableStateFlow(0)
    val startTime = MutableStateFlow(LocalTime.of(0, 0))
    val endTime = MutableStateFlow(LocalTime.of(0, 0))
    val isSaveButtonEnabled = MutableStateFlow<Boolean?>(false)
    val tabStartHour = MutableStateFlow("12:00am")
    val tabEndHour = MutableStateFlow("12:00am")
    // One flag for each of the seven days, all initially unselected.
    val selectedDays = MutableStateFlow(List(7) { false})
    val showMultipleDaySelection = MutableStateFlow(false)
}
