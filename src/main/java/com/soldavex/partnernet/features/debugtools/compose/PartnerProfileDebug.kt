/*
 * Builds a Compose debug panel where a tester switches partner profile health features on or off
 * and overrides the values they use. Each composable reads LiveData from DebugToolsViewModel
 * through observeAsState and sends every edit back through the model's setters. No UI state is
 * kept locally, so each row redraws when the model emits again. Each text field is enabled only
 * when its matching switch value is true. A null LiveData value, which is what observeAsState
 * gives before the first emission, is shown as false or as an empty string.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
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
import com.soldavex.core.compose.styles.dlsFootnote
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.partnernet.features.debugtools.models.DebugToolsViewModel

@Composable
fun PartnerProfileDebug(model: DebugToolsViewModel) {
    // Holds null until the LiveData first emits, and that possibly null value is passed to the
    // switch row unchanged.
    val isPartnerProfileHealthEnabled = model.partnerProfileHealthEnabled.observeAsState()

    Column(modifier = Modifier.padding(horizontal = 16.dp, vertical = 16.dp)) {
        DebugSwitchRow(
            title = "Partner Profile Health",
            caption = "Switch to show partner profile health benefits",
            checked = isPartnerProfileHealthEnabled.value
        ) {
            // The new state goes to the model, and the switch shows it only once the model's
            // LiveData emits it back.
            model.setPartnerProfileHealth(it)
        }
        // The same divider follows each of the three rows, so every section gets equal vertical
        // spacing.
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        ProfileHealthEmployeeIdRow(viewModel = model)
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
        PartnerProfileImageModalReminderRow(viewModel = model)
        Divider(Modifier.padding(horizontal = 0.dp, vertical = 5.dp).fillMaxWidth())
    }
}

@Composable
fun ProfileHealthEmployeeIdRow(viewModel: DebugToolsViewModel) {
    val focusManager = LocalFocusManager.current
    // A missing value counts as false, so the switch starts off and the ID field starts disabled
    // until the override flag is set.
    val enabled = viewModel.isHealthEmployeeIdOverrideEnabled.observeAsState().value ?: false
    // Left as State rather than unwrapped, so the text field reads the latest value on each
    // recomposition.
    val healthEmployeeId = viewModel.healthEmployeeId.observeAsState()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Bottom
    ) {
        Column(verticalArrangement = Arrangement.Center) {
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "Health Employee ID Override", style = dlsBody())
            }
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Text(text = "(ONLY applies to Partner Profile Health view)", style = dlsFootnote())
            }

            // The shown text comes from the model, not from local state, so each keystroke goes
            // through setHealthEmployeeId and appears only after the LiveData emits it. Until then
            // the field shows an empty string and its placeholder.
            DlsTextField(
                value = healthEmployeeId.value ?: "",
                onValueChange = { viewModel.setHealthEmployeeId(it) },
                modifier = Modifier.background(color = Color.LightGray),
                enabled = enabled,
                placeholder = { Text(text = "Employee ID") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        focusManager.clearFocus()
                    }
                ),
                singleLine = true
            )
        }

        // This switch feeds the same flag that the text field uses for its enabled state, so
        // switching it off locks the ID input.
        Switch(
            checked = enabled,
            onCheckedChange = { viewModel.setHealthEmployeeIdOverrideEnabled(it) },
            colors = SwitchDefaults.colors(checkedThumbColor = DlsColor.RedVelvet)
        )
    }
}

@Composable
fun PartnerProfileImageModalReminderRow(viewModel: DebugToolsViewModel) {
    val focusManager = LocalFocusManager.current
    // The raw, possibly null state goes to the switch row, while the non-null enabled value below
    // gates both number fields.
    val reminderEnabled = viewModel.profileImageReminderEnabled.observeAsState()
    val enabled = reminderEnabled.value ?: false
    // Frequency and total times are observed as strings and shown as typed, with no number parsing
    // in this view.
    val frequency = viewModel.imageModalReminderFrequency.observeAsState()
    val totalTimes = viewModel.imageModalReminderTotalTimes.observeAsState()

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        // Top alignment keeps the switch row and the two input rows stacked from the top of the
        // row.
        Column(verticalArrangement = Arrangement.Top) {
            DebugSwitchRow(
                title = "Partner Profile Image",
                caption = "Switch to show modal requesting partner to set/add a profile image",
                checked = reminderEnabled.value
            ) {
                viewModel.setPartnerProfileImageReminder(it)
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                // The weight lets the label take all the spare width, which pushes the text field
                // to the right edge.
                Text(
                    text = "Frequency: ",
                    modifier = Modifier.weight(1f),
                    style = dlsSubCaption()
                )
                // A Number keyboard is only a hint to the input method, so any text that reaches
                // onValueChange is passed to the setter as is. Done clears focus so the keyboard
                // goes away.
                DlsTextField(
                    value = frequency.value ?: "",
                    onValueChange = { viewModel.setImageModalReminderFrequency(it) },
                    modifier = Modifier.background(color = Color.LightGray),
                    enabled = enabled,
                    placeholder = { Text(text = "Frequency") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = true
                )
            }
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Bottom
            ) {
                Text(
                    text = "Total Times: ",
                    modifier = Modifier.weight(1f),
                    style = dlsSubCaption()
                )
                // Shares the reminder switch's enabled flag with the frequency field, so switching
                // the reminder off locks both inputs together.
                DlsTextField(
                    value = totalTimes.value ?: "",
                    onValueChange = { viewModel.setImageModalReminderTotalTimes(it) },
                    modifier = Modifier.background(color = Color.LightGray),
                    enabled = enabled,
                    placeholder = { Text(text = "Total Times") },
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(
                        onDone = { focusManager.clearFocus() }
                    ),
                    singleLine = true
                )
            }
        }
    }
}

@Composable
@Preview(showBackground = true)
fun PartnerProfileDebugPreview() {
    // The preview gets the model through Hilt instead of building one, then wraps the panel in
    // MaterialTheme and a Surface so the theme's background colour is drawn behind it.
    val model = hiltViewModel<DebugToolsViewModel>()
    MaterialTheme {
        Surface(color = MaterialTheme.colors.background) {
            PartnerProfileDebug(model)
        }
    }
}
