/*
 * Draws a centered top app bar for a shift's details, showing the caller's title and an icon
 * button whose tap calls onBackClick.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.availableshifts

import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors

@Composable
fun Ms3AvailableShiftDetailsTopBar(
    onBackClick: () -> Unit
    , title: String
) {
    val systemColors = composeSystemThemeColors
    // Only the container color follows the theme, and no actions slot is set, so the right side of
    // the bar stays empty.
    CenterAlignedTopAppBar(
        title = {
            Text(
                title
                , style = dlsSubtitle1Black()
            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                detailsBackIcon()
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = systemColors.background
        )
    )
}
