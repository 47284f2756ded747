/*
 * Builds the shift details screen from two view models. It observes each LiveData it needs as
 * Compose state, and while either view model reports loading it shows only a loading animation.
 * Otherwise it shows a modal bottom sheet layout: the body is the details content, and the sheet
 * is an editor whose mode is start time, tasks or visibility. Local remembered state holds the
 * sheet's mode and its chosen segment, and a local toggle function sets them and then shows or
 * hides the sheet. Edit callbacks go to the details model, and schedule, notes and visibility
 * saves go through the main model.
 */
package com.soldavex.msm2.compose.schedule.details

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.tooling.preview.Preview
import com.soldavex.core.compose.LoadingAnimation
import com.soldavex.core.compose.theme.AppTheme
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.models.MSM2ShiftDetailsViewModel
import com.soldavex.msm2.models.MSM2ViewModel
import com.soldavex.msm2.models.shiftsResponse.ShiftsSegment
import kotlinx.coroutines.launch

/**
 * Both view models are nullable, so the preview can pass null. In that case every observed state
 * below is null, and each read falls back to null or false.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun Msm2ShiftDetails(
    model: MSM2ViewModel?,
    detailsModel: MSM2ShiftDetailsViewModel?,
    isReadOnly: Boolean?
) {
    // This is the segment the task sheet works on. It is cleared to null on cancel, on save and
    // when the visibility sheet opens.
    val segmentState = remember { mutableStateOf<ShiftsSegment?>(null) }
    // This starts as START_TIME and changes only when a non-null type is passed to the toggle.
    // Hiding keeps the last type, so the sheet content stays the same while it closes.
    val sheetTypeState = remember { mutableStateOf(Msm2ShiftDetailsSheetType.START_TIME) }

    val shiftLiveData = detailsModel?.shift
    // The observer is created only when the details model is non-null; otherwise the state itself
    // is null.
    val shiftState = shiftLiveData?.observeAsState()

    val tasksLiveData = detailsModel?.shiftTasks
    val tasksState = tasksLiveData?.observeAsState()

    val segmentsLiveData = detailsModel?.overrideSegments
    val segmentsState = segmentsLiveData?.observeAsState()

    val validationLiveData = detailsModel?.overrideValidation
    val validationState = validationLiveData?.observeAsState()

    val editingLiveData = detailsModel?.isEditing
    val editingState = editingLiveData?.observeAsState()

    val editingEnabledLiveData = detailsModel?.isEditingEnabled
    val editingEnabledState = editingEnabledLiveData?.observeAsState()

    val saveEnabledLiveData = detailsModel?.isSaveEnabled
    val saveEnabledState = saveEnabledLiveData?.observeAsState()

    // Here loading is read through a function call on the main model, unlike the details model's
    // property.
    val isLoadingLiveData = model?.isLoading()
    val isLoadingState = isLoadingLiveData?.observeAsState()

    // Loading state of the details model
    val sheetStateLiveData = detailsModel?.isLoading
    // This is the details model's loading flag, kept apart from the main model's flag in the check
    // below.
    val sheetState = sheetStateLiveData?.observeAsState()
    // With skipHalfExpanded set, show() moves the sheet straight from hidden to fully expanded.
    val modalSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = true
    )
    // show() and hide() on the sheet state are suspend functions, so they run in this
    // composition-bound scope.
    val coroutineScope = rememberCoroutineScope()
    // Hides the sheet when no type is given, otherwise shows it with that type
    fun toggleBottomSheet(
        segment: ShiftsSegment? = null,
        type: Msm2ShiftDetailsSheetType? = null
    ) {
        // The segment is overwritten even with null, so a call with no arguments both clears the
        // segment and hides the sheet.
        segmentState.value = segment
        type?.let { sheetTypeState.value = it }
        // The segment and type are set synchronously before the launch, so the sheet content
        // already shows the new mode when the show animation begins.
        coroutineScope.launch {
            if (type == null) {
                modalSheetState.hide()
            } else {
                modalSheetState.show()
            }
        }
    }

    // Either loading flag replaces the whole layout, sheet included. The sheet state is remembered
    // above this branch, so it outlives the swap.
    if (isLoadingState?.value == true || sheetState?.value == true) {
        LoadingAnimation()
    } else {
        ModalBottomSheetLayout(
            sheetContent = {
                val sheetType = sheetTypeState.value
                val shiftValue = shiftState?.value
                val taskValue = tasksState?.value
                val segmentValue = segmentState.value
                Msm2ShiftDetailsBottomSheet(
                    type = sheetType,
                    shift = shiftValue,
                    tasks = taskValue,
                    segment = segmentValue,
                    onCancelClick = {
                        toggleBottomSheet()
                    },
                    onSaveOverride = { segment, task ->
                        when (task) {
                            // A null task picks the single-argument overload; otherwise the
                            // segment and task are both passed.
                            null -> detailsModel?.addShiftOverride(segment)
                            else -> detailsModel?.addShiftOverride(segment, task)
                        }
                        toggleBottomSheet()
                    },
                    onSaveVisibility = { shift, visibilityType ->
                        if (detailsModel != null) {
                            // The visibility update runs only when a details model exists, because
                            // it is passed on as a non-null argument. The sheet is hidden either
                            // way.
                            model?.updateShiftVisibility(
                                shift = shift,
                                visibilityType = visibilityType,
                                detailsViewModel = detailsModel
                            )
                        }
                        toggleBottomSheet()
                    }
                )
            },
            sheetState = modalSheetState,
            content = {
                val shiftValue = shiftState?.value
                val segmentValue = segmentsState?.value
                val validationValue = validationState?.value
                val editingEnabledValue = editingEnabledState?.value ?: false
                val isReadOnlyValue = isReadOnly ?: false
                val editingValue = editingState?.value ?: false
                val saveEnabledValue = saveEnabledState?.value ?: false
                Msm2ShiftDetailsContent(
                    shift = shiftValue,
                    segments = segmentValue,
                    validation = validationValue,
                    canEdit = editingEnabledValue,
                    isReadOnly = isReadOnlyValue,
                    isEditing = editingValue,
                    isSaveEnabled = saveEnabledValue,
                    onEditEnabled = {
                        detailsModel?.enableEditing()
                    },
                    onResetEdits = {
                        detailsModel?.resetShiftOverrides()
                    },
                    onEditTask = {
                        detailsModel?.getTasks()
                        toggleBottomSheet(segment = it, type = Msm2ShiftDetailsSheetType.TASKS)
                    },
                    onEditVisibility = {
                        toggleBottomSheet(type = Msm2ShiftDetailsSheetType.VISIBILITY)
                    },
                    onSaveShiftNotes = { shift, note ->
                        model?.updateShiftNotes(shift.id, shift.staffGroupId, note)
                    },
                    onProgressShift = { shift ->
                        model?.updateShift(
                            shift = shift,
                            actionId = ActionId.PROGRESS_SHIFT,
                            detailsViewModel = detailsModel
                        )
                    },
                    onUpdateSchedule = {
                        if (detailsModel != null) {
                            // Without a details model, neither call runs. The schedule update is
                            // issued before the shift edit event is sent.
                            model?.updateSchedule(detailsModel)
                            model?.sendShiftEditEvent()
                        }
                    },
                    onShiftEdited = { segments ->
                        detailsModel?.setShiftOverrides(segments)
                        detailsModel?.enableSave()
                    }
                )
            }
        )
    }
}

/**
 * With both models null and no loading state, the preview renders the content branch with a null
 * shift and false flags.
 */
@Preview
@Composable
fun Msm2ShiftDetailsPreview() {
    AppTheme {
        Msm2ShiftDetails(
            model = null,
            detailsModel = null,
            isReadOnly = true
        )
    }
}
