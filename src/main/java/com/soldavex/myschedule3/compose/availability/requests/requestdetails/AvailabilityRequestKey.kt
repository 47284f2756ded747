/*
 * Maps a list index to a key by applying key to the item at that index in items.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

class AvailabilityRequestKey(
    private val key: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return key(items[index])
    }
}
