/*
 * Holds two shared composable lambdas: lambda1 draws a Surface in the theme background colour and
 * runs lambda2 inside it.
 */
package com.soldavex.myproducts.view.compose.itemdetails

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsMyProductsItemDetailsKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.background) {
            lambda2()
        }
    }
    /**
     * Emits no UI, so lambda1 shows only the empty background Surface.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
    }
}
