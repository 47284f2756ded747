package com.soldavex.msm2.uievent

import com.soldavex.msm2.Msm2ShiftVisibilityType
import com.soldavex.msm2.UseCaseActionSheetActions
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.shiftsettings.ActivitySetting
import com.soldavex.msm2.models.shiftsettings.Highlight
import com.soldavex.msm2.models.shiftsettings.Tag

/**
 * Events sent from the shift bottom sheets. Being sealed, a `when` over these types can be
 * exhaustive, so adding a subtype makes every such `when` name the new case.
 */
sealed class Msm2BottomSheetUiEvent {
    /**
     * Sent when the user selects an [action] from the shift action sheet.
     * */
    data class OnShiftActionClick(val action: UseCaseActionSheetActions.ShiftActionSheetAction) :
        Msm2BottomSheetUiEvent()

    /**
     * Carries the highlight chosen for a shift; `null` means no highlight.
     * */
    data class OnSaveHighlight(val highlight: Highlight?) : Msm2BottomSheetUiEvent()

    /**
     * Carries the tags chosen for a shift.
     * */
    data class OnSaveTags(val tags: List<Tag>) : Msm2BottomSheetUiEvent()

    /**
     * Carries the tag and highlight filters chosen by the user.
     * */
    data class OnSaveTagAndHighlightFilters(
        val tags: List<Tag>,
        val highlights: List<Highlight>
    ) : Msm2BottomSheetUiEvent()

    /**
     * Groups both ways of changing a shift's activity so one branch can cover assigning and
     * removing alike.
     */
    sealed class OnSaveActivityToShift : Msm2BottomSheetUiEvent() {
        /**
         * `oldShift` is nullable, so a shift can be assigned to an activity with no prior shift to
         * replace.
         */
        data class AssignShiftToActivity(
            val activitySelection: ActivitySetting,
            val activityNumber: Int,
            val newShift: Shift,
            val oldShift: Shift?
        ) : OnSaveActivityToShift()

        data class RemoveShiftFromActivity(val shift: Shift) : OnSaveActivityToShift()
    }

    /**
     * Objects, as these events carry no data and one instance serves every send.
     */
    object OnDebugClick : Msm2BottomSheetUiEvent()
    object OnCancelClick : Msm2BottomSheetUiEvent()
    data class OnSaveShiftVisibility(
        val shift: Shift,
        val visibilityType: Msm2ShiftVisibilityType
    ) : Msm2BottomSheetUiEvent()

    /**
     * Toggles the action sheet.
     * */
    object ToggleActionSheet : Msm2BottomSheetUiEvent()
}
