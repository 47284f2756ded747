/*
 * Content-type function that ignores its argument and always returns null.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

internal data object AddPunchCardsNullContentType: (Any?) -> Nothing? {
    override fun invoke(toCheck: Any?) = null
}
