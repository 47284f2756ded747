package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.myschedule3.R

/**
 * Title text for the add-entitlement top bar, styled with the shared subtitle style so it matches
 * the other timesheet bars.
 */
@Composable
internal fun addEntitlementTitle() {
    Text(
        text = stringResource(id = R.string.add_entitlement),
        style = dlsSubtitle1Black()
    )
}

/**
 * Back arrow for the add-entitlement bar; it only draws the icon, so the caller must handle the
 * click.
 */
@Composable
internal fun addEntitlementBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
