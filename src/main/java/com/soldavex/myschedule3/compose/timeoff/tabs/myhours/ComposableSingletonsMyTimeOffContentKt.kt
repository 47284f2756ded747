package com.soldavex.myschedule3.compose.timeoff.tabs.myhours

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.soldavex.core.features.mytimeoff.models.MyTimeOffUiState

// Full-size content rendered with a default UI state.
internal val myTimeOffContentSample: @Composable () -> Unit = {
    MyTimeOffContent(
        Modifier.fillMaxSize(),
        MyTimeOffUiState()
    )
}
