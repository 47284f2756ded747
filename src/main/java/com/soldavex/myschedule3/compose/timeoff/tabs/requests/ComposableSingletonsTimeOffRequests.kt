package com.soldavex.myschedule3.compose.timeoff.tabs.requests

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.soldavex.core.compose.styles.dlsBody
import com.soldavex.myschedule3.R

/**
 * Each lambda is stored once here so every composition reuses the same instance instead of
 * allocating a new one; the placeholder lambda takes an index it ignores.
 */
internal object `ComposableSingletons$TimeOffRequestsKt` {
    /**
     * This lambda is for use with the placeholder, do nothing.
     */
    internal val `lambda$-139539070`: @Composable (Int) -> Unit = { _: Int ->
    }

    /**
     * Generates a message to display for an empty list
     */
    internal val `lambda$205502297`: @Composable (String) -> Unit = { tabName: String ->

        // Determine what message to use for the view based on the status the tab (Pending or Closed)
        Text(
            text = if (tabName.lowercase()
                    .contains(stringResource(R.string.pending).lowercase())
            ) {
                // Chosen only when the lowercased tab name contains the lowercased localized
                // pending string, so it works in any language and case.
                stringResource(R.string.you_dont_have_any_pending_requests)
            } else {
                // Any tab name without the pending string, including an empty name, falls through
                // to the closed message.
                stringResource(R.string.you_dont_have_any_closed_requests)
            },
            style = dlsBody()
        )
    }
}
