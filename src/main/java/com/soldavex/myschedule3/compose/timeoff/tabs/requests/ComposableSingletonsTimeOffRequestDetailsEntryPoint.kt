/*
 * Keeps one composable lambda that shows the localized cancel-request label in a fixed blue, for
 * use inside a row scope.
 */
package com.soldavex.myschedule3.compose.timeoff.tabs.requests

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource

import com.soldavex.myschedule3.R

/**
 * As a val on an object, the lambda is built once, on first access, and every caller gets that
 * same instance.
 */
internal object `ComposableSingletons$TimeOffRequestDetailsEntryPointKt` {
    /**
     * Label for the cancel request button
     */
    internal val `lambda$1762048794`: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel_request),
            color = Color(0xFF007AFF)
        )
    }
}
