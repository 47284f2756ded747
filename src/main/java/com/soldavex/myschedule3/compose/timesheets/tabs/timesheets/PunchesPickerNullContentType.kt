/*
 * Content-type function that always returns null, whatever it is given.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

internal data object PunchesPickerNullContentType: (Any?) -> Nothing? {
    override fun invoke(toCount: Any?) = null
}
