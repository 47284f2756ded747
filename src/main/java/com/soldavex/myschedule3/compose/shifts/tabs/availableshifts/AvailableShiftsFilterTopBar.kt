/*
 * Draws a centered top app bar for the available-shifts filter screen, with a text button in the
 * navigation slot and another in the actions slot. It keeps no state of its own: each button
 * passes its tap to the matching lambda from the caller, onBackClick or onClearAllClick.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors

@Composable
fun AvailableShiftsFilterTopBar(
    onBackClick: () -> Unit,
    onClearAllClick: () -> Unit
) {
    // Read during composition, so the bar's background follows the current system theme.
    val systemColors = composeSystemThemeColors
    // Both buttons use the same fixed dark content color, so their labels stay the same when the
    // container color changes with the theme.
    CenterAlignedTopAppBar(
        title = { filterTopBarTitle() },
        navigationIcon = {
            TextButton(
                onClick = { onBackClick() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = DlsColorV2.Dark.toComposeColor()
                )
            ) {
                filterBackLabel()
            }
        },
        actions = {
            TextButton(
                onClick = { onClearAllClick() },
                colors = ButtonDefaults.textButtonColors(
                    contentColor = DlsColorV2.Dark.toComposeColor()
                )
            ) {
                filterClearAllLabel()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = systemColors.background
        )
    )
}
