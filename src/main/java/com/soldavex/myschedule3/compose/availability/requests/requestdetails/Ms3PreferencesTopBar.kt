/*
 * Draws the same kind of bar as Ms3AvailabilityTopBar: a centered title in the dlsSubtitle1Black
 * style and a back-arrow icon button over the theme background color. A tap on the arrow calls
 * onBackClick, so navigation stays with the caller.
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
fun Ms3PreferenceDetailsTopBar(
    title: String,
    onBackClick : () -> Unit,
) {
    val systemThemeColors = composeSystemThemeColors
    // The title text takes its look from the style. The bar's other colors come from
    // TopAppBarDefaults, and only the container color is replaced.
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = dlsSubtitle1Black()
            ) },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() },
            ) {
                // The click handler above wraps onBackClick in a lambda, which calls it at tap
                // time just as passing it directly would.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = "Back",
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = systemThemeColors.background,
        )
    )
}
