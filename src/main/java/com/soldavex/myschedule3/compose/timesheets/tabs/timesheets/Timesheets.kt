package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

import androidx.compose.runtime.Composable

/**
 * Composes no UI yet; the onNavigation value is accepted but never read.
 */
@Composable
internal fun timesheetsContent(onNavigation: String) {
    // Renders nothing for the given text
}
