/*
 * Holds one shared composable lambda that calls ItemData with three empty strings and both flags
 * false.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsItemDataKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        ItemData("", "", "", false, false)
    }
}
