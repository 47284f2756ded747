package com.soldavex.myschedule3.compose.availability.requests.newrequest

import com.soldavex.myschedule3.models.data.availability.SelectionsDay

class AvailabilityItemListItemType(
    private val items: List<SelectionsDay>
) : (Int) -> Any? {
    // The item is only looked up; every item shares the same (null) content type
    override fun invoke(index: Int): Any? {
        // Indexing still throws for an index outside the list, even though the result is unused.
        items[index]
        return null
    }
}
