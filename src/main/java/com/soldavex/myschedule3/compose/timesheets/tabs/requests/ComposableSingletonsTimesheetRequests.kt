/*
 * Holds composable lambdas for the timesheet requests list, including one that chooses an
 * empty-state message from a status group string.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.requests

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.myschedule3.R

object ComposableSingletonsTimesheetRequests {
    /**
     * Takes an Int and draws nothing for any value.
     */
    internal val lambda170761908: @Composable (Int) -> Unit = { }

    /**
     * Matches the group string exactly, so any value other than PENDING or CLOSED, including
     * lowercase, renders no text.
     */
    internal val lambda905430283: @Composable (String) -> Unit = { statusGroup ->
        when(statusGroup) {
            "PENDING" -> Text(
                text = stringResource(R.string.you_dont_have_any_pending_requests),
                style = dlsBody()
            )
            "CLOSED" -> Text(
                text = stringResource(R.string.you_dont_have_any_closed_requests),
                style = dlsBody()
            )
        }
    }
}
