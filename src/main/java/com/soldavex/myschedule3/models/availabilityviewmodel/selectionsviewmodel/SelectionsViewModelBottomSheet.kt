package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * Hides the bottom sheet if the bottom sheet isn't visible
 *
 * @param isSheetVisible whether the bottom sheet is currently visible
 */
internal fun SelectionsViewModel.syncBottomSheetState(isSheetVisible: Boolean) {
    // The flag is read inside the launched coroutine, so HIDDEN is applied after this call
    // returns; a visible sheet leaves the current type unchanged.
    viewModelScope.launch {
        if (!isSheetVisible) {
            _bottomSheetType.value = BottomSheetType.HIDDEN
        }
    }
}
