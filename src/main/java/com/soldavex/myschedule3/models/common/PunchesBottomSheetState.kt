package com.soldavex.myschedule3.models.common

/**
 * PunchesBottomSheetState maintains the current state of the bottom sheet
 * that is visible (or not) for punch cards
 */
enum class PunchesBottomSheetState {
    /**
     * NONE means no punch picker sheet is open.
     */
    NONE,
    DATE_PICKER,
    HOUR_PICKER,
    LOCATION_PICKER,
    DEPT_PICKER
}
