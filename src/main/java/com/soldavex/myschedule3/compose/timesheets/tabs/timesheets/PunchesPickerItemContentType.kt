/*
 * Returns the content type for an index by passing the item there to contentType.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

internal class PunchesPickerItemContentType(
    private val contentType: (Any?) -> Any?,
    private val items: List<Any?>
): (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
