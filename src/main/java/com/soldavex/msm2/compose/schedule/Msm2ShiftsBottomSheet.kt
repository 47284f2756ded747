/*
 * Draws one of several sheet bodies chosen by the sheet type, and keeps any selection in progress
 * in local state until Save. Nothing is changed here: Save, Cancel and action taps each emit one
 * event, and the receiver applies it. Tag and highlight selections are remembered per shift, so
 * opening the sheet for another shift starts from that shift's saved values.
 */
package com.soldavex.msm2.compose.schedule

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Checkbox
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.PADDINGS
import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.styles.dlsSubCaption
import com.soldavex.core.extensions.hebClickable
import com.soldavex.msm2.R
import com.soldavex.msm2.UseCaseActionSheetActions
import com.soldavex.msm2.UseCaseShiftActivityAssignment
import com.soldavex.msm2.compose.schedule.details.Msm2ShiftVisibilityPicker
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.models.shiftsettings.Highlight
import com.soldavex.msm2.models.shiftsettings.Tag
import com.soldavex.msm2.uievent.Msm2BottomSheetUiEvent

/**
 * The content of the schedule's bottom sheet for [state]; every choice goes out as a
 * [Msm2BottomSheetUiEvent]. [shifts] are the day's shifts (activity slots and their candidates).
 */
@Composable
fun Msm2ShiftsBottomSheet(
    state: Msm2BottomSheetState,
    selectedTab: ShiftRowType?,
    shifts: List<Shift>,
    tagOptions: List<Tag>,
    highlightOptions: List<Highlight>,
    onEvent: (Msm2BottomSheetUiEvent) -> Unit
) {
    val shift = state.shift
    Column(
        Modifier
            .verticalScroll(rememberScrollState())
            .padding(PADDINGS.paddingMedium)
    ) {
        when (state.bottomSheetType) {
            // ACTIONS without a shift draws nothing.
            MSM2BottomSheetPickerType.ACTIONS -> shift?.let {
                Text(stringResource(R.string.msm2_action_prompt), style = dlsBodyBold())
                // The listed actions depend on the shift and the tab. CANCEL becomes the plain
                // cancel event, and every other action is sent with its value.
                UseCaseActionSheetActions.getShiftActionSheetActions(it, selectedTab).forEach { action ->
                    SheetRow(it.getTextForActionSheetAction(action)) {
                        onEvent(
                            if (action == UseCaseActionSheetActions.ShiftActionSheetAction.CANCEL) Msm2BottomSheetUiEvent.OnCancelClick
                            else Msm2BottomSheetUiEvent.OnShiftActionClick(action)
                        )
                    }
                }
            }
            MSM2BottomSheetPickerType.TAGS -> {
                // Starts from the ids of the shift's current tags and resets when the shift
                // changes; ticking only edits this set, for example {1, 3} with 3 unticked and 2
                // ticked becomes {1, 2}, and nothing is sent before Save.
                val selected = remember(shift) { mutableStateOf(shift?.shiftTags?.map { it.id }.orEmpty().toSet()) }
                Text(stringResource(R.string.msm2_tags), style = dlsBodyBold())
                tagOptions.forEach { tag ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(
                            checked = tag.id in selected.value,
                            onCheckedChange = { selected.value = if (it) selected.value + tag.id else selected.value - tag.id }
                        )
                        Text(tag.name, style = dlsSubCaption())
                    }
                }
                // Save sends the tagOptions whose ids are selected, in tagOptions order, so a tag
                // on the shift that is not among the options is not sent.
                SaveAndCancel(onEvent) { onEvent(Msm2BottomSheetUiEvent.OnSaveTags(tagOptions.filter { it.id in selected.value })) }
            }
            MSM2BottomSheetPickerType.HIGHLIGHTS -> {
                // Preselects the option whose colorCode matches the shift's highlight code; with
                // no match or no shift it stays null, which selects the "-" row.
                val selected = remember(shift) { mutableStateOf(highlightOptions.firstOrNull { it.colorCode == shift?.highlightCode }) }
                Text(stringResource(R.string.msm2_highlights), style = dlsBodyBold())
                (listOf(null) + highlightOptions).forEach { highlight ->
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        // The null entry placed before the options stands for no highlight, so
                        // saving with "-" selected sends null.
                        RadioButton(selected = selected.value == highlight, onClick = { selected.value = highlight })
                        Text(highlight?.getName() ?: "-", style = dlsSubCaption())
                    }
                }
                SaveAndCancel(onEvent) { onEvent(Msm2BottomSheetUiEvent.OnSaveHighlight(selected.value)) }
            }
            MSM2BottomSheetPickerType.ACTIVITY_SELECTION -> ActivitySelection(state, shifts, onEvent)
            // A null shift passed to Save becomes a plain cancel event.
            MSM2BottomSheetPickerType.SHIFT_VISIBILITY -> Msm2ShiftVisibilityPicker(
                shift = shift,
                onCancelClick = { onEvent(Msm2BottomSheetUiEvent.OnCancelClick) },
                onSaveClick = { shiftToSave, type ->
                    onEvent(shiftToSave?.let { Msm2BottomSheetUiEvent.OnSaveShiftVisibility(it, type) } ?: Msm2BottomSheetUiEvent.OnCancelClick)
                }
            )
            MSM2BottomSheetPickerType.DEBUG -> {
                // Joins the id, the name and the segments; without a shift the text is empty.
                Text(shift?.let { "${it.id} ${it.fullName} ${it.shiftSegments}" } ?: "", style = dlsSubCaption())
                SheetRow(stringResource(R.string.msm2_close)) { onEvent(Msm2BottomSheetUiEvent.OnCancelClick) }
            }
        }
    }
}

