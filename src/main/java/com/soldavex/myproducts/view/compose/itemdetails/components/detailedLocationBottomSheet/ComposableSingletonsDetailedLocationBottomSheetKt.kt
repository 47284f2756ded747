package com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet

import androidx.compose.runtime.Composable

/**
 * Holds one shared lambda instance that previews the empty bottom sheet.
 */
object `ComposableSingletons$DetailedLocationBottomSheetKt` {
    // Shows the bottom sheet with no data and a no-op callback.
    internal val `lambda$_682305574`: @Composable () -> Unit = {
        DetailedLocationBottomSheet(null) {}
    }
}
