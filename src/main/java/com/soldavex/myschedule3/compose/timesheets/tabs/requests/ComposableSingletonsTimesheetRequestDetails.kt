/*
 * Holds one composable text lambda that shows the cancel-request label in the interaction blue
 * color.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.theme.DlsColor
import com.soldavex.myschedule3.R

object ComposableSingletonsTimesheetRequestDetails {
    /**
     * Has a RowScope receiver, so it can only be invoked from inside a Row's content block.
     */
    internal val lambda_1420302604: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(R.string.cancel_request),
            color = DlsColor.interactionBlue
        )
    }

}
