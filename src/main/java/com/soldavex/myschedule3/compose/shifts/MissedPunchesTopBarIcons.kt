/*
 * Supplies the close drawable as a composable icon slot for the missed punches top bar, announced
 * as "Back".
 */
package com.soldavex.myschedule3.compose.shifts

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.soldavex.myschedule3.R

/**
 * Uses the Material 3 Icon.
 */
internal val missedPunchesBackIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_close_black),
        contentDescription = "Back"
    )
}
