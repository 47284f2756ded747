/*
 * Top-level lambdas for the new-request top bar's title and back arrow, each built once and reused
 * on every composition.
 */
package com.soldavex.myschedule3.compose.timeoff.newrequest

import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsSubtitle1Black
import com.soldavex.myschedule3.R

internal val requestTimeOffTitle: @Composable () -> Unit = {
    Text(
        text = stringResource(id = R.string.request_time_off),
        style = dlsSubtitle1Black()
    )
}

/**
 * The content description is a fixed English string rather than a string resource.
 */
internal val backNavigationIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.ic_ms3_back_arrow),
        contentDescription = "Back"
    )
}
