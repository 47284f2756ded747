/*
 * Holds two shared composable lambdas that show FeedbackButton with a callback that does nothing.
 */
package com.soldavex.myproducts.view.compose.itemdetails.components

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:backing-property-naming")
internal object ComposableSingletonsFeedbackButtonKt {
    @JvmField
    val lambda1: @Composable () -> Unit = {
        FeedbackButton(feedbackButtonCallback = {})
    }
    /**
     * Wraps the lambda1 button in a Surface that uses the theme background colour.
     */
    @JvmField
    val lambda2: @Composable () -> Unit = {
        Surface(color = MaterialTheme.colors.background) {
            lambda1()
        }
    }
}
