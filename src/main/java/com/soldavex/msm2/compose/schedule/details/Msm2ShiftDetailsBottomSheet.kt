/*
 * Shows one editor inside the shift details sheet, chosen by the sheet type: a start or end time
 * picker, a task picker or a visibility picker. The segment, selected task id, task-picker flag
 * and time state are remembered locally and rebuilt whenever the segment id or the sheet type
 * changes. Time and task saves go through onSaveOverride with the remembered segment, and
 * visibility saves go through onSaveVisibility with the shift.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

import com.soldavex.msm2.Msm2ShiftVisibilityType
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftTask
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

@Composable
fun Msm2ShiftDetailsBottomSheet(
    type: Msm2ShiftDetailsSheetType,
    shift: Shift?,
    tasks: List<ShiftTask>?,
    segment: ShiftsSegment?,
    onCancelClick: () -> Unit,
    onSaveOverride: (ShiftsSegment, ShiftTask?) -> Unit,
    onSaveVisibility: (Shift, Msm2ShiftVisibilityType) -> Unit
) {
    // remember editable segment state
    var currentSegment by remember { mutableStateOf(segment) }
    // Starts from the segment's task and follows the user's pick; it is compared with
    // currentSegment.taskId to decide whether saving is offered.
    var selectedTaskId by remember { mutableStateOf(currentSegment?.taskId) }
    // Passed as the task picker's enabled flag, so it stays false until the user picks a task
    // other than the segment's current one.
    var isTaskPickerExpanded by remember { mutableStateOf(false) }
    var timePickerState by remember {
        mutableStateOf(currentSegment?.let { TimePickerState(it, type) })
    }

    // reset local state when the segment or sheet type changes
    if (currentSegment?.id != segment?.id || timePickerState?.type != type) {
        currentSegment = segment
        timePickerState = currentSegment?.let { TimePickerState(it, type) }
        selectedTaskId = segment?.taskId
        isTaskPickerExpanded = false
    }

    when (type) {
        // Both time types use the same wrapper, and the type held in the state tells start from
        // end.
        Msm2ShiftDetailsSheetType.START_TIME -> TimePicker(timePickerState, onCancelClick, onSaveOverride)
        Msm2ShiftDetailsSheetType.END_TIME -> TimePicker(timePickerState, onCancelClick, onSaveOverride)
        Msm2ShiftDetailsSheetType.TASKS -> {
            MSM2TaskPicker(
                selectedTaskId = selectedTaskId,
                taskOptions = tasks ?: emptyList(),
                enabled = isTaskPickerExpanded,
                onChange = { id: Int ->
                    // exposes intent of user to change tasks, onSave handled by delta check
                    selectedTaskId = id
                    isTaskPickerExpanded = selectedTaskId != currentSegment?.taskId
                },
                onCancelClick = onCancelClick,
                onSaveClick = { task: ShiftTask ->
                    // only save on user confirmed selection - aka onSelect
                    currentSegment?.let { onSaveOverride(it, task) }
                }
            )
        }
        // Uses only the shift, not the segment state, and a null shift makes save a no-op.
        Msm2ShiftDetailsSheetType.VISIBILITY -> {
           Msm2ShiftVisibilityPicker(
               shift = shift,
               onCancelClick = onCancelClick,
               onSaveClick = { shiftToSave: Shift?, visibilityForShift: Msm2ShiftVisibilityType ->
                   shiftToSave?.let { onSaveVisibility(it, visibilityForShift) }
               }
           )
        }
    }
}

/**
 * Saves a segment rebuilt from the time state with a null task, and does nothing when there is no
 * state.
 */
@Composable
private fun TimePicker(
    timeState: TimePickerState?,
    onCancelClick: () -> Unit,
    onSaveOverride: (ShiftsSegment, ShiftTask?) -> Unit
) {
    // shared time picker for start/end time editing
    Msm2SegmentTimePicker(
        state = timeState,
        onCancelClick = onCancelClick,
        onSaveClick = {
            timeState?.let { onSaveOverride(it.createSegmentFromState(), null) }
        }
    )
}
