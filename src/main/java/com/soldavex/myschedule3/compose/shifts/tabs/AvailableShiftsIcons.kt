/*
 * Defines composable slots for the available shifts tab: a text slot that draws nothing and a
 * filter icon.
 */
package com.soldavex.myschedule3.compose.shifts.tabs

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.myschedule3.R

// Intentionally renders nothing for the given text.
internal val availableShiftsStringContent: @Composable (msg:String) ->Unit = {
}

/**
 * Built with the Material Icon rather than Material 3, so it follows that library's tint defaults.
 */
internal val availableShiftsFilterIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_filter_variant),
        contentDescription = "Filter"
    )
}
