/*
 * Entry order matters: Msm2Shifts picks a sheet type by its index in entries.
 */
package com.soldavex.msm2.compose.schedule

/**
 * Which content the schedule's bottom sheet shows.
 */
enum class MSM2BottomSheetPickerType {
    ACTIONS,
    TAGS,
    HIGHLIGHTS,
    ACTIVITY_SELECTION,
    SHIFT_VISIBILITY,
    DEBUG
}
