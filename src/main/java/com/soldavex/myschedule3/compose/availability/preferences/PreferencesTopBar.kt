/*
 * Draws a centered top app bar whose title is passed through hebStringResource before display,
 * with a back-arrow button that forwards each tap to onBackClick.
 */
package com.soldavex.myschedule3.compose.availability.preferences

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubtitle1Black

/**
 * Callers must also opt in to the experimental Material 3 API, because this annotation passes that
 * requirement on to them.
 */
@ExperimentalMaterial3Api
@Composable
fun Ms3PreferencesTopBar(
    title: String,
    onBackClick: () -> Unit
) {
    // The theme's background colour becomes the bar's container colour through topAppBarColors
    // below.
    val themeColors = com.soldavex.core.compose.theme.composeSystemThemeColors

    CenterAlignedTopAppBar(
        title = { Text(text = hebStringResource(title), style = dlsSubtitle1Black()) },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // With a null contentDescription, accessibility services read no label for this
                // icon.
                Icon(
                    imageVector = Icons.Default.ArrowBack,
                    contentDescription = null
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(themeColors.background)
    )
}
