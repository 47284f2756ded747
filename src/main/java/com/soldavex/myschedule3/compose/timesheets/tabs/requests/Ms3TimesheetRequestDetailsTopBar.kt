/*
 * Builds the centered top app bars for timesheet detail screens with Compose. Both bars show a
 * title, a back arrow that calls the caller's back lambda, and the theme's background color. Only
 * the request bar can add an edit action. The title string goes through hebStringResource rather
 * than being shown as is.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import com.soldavex.core.compose.hebStringResource
import com.soldavex.core.compose.styles.dlsSubtitle1
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.DlsColorV2
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.core.extensions.hebClickable
import com.soldavex.myschedule3.R

/**
 * When showEditButton is false, the actions slot stays empty, and onEditClick is never attached to
 * anything.
 */
@Composable
fun Ms3TimesheetRequestDetailsTopBar(
    title: String,
    onBackClick: () -> Unit,
    showEditButton: Boolean,
    onEditClick: () -> Unit,
) {
    // The container color is taken from the system theme's background, so the bar blends with the
    // screen behind it.
    val colorScheme = composeSystemThemeColors
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = hebStringResource(title),
                style = dlsSubtitle1Black(),
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    painterResource(R.drawable.ic_ms3_back_arrow),
                    contentDescription = hebStringResource("LABEL_BACK")
                )
            }
        },
        actions = {
            if (showEditButton) {
                // Padding comes before hebClickable in the chain, so the 16dp end gap sits outside
                // the tappable area. The text reuses the subtitle style with its color swapped to
                // the primary color.
                Text(
                    hebStringResource("EDIT_BUTTON_TEXT"),
                    modifier = Modifier
                        .padding(end = 16.dp)
                        .hebClickable(onClick = onEditClick),
                    style = dlsSubtitle1().copy(color = DlsColorV2.PrimaryBase.toComposeColor()),
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorScheme.background,
        ),
    )
}

/**
 * This bar matches the request bar but has no actions slot, so it can never show an edit option.
 */
@Composable
fun Ms3TimesheetDetailsTopBar(
    title: String,
    onBackClick: () -> Unit,
) {
    val colorScheme = composeSystemThemeColors
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = hebStringResource(title),
                style = dlsSubtitle1Black(),
            )
        },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                Icon(
                    painterResource(R.drawable.ic_ms3_back_arrow),
                    contentDescription = hebStringResource("LABEL_BACK")
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colorScheme.background,
        ),
    )
}


/**
 * The preview passes true for showEditButton so the edit text is visible, and it uses empty
 * lambdas for both clicks.
 */
@Preview
@Composable
fun Ms3TimesheetRequestDetailsTopBarPreview() {
    Ms3TimesheetRequestDetailsTopBar(
        "Test title",
        {},
        true,
        {},
    )
}
