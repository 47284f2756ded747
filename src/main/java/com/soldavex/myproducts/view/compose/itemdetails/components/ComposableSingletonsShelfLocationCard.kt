/*
 * Holds two shared composable lambdas: one shows a bold message that no locations were found, and
 * one shows nothing.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.soldavex.core.compose.styles.dlsBodyBold

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsShelfLocationCardKt {
    /**
     * Its LazyItemScope receiver means it can run only inside a lazy list item block.
     */
    @JvmField
    val lambda1: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = "No locations found for this item",
            style = dlsBodyBold()
        )
    }
    /**
     * Emits nothing when invoked.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {}
}
