package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.soldavex.myschedule3.R

/**
 * Back arrow for the entitlement-or-punch bar; it draws the icon only and handles no clicks.
 */
@Composable
internal fun addEntitlementsOrPunchBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
