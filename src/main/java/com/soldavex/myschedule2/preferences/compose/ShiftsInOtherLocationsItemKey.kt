/*
 * Resolves a lazy-list index to the key computed for the item there.
 */
package com.soldavex.myschedule2.preferences.compose

class ShiftsInOtherLocationsItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>,
)  : (Int) -> Any {
    override operator fun invoke(index: Int): Any = key(items[index])
}
