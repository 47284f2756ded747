package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.soldavex.core.compose.PickerHeader
import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.styles.dlsCaption
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.models.ShiftTask

/**
 * The MSM2 TaskPicker lets users pick one of their tasks in a given day
 * @param selectedTaskId id of the task that is currently selected
 * @param taskOptions list of tasks the user can pick from
 * @param enabled boolean representing if the save button should be enabled
 * @param onChange callback for when the user select on a task
 * @param onCancelClick callback for when the user clicks on cancel
 * @param onSaveClick callback for when the user clicks on save
 */
@Composable
fun MSM2TaskPicker(
    selectedTaskId: Int?,
    taskOptions: List<ShiftTask>,
    enabled: Boolean,
    onChange: (Int) -> Unit,
    onCancelClick: () -> Unit,
    onSaveClick: (ShiftTask) -> Unit
) {
    Column {
        // Cancel is handled by the header; this picker never dismisses itself.
        PickerHeader(stringResource(R.string.msm2_pick_a_task), onCancelClick)
        // weight(1f) lets the list take only the height left over, so the save button below always
        // stays on screen however many tasks there are.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().weight(1f)
        ) {
            // Keying by id keeps each row's identity across list changes; ids must be unique
            // within taskOptions, as LazyColumn requires distinct keys.
            items(taskOptions, key = { it.id }) {
                Row(
                    modifier = Modifier
                        .height(40.dp)
                        .padding(horizontal = 24.dp, vertical = 2.dp)
                        .hebClickable(onClick = { onChange(it.id) }),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // fillMaxWidth with weight(1f) lets the name take all space not used by the
                    // fixed-width trailing elements.
                    Text(
                        text = it.name,
                        style = dlsCaption(),
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f)
                    )
                    // The 24dp spacer matches the default Material Icon size, so names stay
                    // aligned whether or not a row shows the check mark.
                    if (selectedTaskId == null || selectedTaskId != it.id) {
                        Spacer(modifier = Modifier.width(24.dp))
                    } else {
                        Icon(
                            imageVector = Icons.Filled.Check,
                            contentDescription = "Selected"
                        )
                    }
                    // Trailing gap applies to every row, keeping the check mark off the edge.
                    Spacer(modifier = Modifier.width(10.dp))
                }
            }
        }
        Column(modifier = Modifier.padding(horizontal = 20.dp, vertical = 0.dp)) {
            Spacer(modifier = Modifier.height(16.dp))
            DlsButton(
                stringResource(R.string.msm2_save),
                Modifier.fillMaxWidth(),
                enabled,
                onClick = {
                    // Precondition: when enabled, selectedTaskId must equal the id of some entry
                    // in taskOptions; first throws NoSuchElementException if none matches,
                    // including when it is null.
                    onSaveClick(taskOptions.first { it.id == selectedTaskId })
                }
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}


// Preview of the MSM2 Task Picker; Immutable data to display a list of tasks
@Composable
@Preview(
    name = "MSM2 Task Prefs Test",
    showBackground = true,
)
/**
 * Shows a selected first row with save disabled.
 */
fun MSM2TaskPickerPreview() {
    val tasks =
        listOf(
            ShiftTask(123, "Bagger"),
            ShiftTask(123, "Bagger"),
        )
    MSM2TaskPicker(
        selectedTaskId = tasks.first().id,
        taskOptions = tasks,
        enabled = false,
        onChange = {},
        onCancelClick = {},
        onSaveClick = {}
    )
}
