/*
 * Suspends until the given sheet has finished hiding.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.material3.SheetState

internal suspend fun dismissSheet(modalSheetState: SheetState) {
    modalSheetState.hide()
}
