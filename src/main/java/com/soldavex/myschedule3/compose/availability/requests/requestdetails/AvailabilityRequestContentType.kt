/*
 * Maps a lazy-list index to a content type by applying contentType to the item at that index in
 * items.
 */
package com.soldavex.myschedule3.compose.availability.requests.requestdetails

class AvailabilityRequestContentType(
    private val contentType: (item: Any) -> Any?,
    private val items: List<Any>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return contentType(items[index])
    }
}
