package com.soldavex.myschedule3.models.common

/**
 * Tracks which bottom sheet, if any, is shown.
 */
enum class BottomSheetState {
    /**
     * NONE means no sheet is shown and is the resting state.
     */
    NONE,
    OFFER_SHIFT,
    STORE_DETAILS
}
