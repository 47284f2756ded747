/*
 * Composables depend on this interface for sharing text instead of on an activity type.
 */
package com.soldavex.myschedule3.compose.common

/** Implemented by the activity hosting MS3: opens the system share sheet with the given text. */
interface ShareSheetLauncher {
    fun showShareSheet(text: String)
}
