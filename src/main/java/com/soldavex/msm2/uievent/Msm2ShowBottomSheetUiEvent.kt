/*
 * Describes which bottom sheet picker to open, with an optional shift and lane assignment as
 * context.
 */
package com.soldavex.msm2.uievent

import com.soldavex.msm2.compose.schedule.MSM2BottomSheetPickerType
import com.soldavex.msm2.models.LaneAssignment
import com.soldavex.msm2.models.Shift

/**
 * Both context fields default to null, so a sheet can be requested with only its type.
 */
data class Msm2ShowBottomSheetUiEvent(
    val sheetType: MSM2BottomSheetPickerType,
    val shift: Shift? = null,
    val laneAssignment: LaneAssignment? = null,
)
