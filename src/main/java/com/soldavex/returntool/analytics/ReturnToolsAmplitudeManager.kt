/*
 * Forwards return-tool analytics events to the Ampli tracking object, and each send method passes
 * its arguments unchanged to exactly one event call. It keeps no state of its own besides that
 * reference.
 */
package com.soldavex.returntool.analytics

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.PrFocusedViewAction
import com.amplitude.ampli.PrUndoSnackbar
import com.amplitude.ampli.ProductScanned
import com.amplitude.ampli.ScannedItemNotFound
import com.amplitude.ampli.ampli
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ReturnToolsAmplitudeManager @Inject constructor() {
    /**
     * Captured once from the top-level ampli value when the manager is constructed, and reused for
     * every event.
     */
    private val ampliService: Ampli = ampli

    fun sendScannedItemNotFound(
        scannedCode: String,
        toolUsed: ScannedItemNotFound.ToolUsed
    ) {
        ampliService.scannedItemNotFound(scannedCode = scannedCode, toolUsed = toolUsed)
    }

    fun sendProductScanned(hasPsa: Boolean, productDept: String, toolUsed: ProductScanned.ToolUsed) {
        ampliService.productScanned(hasPsa = hasPsa, productDept = productDept, toolUsed = toolUsed)
    }


    /**
     * Only the trip log number is sent with this event; no product details go with it.
     */
    fun sendProductReturnAdditionalItemScanned(tripLogNumber: String) {
        ampliService.prAdditionalItemScanned(tripLogNumber = tripLogNumber)
    }

    fun sendMapViewViewed() {
        ampliService.prMapViewViewed()
    }

    fun sendFocusedViewViewed() {
        ampliService.prFocusedViewViewed()
    }

    fun sendFocusedViewAction(action: PrFocusedViewAction.Action) {
        ampliService.prFocusedViewAction(
            action = action
        )
    }


    fun sendUndoSnackbarAction(undoAction: PrUndoSnackbar.UndoAction) {
        ampliService.prUndoSnackbar(
            undoAction = undoAction
        )
    }
}
