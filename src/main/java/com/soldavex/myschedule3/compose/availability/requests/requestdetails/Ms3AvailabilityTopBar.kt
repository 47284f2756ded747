/*
 * Draws a centered Material 3 top app bar with a styled title and a back-arrow button. Tapping the
 * arrow invokes the caller's onBackClick, so the caller owns navigation. Only the container color
 * is overridden, set to the theme background; all other bar colors keep the TopAppBarDefaults
 * values.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

@Composable
fun Ms3AvailabilityTopBar(title: String, onBackClick: () -> Unit) {
    // Stored in a local so the colors argument below reads its background from this single theme
    // value.
    val systemThemeColors = composeSystemThemeColors

    CenterAlignedTopAppBar(
        title = {
                Text(
                    text = title,
                    style = dlsSubtitle1Black(),
                )
        },
        navigationIcon = {
            IconButton(
                onClick = onBackClick,
            ) {
                // The fixed "Back" text is the label accessibility services announce for the
                // arrow, which is drawn from a drawable resource.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = "Back",
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = systemThemeColors.background,
        ),
    )
}
