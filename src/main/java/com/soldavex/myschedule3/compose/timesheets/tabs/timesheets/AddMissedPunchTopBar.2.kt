package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.myschedule3.R

/**
 * Title text for the add-missed-punch top bar, using the same subtitle style as the entitlement
 * title.
 */
@Composable
internal fun addMissedPunchTitle() {
    Text(
        text = stringResource(id = R.string.add_missed_punch),
        style = dlsSubtitle1Black()
    )
}

/**
 * Back arrow for the missed-punch bar; the "Back" description is hard-coded rather than read from
 * string resources.
 */
@Composable
internal fun addMissedPunchBackIcon() {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
