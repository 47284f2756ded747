/*
 * Shows a time picker for a segment's start or end time, with an optional active/inactive switch
 * and a save button. Edits are written straight into the mutable TimePickerState. Any switch or
 * time change sets saveEnabled, which unlocks the save button. Saving and cancelling go only to
 * the caller's callbacks. When state is null, the header reads as end time, the switch and picker
 * are hidden, and save stays disabled.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.PickerHeader
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.msm2.R
import com.soldavex.msm2.compose.TimePicker

@Composable
fun Msm2SegmentTimePicker(
    state: TimePickerState?,
    onCancelClick: () -> Unit,
    onSaveClick: () -> Unit,
) {
    // Only START_TIME picks the start header; any other type, or a null state, shows the end-time
    // header.
    val header = if (state?.type == Msm2ShiftDetailsSheetType.START_TIME) {
        stringResource(R.string.msm2_segment_start_time)
    } else {
        stringResource(R.string.msm2_segment_end_time)
    }

    Column(
        modifier = Modifier.padding(PADDINGS.paddingLarge),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        PickerHeader(
            header = header,
            onCancelClick = onCancelClick,
        )
        // Comparing with true treats a null state as false, so the switch is skipped.
        if (state?.showActiveSwitch == true) {
            // Toggling enables save even if the switch is set back to its first value.
            Msm2SegmentActiveSwitch(
                active = state.isActive,
                taskName = state.taskName,
                onCheckedChanged = {
                    state.isActive = it
                    state.saveEnabled = true
                })
        }
        if (state != null) {
            // Minutes go straight into state.sliderMinutes, and every change enables save.
            TimePicker(
                time = state.sliderMinutes,
                onTimeChanged = {
                    state.sliderMinutes = it
                    state.saveEnabled = true
                },
            )
        }
        Spacer(modifier = Modifier.height(20.dp))
        // Stays disabled until an edit sets saveEnabled.
        DlsButton(
            text = stringResource(id = R.string.msm2_save),
            modifier = Modifier.fillMaxWidth(),
            enabled = state?.saveEnabled == true,
            onClick = onSaveClick,
        )
    }
}

/**
 * Has no layout of its own, so the switch, label and spacer are placed by the caller's Column
 * here.
 */
@Composable
fun Msm2SegmentActiveSwitch(active: Boolean, taskName: String? = "", onCheckedChanged: (Boolean) -> Unit) {
    val text = if (active) {
        R.string.msm2_segment_active
    } else {
        R.string.msm2_segment_inactive
    }
    Switch(
        checked = active,
        onCheckedChange = { onCheckedChanged(it) }
    )
    // A null taskName is passed as "", so the format argument is never null.
    Text(
        text = stringResource(text, taskName ?: ""),
        style = dlsBodyBold(),
    )
    Spacer(modifier = Modifier.height(30.dp))
}
