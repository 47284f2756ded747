/*
 * Names the bottom sheet states, including a HIDDEN state beside two picker sheets.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

enum class BottomSheetType {
    HIDDEN,
    TIME_RANGE_PICKER,
    PREFERRED_SHIFT_LENGTH_PICKER
}
