package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource

import com.soldavex.myschedule3.R

/**Contains lambdas defined in [Ms3TimesheetRequestDetailsTopBar]*/
object ComposableSingletonsMs3TimesheetRequestDetailsTopBar {
    /**Back-arrow icon*/
    internal val lambda72807673: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ms3_back_arrow),
            contentDescription = "Back"
        )
    }

    /**Back-arrow icon*/
    internal val lambda399762192: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_ms3_back_arrow),
            contentDescription = "Back"
        )
    }
}
