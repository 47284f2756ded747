package com.soldavex.core.features.ipm.ipmsReporting

import androidx.compose.runtime.Composable

/**
 * Keeping the lambda in an object means one shared instance is reused.
 */
internal object ComposableSingletonsIpmReportingKt {
    // Empty composable content used by IpmReporting
    val emptyContent: @Composable () -> Unit = {}
}
