/*
 * Draws a centered top app bar on the theme background whose only visible control is a back arrow
 * that forwards each tap to onBackClick, because the title lambda draws nothing. Two smaller
 * composables draw the add-entitlement title text and an untinted back arrow on their own, outside
 * any bar.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/**
 * The opt-in is required because CenterAlignedTopAppBar and TopAppBarDefaults are marked
 * experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddEntitlementTopBar(
    onBackClick: () -> Unit,
) {
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = composeSystemThemeColors.background
        ),
        title = {
        },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() }
            ) {
                // The arrow is tinted black whatever the theme, while the bar background follows
                // composeSystemThemeColors.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = stringResource(id = R.string.back),
                    tint = Color.Black,
                )
            }
        })
}

@Composable
internal fun addEntitlementTitle() {
    Text(
        text = stringResource(id = R.string.add_entitlement),
        style = dlsSubtitle1Black()
    )
}

@Composable
internal fun addEntitlementBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
