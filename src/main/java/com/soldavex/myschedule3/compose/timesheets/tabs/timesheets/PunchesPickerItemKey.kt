/*
 * Resolves a lazy-list key for an index by applying key to that item.
 */
package com.soldavex.myschedule3.compose.timesheets.tabs.timesheets

internal class PunchesPickerItemKey(private val key: (Any?) -> Any, private val items: List<Any?>): (Int) -> Any {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
