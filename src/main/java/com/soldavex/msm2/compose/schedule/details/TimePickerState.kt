/*
 * Holds the Compose state for editing one time boundary of a shift segment, chosen by the sheet
 * type. The slider and the active switch write to observable fields, and createSegmentFromState
 * turns the current values into a copy of the segment.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue

import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

class TimePickerState(
    val segment: ShiftsSegment,
    val type: Msm2ShiftDetailsSheetType
) {
    /**
     * START_TIME edits startTime, and any other type edits endTime.
     */
    private val initialMinutes = if (type == Msm2ShiftDetailsSheetType.START_TIME)
        segment.startTime
    else segment.endTime

    var sliderMinutes by mutableStateOf(initialMinutes)
    /**
     * Active is the inverse of the segment's removed flag, and the switch for it is shown only for
     * break or lunch segments.
     */
    var isActive by mutableStateOf(!segment.isRemoved)
    var saveEnabled by mutableStateOf(false)
    val showActiveSwitch = segment.isBreak() || segment.isLunch()
    val taskName = segment.getTaskNameDisplay()

    /**
     * Creates a shift segment based on the current state of the time range picker (start/end times).
     */
    fun createSegmentFromState(): ShiftsSegment =
        if (type == Msm2ShiftDetailsSheetType.START_TIME) {
            // For example, with sliderMinutes at 540 and isActive false, the copy has startTime
            // 540 and isRemoved true, and its other fields are unchanged.
            segment.copy(startTime = sliderMinutes, isRemoved = !isActive)
        } else {
            segment.copy(endTime = sliderMinutes, isRemoved = !isActive)
        }
}
