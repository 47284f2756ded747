/*
 * Provides the shared top bar for MS3 bottom sheets. It holds no state, so closing the sheet is
 * left entirely to the onBackClick callback, and the title is shown exactly as given.
 */
package com.soldavex.myschedule3.compose.shifts.tabs.myshifts.shiftdetails.reviewshiftoffer

import androidx.compose.material3.CenterAlignedTopAppBar
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.core.compose.theme.composeSystemThemeColors
import com.soldavex.myschedule3.R

/**
 * Top bar of the MS3 bottom sheets (offer a shift, review a bid, store details): a close button
 * on the left that runs onBackClick, and the title.
 */
@Composable
fun Ms3BottomSheetTopBar(onBackClick: () -> Unit, title: String) {
    CenterAlignedTopAppBar(
        title = { Text(text = title, style = dlsSubtitle1Black()) },
        navigationIcon = {
            IconButton(onClick = onBackClick) {
                // Only a tap on this button runs onBackClick; dismissing the sheet in other ways
                // is not handled by this bar.
                Icon(painter = painterResource(R.drawable.ic_ms3_close_black), contentDescription = "Back")
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(containerColor = composeSystemThemeColors.background)
    )
}
