/*
 * Shows a "Notes:" caption row with a Save button that appears only after the note text changes,
 * above a note editor bound to the same text state. An edit sets showSave through onStatusChange.
 * Pressing Save passes the current text to onSave, clears focus, reports the keyboard as hidden
 * and hides the button again.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.NoteEditor
import com.soldavex.core.compose.dlsbutton.DlsTextButton
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold

@Composable
fun Msm2Notes(notes: String, editable: Boolean, onShowKeyboard: (Boolean) -> Unit, onSave: (String) -> Unit, focusManager: FocusManager) {
    // Remembered without a key, so it holds the first notes value; a later notes argument does not
    // replace text already being edited.
    val textState = remember { mutableStateOf(TextFieldValue(notes)) }
    var showSave by remember { mutableStateOf(false) }
    Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Bottom, modifier = Modifier.fillMaxWidth().padding(0.dp).height(36.dp)) {
        Text(
            text = "Notes:",
            modifier = Modifier
                .weight(1f)
                .padding(horizontal = 0.dp, vertical = PADDINGS.paddingSmall),
            style = dlsCaptionBold(),
        )
        Box(modifier = Modifier.padding(0.dp), contentAlignment = Alignment.CenterEnd) {
            // The save button only appears once the note has been edited
            if (showSave) {
                // The text is saved before focus is cleared; resetting showSave last keeps the
                // button hidden until the next edit.
                DlsTextButton(
                    modifier = Modifier.padding(0.dp),
                    onClick = {
                        onSave(textState.value.text)
                        focusManager.clearFocus(force = true)
                        onShowKeyboard(false)
                        showSave = false
                    },
                ) { Text("Save") }
            }
        }
    }
    // The editor writes into textState, so Save reads the latest edited text from it.
    NoteEditor(
        status = textState,
        isUpdatable = editable,
        modifier = Modifier.onFocusChanged {
            // Only gaining focus is reported here; in this composable, onShowKeyboard(false) comes
            // only from Save.
            if (it.isFocused) {
                onShowKeyboard(it.isFocused)
            }
        },
        onStatusChange = { showSave = true },
    )
}
