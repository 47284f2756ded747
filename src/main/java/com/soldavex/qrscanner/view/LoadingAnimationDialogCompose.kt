/*
 * Covers all the space it is given with black at 40% opacity and runs the shared loading animation
 * on that layer, dimming whatever lies beneath.
 */
package com.soldavex.qrscanner.view

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.soldavex.core.compose.LoadingAnimation

/** The downloading overlay over the scanner: the loading animation on a dimmed full-screen layer. */
@Composable
fun LoadingAnimationDialogCompose() {
    LoadingAnimation(Modifier.fillMaxSize().background(Color.Black.copy(alpha = 0.4f)))
}
