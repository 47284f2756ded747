/*
 * Mutable holder for the bottom sheet's content. Visibility is derived from the shift and the type
 * rather than stored, so changing either field changes whether the sheet counts as open.
 */
package com.soldavex.msm2.compose.schedule

import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift
import com.soldavex.msm2.models.ShiftRowType
import com.soldavex.msm2.models.shiftsettings.ActivitySetting

/**
 * The schedule's bottom sheet: what it shows, for which shift, from which tab. The view model hides
 * it with a fresh ACTIONS state without a shift; any other sheet, or actions for a shift, is open.
 */
class Msm2BottomSheetState {
    var bottomSheetType: MSM2BottomSheetPickerType = MSM2BottomSheetPickerType.ACTIONS
    var shift: Shift? = null
    var shiftRowType: ShiftRowType? = null
    var selectedActivityAndNumber: Pair<ActivitySetting, Int>? = null
    var selectedActivityLaneAssignment: LaneAssignment? = null

    /**
     * Example: ACTIONS with a shift is visible, TAGS with no shift is visible, and ACTIONS with no
     * shift is hidden.
     */
    val isVisible: Boolean
        get() = shift != null || bottomSheetType != MSM2BottomSheetPickerType.ACTIONS
}
