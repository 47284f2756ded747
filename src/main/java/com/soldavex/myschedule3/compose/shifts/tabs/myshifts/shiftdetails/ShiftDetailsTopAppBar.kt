package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails

import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors

/**
 * Ms3DetailsTopBar: Top bar for displaying a centered title and
 * a customizable back button on the left.
 * @param title The title displayed in the top bar.
 * @param onBackClick A lambda function triggered when the back button is clicked.
 * */
@Composable
fun Ms3DetailsTopBar(
    onBackClick: () -> Unit,
    title: String
) {
    // The theme colors are read once here and only the background is used, so the bar's container
    // color matches the screen behind it.
    val colors = composeSystemThemeColors
    CenterAlignedTopAppBar(
        title = {
            Text(
                text = title,
                style = dlsSubtitle1Black()

            )
        },
        navigationIcon = {
            IconButton(onClick = { onBackClick() }) {
                // The auto-mirrored arrow flips in right-to-left layouts. Screen readers announce
                // "Back" for the button.
                Icon(
                    imageVector = Icons.AutoMirrored.Default.ArrowBack,
                    contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.background,
        )
    )
}
