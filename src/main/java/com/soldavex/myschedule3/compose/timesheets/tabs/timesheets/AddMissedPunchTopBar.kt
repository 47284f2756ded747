/*
 * Renders a centered top app bar with the theme background and a black back arrow as its only
 * content, since the title lambda draws nothing. Tapping the arrow invokes onBackClick. One
 * composable beside it draws the add-missed-punch string in the dlsSubtitle1Black style, and
 * another draws the back arrow without tint, using a literal "Back" description instead of a
 * string resource.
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
 * The opt-in is needed because CenterAlignedTopAppBar and TopAppBarDefaults are experimental
 * Material3 APIs.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddMissedPunchTopBar(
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
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = stringResource(id = R.string.back),
                    tint = Color.Black,
                )
            }
        })
}

@Composable
internal fun addMissedPunchTitle() {
    Text(
        text = stringResource(id = R.string.add_missed_punch),
        style = dlsSubtitle1Black()
    )
}

/**
 * The arrow is drawn in the default icon tint, unlike the black one inside the bar.
 */
@Composable
internal fun addMissedPunchBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
