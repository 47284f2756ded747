/*
 * Draws a centered top app bar with a caller-supplied title and a back arrow over the theme
 * background color. The title string passes through hebStringResource before it is shown in the
 * dlsSubtitle1Black style. Each tap on the arrow calls onBackClick, so the caller decides what
 * going back does. A separate composable draws the same arrow icon with no tint and a literal
 * description.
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
import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/**
 * Material3 marks CenterAlignedTopAppBar and TopAppBarDefaults as experimental, so this opt-in is
 * needed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TimesheetAddEntitlementOrPunchTopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    CenterAlignedTopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = composeSystemThemeColors.background
        ),
        title = {
            Text(
                text = hebStringResource(title),
                style = dlsSubtitle1Black()
            )
        },
        navigationIcon = {
            IconButton(
                onClick = { onBackClick() }
            ) {
                // The tint is fixed to black, so the arrow does not follow theme colors the way
                // the background does.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = stringResource(id = R.string.back),
                    tint = Color.Black,
                )
            }
        })
}

@Composable
internal fun addEntitlementsOrPunchBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
