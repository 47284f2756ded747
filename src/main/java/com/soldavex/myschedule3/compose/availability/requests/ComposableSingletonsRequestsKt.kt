package com.soldavex.myschedule3.compose.availability.requests

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.myschedule3.R

/**
 * Static object for storing composable lambdas defined in files within the 'availability.requests' package.
 */
object ComposableSingletonsRequestsKt {

    /**
     * Takes an Int and renders nothing.
     */
    internal val lambda390555432: @Composable (Int) -> Unit = {}

    // Empty-state text for the given request status; other statuses show nothing
    internal val lambda926221105: @Composable (String) -> Unit = {
        if (it == "PENDING") {
            // Matching is exact and case-sensitive; any status other than "PENDING" or "CLOSED"
            // produces no text at all.
            Text(
                text = stringResource(id = R.string.you_dont_have_any_pending_requests),
                style = dlsBody(),
            )
        } else if (it == "CLOSED") {
            Text(
                text = stringResource(id = R.string.you_dont_have_any_closed_requests),
                style = dlsBody(),
            )
        }
    }
}