/**
 * From an empty activity slot (a picked activity and number, no shift): the shifts that may fill
 * it. From a shift's action sheet: every activity slot the shift may move to. Either way the
 * choice replaces the slot's current shift.
 */
@Composable
private fun ActivitySelection(state: Msm2BottomSheetState, shifts: List<Shift>, onEvent: (Msm2BottomSheetUiEvent) -> Unit) {
    val shift = state.shift
    // Activities are derived from the day's shifts; a null list becomes empty and offers no slots.
    val activities = UseCaseShiftActivityAssignment.getActivityList(shifts).orEmpty()
    // Every choice sends the slot, the shift to place and the shift now in that slot, which is
    // found from all shifts and the lane assignment stored on the sheet state.
    fun assign(activity: ActivitySetting, number: Int, newShift: Shift) = onEvent(
        Msm2BottomSheetUiEvent.OnSaveActivityToShift.AssignShiftToActivity(
            activity, number, newShift,
            UseCaseShiftActivityAssignment.getShiftAssignedToActivity(shifts, activity, number, state.selectedActivityLaneAssignment)
        )
    )
    if (shift == null) {
        // With no shift and no picked slot the body stays empty; the early return also skips the
        // cancel row at the end.
        val (activity, number) = state.selectedActivityAndNumber ?: return
        Text(stringResource(R.string.msm2_shift_activity_add_partner_title), style = dlsBodyBold())
        // Candidates exclude ended, hidden and removed shifts; a shift already placed in another
        // slot is still listed.
        val candidates = shifts.filter { !it.isEnded && !it.hidden && !it.removed }
        if (candidates.isEmpty()) Text(stringResource(R.string.msm2_shift_activity_add_partner_no_shifts), style = dlsSubCaption())
        candidates.forEach { SheetRow(it.fullName) { assign(activity, number, it) } }
    } else {
        Text(stringResource(R.string.msm2_select_an_activity_title), style = dlsBodyBold())
        // Each activity offers slots 1 through its quantity, so a quantity of 3 gives rows "name
        // 1", "name 2" and "name 3", and a quantity below 1 gives none.
        activities.forEach { activity ->
            (1..activity.quantity.toInt()).forEach { number -> SheetRow("${activity.name} $number") { assign(activity, number, shift) } }
        }
    }
    // Offered in both modes.
    SheetRow(stringResource(R.string.msm2_cancel)) { onEvent(Msm2BottomSheetUiEvent.OnCancelClick) }
}

/**
 * Cancel sends the shared cancel event, while Save runs the caller's lambda, which builds its own
 * event from the local selection.
 */
@Composable
private fun SaveAndCancel(onEvent: (Msm2BottomSheetUiEvent) -> Unit, onSave: () -> Unit) {
    Row(Modifier.fillMaxWidth()) {
        TextButton(onClick = { onEvent(Msm2BottomSheetUiEvent.OnCancelClick) }) { Text(stringResource(R.string.msm2_cancel)) }
        TextButton(onClick = onSave) { Text(stringResource(R.string.msm2_save)) }
    }
}

/**
 * One tappable text row with a divider under it, used for actions, candidates and slots.
 */
@Composable
private fun SheetRow(text: String, onClick: () -> Unit) {
    Text(
        text,
        style = dlsSubCaption(),
        modifier = Modifier
            .fillMaxWidth()
            .hebClickable(onClick = onClick)
            .padding(vertical = PADDINGS.paddingMedium)
    )
    Divider()
}
