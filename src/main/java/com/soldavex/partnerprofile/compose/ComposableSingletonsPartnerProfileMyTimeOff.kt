/*
 * Holds a composable lambda that renders MyTimeOffContent with a default MyTimeOffUiState and
 * remembered no-op callbacks.
 */
package com.soldavex.partnerprofile.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.soldavex.core.features.mytimeoff.models.MyTimeOffUiState

internal var lambda1562955969: @Composable () -> Unit = {
    MyTimeOffContent(
        MyTimeOffUiState(),
        remember { {} },
        remember { {} },
        ""
    );
}
