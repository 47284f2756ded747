/*
 * Wraps DebugSwitchRow with fixed title and caption for one debug toggle; the caller owns the
 * checked state and receives each change through onSwitchChanged.
 */
package com.soldavex.partnernet.features.debugtools.compose

import androidx.compose.runtime.Composable

@Composable
fun MobileClockInLocationOverrideRow(
    enabled: Boolean,
    onSwitchChanged: (Boolean) -> Unit,
) {
    DebugSwitchRow(
        title = "Mobile clock-in location override",
        caption = "If enabled, mobile clock-in will act as if you are in a supported location",
        checked = enabled,
        onSwitchChanged = onSwitchChanged
    )
}
