/*
 * Gives the lazy list a key for an index by passing both the index and that day's SelectionsDay to
 * the supplied key function.
 */
package com.soldavex.myschedule3.compose.availability.requests.newrequest

import com.soldavex.myschedule3.models.data.availability.SelectionsDay

class AvailabilityItemListKey(
    private val key: (Int, SelectionsDay) -> Any,
    private val items: List<SelectionsDay>,
) : (Int) -> Any {
    override fun invoke(index: Int) = key(index, items[index])
}
