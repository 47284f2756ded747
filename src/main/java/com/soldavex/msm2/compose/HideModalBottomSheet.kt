/*
 * Suspends until the given Material modal bottom sheet finishes animating to its hidden state.
 */
package com.soldavex.msm2.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetState

@OptIn(ExperimentalMaterialApi::class)
suspend fun hideModalBottomSheet(state: ModalBottomSheetState){
    state.hide()
}
