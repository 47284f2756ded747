/*
 * Renders a debug screen whose controls are bound to four LiveData values from
 * DebugToolsViewModel. Each value is observed as Compose state, and every user action calls a view
 * model setter instead of changing local state. Shown values only change when the view model's
 * LiveData emits again, which triggers recomposition. The preview obtains the view model through
 * Hilt and wraps the screen in a MaterialTheme surface.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Button
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import com.soldavex.core.compose.DlsTextField
import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.partnernet.features.debugtools.models.DebugToolsViewModel

/**
 * Show the MSM debug screen
 */
@Composable
fun MSMDebug(viewModel: DebugToolsViewModel) {
    // observeAsState() with no argument starts from the LiveData's current value, which may be
    // null, so later reads fall back with ?: where a non-null value is needed.
    val legacyShiftEditorEnabled by viewModel.isLegacyShiftEditorEnabled().observeAsState()
    val msm2JsonViewEnabled by viewModel.isMSM2JsonViewEnabled().observeAsState()
    val msmOverrideEnabled by viewModel.isMsmOverrideEnabled().observeAsState()
    val msmEmployeeId by viewModel.getMsmEmployeeId().observeAsState()

    // The focus manager is read during composition so the keyboard Done action can clear focus
    // later from its callback.
    val focusManager = LocalFocusManager.current

    Column(
        modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Legacy Shift Editor
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        // The switch state is passed in as checked, and changes are written back only through
        // the view model setter.
        DebugSwitchRow(
            title = "Legacy Shift Editor",
            caption = "Show link to legacy shift editor",
            checked = legacyShiftEditorEnabled,
            onSwitchChanged = { viewModel.setLegacyShiftEditorEnabled(it) }
        )

        // Schedule JSON view
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        // Works like the row above: the switch shows the observed flag, and toggling it calls only
        // the view model setter.
        DebugSwitchRow(
            title = "Schedule JSON",
            caption = "Show button to view schedule JSON in action sheet",
            checked = msm2JsonViewEnabled,
            onSwitchChanged = { viewModel.setMSM2JsonViewEnabled(it) }
        )

        // MSM EmployeeId Override
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        // Groups the employee id override controls: a title, then the id field and its enable
        // switch.
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = "Msm EmployeeId Override", style = dlsBody())
            Row(
                modifier = Modifier,
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {

                // The text field and the switch share this full-width Box, aligned to its start
                // and end.
                Box(modifier = Modifier.fillMaxWidth().padding(end = 5.dp), contentAlignment = Alignment.TopStart) {

                    // The field is controlled: each keystroke goes to setMsmEmployeeId, and the
                    // displayed text is whatever msmEmployeeId emits next, or empty while it is
                    // null. The field is editable only while the override switch is on.
                    // KeyboardType.Number only selects the keyboard and does not filter the text.
                    DlsTextField(
                        value = msmEmployeeId ?: "",
                        onValueChange = { viewModel.setMsmEmployeeId(it) },
                        modifier = Modifier
                            .background(Color.LightGray)
                            .align(Alignment.CenterStart),
                        enabled = msmOverrideEnabled ?: false,
                        placeholder = {
                            Text("Enter Override Employee Id")
                        },
                        singleLine = true,
                        keyboardOptions = KeyboardOptions(
                            keyboardType = KeyboardType.Number,
                            imeAction = ImeAction.Done
                        ),
                        keyboardActions = KeyboardActions(onDone = { focusManager.clearFocus() }),
                    )

                    // A null override flag shows as off. Toggling calls setMsmEmployeeIdEnabled,
                    // which this screen then sees through isMsmOverrideEnabled.
                    Switch(
                        checked = msmOverrideEnabled ?: false,
                        onCheckedChange = { viewModel.setMsmEmployeeIdEnabled(it) },
                        modifier = Modifier.align(Alignment.CenterEnd),
                        colors = SwitchDefaults.colors(
                            checkedThumbColor = DlsColor.RedVelvet,
                        )
                    )
                }
            }
        }
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())

        // Clearing the MSM location asks for no confirmation, and this screen shows no location
        // state that would reflect the change.
        Button(
            onClick = { viewModel.clearMSMLocation() }
        ) {
            Text("Clear MSM Location")
        }
    }
}

@Preview()
@Composable
fun MSMDebugPreview() {
    // The preview gets its view model from Hilt instead of a hand-made instance.
    val viewModel = hiltViewModel<DebugToolsViewModel>()

    MaterialTheme {
        Surface(color = MaterialTheme.colors.background) {
            MSMDebug(viewModel)
        }
    }
}
