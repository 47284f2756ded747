/*
 * Opens or closes the bid details bottom sheet, keeping the shared top bar flag opposite to the
 * sheet's visibility.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel

/**
 * Suspends because the sheet's show and hide wait for their animation.
 */
internal suspend fun updateBidDetailsSheet(
    hideBottomModal: Boolean,
    keyboardController: SoftwareKeyboardController?,
    sharedViewModel: SharedViewModel,
    modalBottomSheetState: ModalBottomSheetState
) {
    // Keyboard and flag are updated before the suspending hide, so they still apply if the
    // animation is cancelled.
    if (hideBottomModal) {
        keyboardController?.hide()
        sharedViewModel.showBidDetailsTopBar.value = true
        modalBottomSheetState.hide()
    } else {
        // Cleared before showing, so the top bar goes as the sheet opens.
        sharedViewModel.showBidDetailsTopBar.value = false
        modalBottomSheetState.show()
    }
}
