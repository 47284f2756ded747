/*
 * Fills whatever space the caller's modifier leaves, because fillMaxSize comes after it, and
 * centres a spinner in the primary color.
 */
package com.soldavex.core.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.soldavex.core.compose.theme.DlsColorV2

/** The full-screen loading state: a spinner centred in the available space. */
@Composable
fun LoadingAnimation(modifier: Modifier = Modifier) {
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = DlsColorV2.PrimaryBase.toComposeColor())
    }
}
