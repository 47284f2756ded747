/*
 * Resolves a lazy-list index to contentType applied to the item stored there.
 */
package com.soldavex.myschedule2.preferences.compose

class ShiftsInOtherLocationsContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override operator fun invoke(index: Int): Any? = contentType(items[index])
}
