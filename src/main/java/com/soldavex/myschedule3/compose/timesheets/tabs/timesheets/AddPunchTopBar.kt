/*
 * Builds a centered top app bar over the theme background color. Its title is the given string,
 * passed through hebStringResource and styled with dlsSubtitle1Black. The navigation slot holds a
 * black back arrow whose tap is forwarded to onBackClick, so the caller decides what going back
 * does. A second composable draws that arrow alone, untinted and with a literal description.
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
 * The opt-in covers the experimental Material3 top bar APIs used below.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AddPunchTopBar(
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
                // The content description comes from a string resource, so it is localized, while
                // the standalone icon below uses a literal.
                Icon(
                    painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
                    contentDescription = stringResource(id = R.string.back),
                    tint = Color.Black,
                )
            }
        })
}

@Composable
internal fun addPunchBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
