/*
 * Renders the shift details screen as one vertically scrolling column. From top to bottom it shows
 * a header with the profile photo, name and a progress action, the shift's segments inside a card,
 * the editor footer buttons, the notes and the visibility section. The caller owns all shift and
 * edit state: this composable only reads flags such as isEditing and isSaveEnabled and forwards
 * user actions through callbacks. Its only local state is notesFocused, which enlarges the bottom
 * spacer and triggers a delayed scroll while notes are focused, and useShiftEditor, which chooses
 * between the two editors.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Warning
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.soldavex.core.compose.dlsbutton.DlsButton
import com.soldavex.core.compose.dlsbutton.DlsButtonNegative
import com.soldavex.core.compose.dlsbutton.DlsButtonSecondary
import com.soldavex.core.compose.dlscard.DlsCard
import com.soldavex.core.compose.dlscard.DlsCardType
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsCaptionBold
import com.soldavex.core.compose.styles.dlsTitle3
import com.soldavex.core.compose.styles.dlsTitle3Light
import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseScheduleOverrides
import com.soldavex.msm2.compose.schedule.row.ShiftButton
import com.soldavex.msm2.compose.shifteditor.MSM2ShiftEditor
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@Composable
fun Msm2ShiftDetailsContent(
    shift: Shift?,
    segments: List<ShiftsSegment>?,
    validation: UseCaseScheduleOverrides.ScheduleOverrideValidation?,
    canEdit: Boolean,
    isReadOnly: Boolean,
    isEditing: Boolean,
    isSaveEnabled: Boolean,
    onEditEnabled: () -> Unit,
    onResetEdits: () -> Unit,
    onEditTask: (ShiftsSegment) -> Unit,
    onEditVisibility: () -> Unit,
    onSaveShiftNotes: (Shift, String) -> Unit,
    onProgressShift: (Shift) -> Unit,
    onUpdateSchedule: () -> Unit,
    onShiftEdited: (List<ShiftsSegment>) -> Unit
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    var notesFocused by remember { mutableStateOf(false) }
    // Starts as true. It selects both which editor renders inside the card and whether
    // MSM2ShiftEditorButtons appears under it.
    var useShiftEditor by remember{ mutableStateOf(true) }

    val scope = rememberCoroutineScope()
    val scrollState = rememberScrollState()
    // Gates the progress button, the Edit Shift button and visibility editing. For example,
    // canEdit=true with isReadOnly=true gives false. Notes receive canEdit alone, so they can stay
    // editable when the screen is read-only.
    val showActions = canEdit && !isReadOnly

    Column(
        modifier = Modifier
            .padding(PADDINGS.paddingLarge)
            .verticalScroll(scrollState)
            .pointerInput(Unit) {
                // A tap anywhere on the column clears focus with force=true, which drops focus
                // from the notes field.
                detectTapGestures(
                    onTap = {
                        focusManager.clearFocus(true)
                    }
                )
            }
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // Coil loads the photo with hardware bitmaps disabled and a crossfade. When shift is
            // null, the request data is null.
            AsyncImage(
                model = ImageRequest
                    .Builder(context)
                    .data(shift?.profileImageUrl)
                    .allowHardware(false)
                    .crossfade(true)
                    .build(),
                contentDescription = "Profile Photo",
                modifier = Modifier
                    .clip(CircleShape)
                    .size(50.dp),
                contentScale = ContentScale.Crop
            )
            Spacer(Modifier.width(PADDINGS.paddingLarge))
            Text(
                text = shift?.fullName ?: "",
                modifier = Modifier.width(150.dp),
                style = dlsTitle3()
            )

            Spacer(Modifier.width(PADDINGS.paddingLarge))

            // The shift-over state is detected by comparing the localized action string with the
            // msm2_shift_over_text resource. On a match, red static text replaces the button. When
            // shift is null the comparison is false, so the showActions branch runs with empty
            // button text.
            if (shift?.getActionString(context) == stringResource(R.string.msm2_shift_over_text)) {
                Text(
                    text = shift.getActionString(context),
                    modifier = Modifier.fillMaxWidth(),
                    textAlign = TextAlign.Center,
                    style = dlsTitle3Light().copy(color = DlsColor.RedVelvet)
                )
            } else if (showActions) {
                // The button is disabled while editing, so the shift cannot be progressed
                // mid-edit. A click does nothing when shift is null.
                ShiftButton(
                    text = shift?.getActionString(context) ?: "",
                    color = shift?.displayTime?.nextSegmentTimeColor,
                    enabled = !isEditing
                ) {
                    shift?.let(onProgressShift)
                }
            }

        }
        Spacer(Modifier.height(PADDINGS.paddingLarge))

        DlsCard(
            modifier = Modifier.padding(0.dp),
            type = DlsCardType.SMALL
        ) {
            if(useShiftEditor){
                // With the new editor, a null segments list leaves the card empty. The legacy
                // editor receives the nullable list as-is.
                segments?.let {
                    MSM2ShiftEditor(
                        date = shift?.startDateAsDate,
                        segments = it,
                        isEditing = isEditing,
                        onChange = onShiftEdited
                    ){ task ->
                        onEditTask(task)
                    }
                }
            }else{
                MSM2LegacyShiftEditor(
                    list = segments,
                    editable = isEditing,
                    validation = validation,
                    onEditTask = onEditTask,
                    onEditStartTime = {  },
                    onEditEndTime = {  }
                )
            }
        }
        if(useShiftEditor){
            // Footer buttons appear only with the new editor. The trailing lambda is
            // clearKeyboardFocus, which runs before edit mode is enabled.
            MSM2ShiftEditorButtons(
                validation = validation,
                isEditing = isEditing,
                showEdit = showActions,
                isSaveEnabled = isSaveEnabled,
                onEditEnabled = onEditEnabled,
                onResetEdits = onResetEdits,
                onUpdateSchedule = onUpdateSchedule,
            ) {
                focusManager.clearFocus(true)
            }
        }

        // Notes editability follows canEdit rather than showActions. onShowKeyboard reports focus
        // changes, and saving forwards the text only when shift is non-null.
        Msm2Notes(
            notes = shift?.shiftNotes ?: "",
            editable = canEdit,
            onShowKeyboard = { focused ->
                notesFocused = focused
                if (focused) {
                    // After a short delay, scroll close to the bottom of the content
                    scope.launch {
                        // maxValue is read only after the delay, once recomposition has swapped in
                        // the taller 210dp bottom spacer, so the target reflects the extended
                        // content.
                        delay(500)
                        // The target is 80 px above the end. ScrollState.scrollTo clamps to the
                        // range 0..maxValue, so content shorter than 80 px of scroll range just
                        // scrolls to the top.
                        scrollState.scrollTo(scrollState.maxValue - 80)
                    }
                }
            },
            onSave = { notes ->
                shift?.let { onSaveShiftNotes(it, notes) }
            },
            focusManager = focusManager
        )

        Spacer(Modifier.height(PADDINGS.paddingSmall))

        // Visibility editing uses showActions, so unlike notes it is disabled in read-only mode.
        Msm2ShiftVisibility(
            shift = shift,
            canEdit = showActions,
            onEdit = onEditVisibility,
            clearKeyboardFocus = {
                focusManager.clearFocus(true)
            }
        )

        // While notes are focused, the taller spacer gives the column enough scroll range to lift
        // the notes above the keyboard. It shrinks back when focus leaves.
        if (notesFocused) {
            Spacer(Modifier.height(210.dp))
        } else {
            Spacer(Modifier.height(PADDINGS.paddingLarge))
        }
    }
}

/**
 * Footer below the shift editor.
 * While editing, shows the validation message with Cancel/Save buttons; otherwise an Edit Shift button.
 */
