/*
 * Draws a centered top app bar for the new-availability request screen, with a title from a string
 * resource and a back-arrow icon button. Tapping the arrow only calls onBackClick, so the caller
 * decides where back navigation goes.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsBodyBold
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

@Composable
fun SelectionsRequestTopBar(onBackClick: () -> Unit) {
    // The theme colors are read once and used only for containerColor, so the bar's background
    // matches the theme background. All other TopAppBar colors keep their defaults.
    val themeColors = composeSystemThemeColors
    CenterAlignedTopAppBar(
        title = {
            Text(
            text = stringResource(R.string.request_new_availability),
            style = dlsBodyBold()
        )
         },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() },
                content = {
                    Icon(
                    painter = painterResource(R.drawable.ic_ms3_back_arrow),
                    contentDescription = null
                )
                }
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = themeColors.background
        )
    )
}
