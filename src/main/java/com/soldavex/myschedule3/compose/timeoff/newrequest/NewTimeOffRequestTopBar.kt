/*
 * Draws the top bar of the new time off request screen, with a centered fixed title and a back
 * arrow that hides the software keyboard and then calls the caller's onBackClick.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import com.soldavex.core.compose.theme.composeSystemThemeColors

/**
 * The opt-in covers the Material3 app bar APIs used below, which are marked experimental.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NewTimeOffRequestTopBar(
    onBackClick: () -> Unit
) {
    val systemColors = composeSystemThemeColors
    // Composition locals can only be read while composing, so the controller is captured here for
    // the non-composable click lambda; it may be null, hence the safe call below.
    val keyboardController = LocalSoftwareKeyboardController.current

    // The keyboard is hidden before onBackClick runs, so it is dismissed even if the callback
    // leaves the screen.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = "New Time Off Request"
            )
        },
        navigationIcon = {
            IconButton(
                onClick = {
                    keyboardController?.hide()
                    onBackClick()
                },
                content = {
                    Icon(Icons.Default.ArrowBack, contentDescription = "Back Button")
                }
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = systemColors.background
        )
    )
}