@Composable
fun MSM2ShiftEditorButtons(
    validation: UseCaseScheduleOverrides.ScheduleOverrideValidation?,
    isEditing: Boolean = false,
    showEdit: Boolean = false,
    isSaveEnabled: Boolean = false,
    onEditEnabled: () -> Unit,
    onResetEdits: () -> Unit,
    onUpdateSchedule: () -> Unit,
    clearKeyboardFocus: () -> Unit,
) {

    // While editing, the Edit Shift button is hidden whatever showEdit is. The validation row is
    // shown only when a validation result exists.
    if (isEditing) {
        if (validation != null) {
            Row(
                modifier = Modifier.padding(horizontal = 40.dp, vertical = 5.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Blocking errors use the Info icon and non-blocking ones use Warning. The icon
                // and the text share validation.color.
                Icon(
                    imageVector = if (validation.isBlockingError) Icons.Filled.Info else Icons.Filled.Warning,
                    contentDescription = "Error",
                    tint = Color(validation.color)
                )
                Text(
                    text = validation.message,
                    color = Color(validation.color),
                    textAlign = TextAlign.Center,
                    style = dlsCaptionBold()
                )
            }
        }
        // Equal weights split the row width evenly between Cancel and Save. Cancel is always
        // enabled, while Save follows isSaveEnabled.
        Row(modifier = Modifier.fillMaxWidth()) {
            DlsButtonNegative(
                buttonText = stringResource(R.string.msm2_cancel),
                onClick = onResetEdits,
                modifier = Modifier.weight(1f)
            )
            DlsButton(
                text = stringResource(R.string.msm2_save),
                modifier = Modifier.weight(1f),
                enabled = isSaveEnabled,
                onClick = onUpdateSchedule
            )
        }
    } else if (showEdit) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center
        ) {
            // Focus is cleared before onEditEnabled, so the notes keyboard is dismissed before the
            // editor switches into editing.
            DlsButtonSecondary(
                text = stringResource(R.string.msm2_edit_shift),
                onClick = {
                    clearKeyboardFocus()
                    onEditEnabled.invoke()
                },
            )
        }
    }
}
