package com.soldavex.myproducts.view.compose.itemdetails.components.detailedLocationBottomSheet.components

import androidx.compose.runtime.Composable

// Holds the empty composable lambda used by ShelfInformation
internal object `ComposableSingletons$ShelfInformationKt` {
  /**
   * A single shared no-op content lambda, so every use gets the same instance rather than a new
   * one.
   */
  internal val `lambda$_2119630845`: @Composable () -> Unit = {}
}
