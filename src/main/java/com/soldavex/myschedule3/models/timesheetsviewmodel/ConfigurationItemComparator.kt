package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.myschedule3.models.data.LocalConfigurationItem
import kotlin.comparisons.compareValues

/**
 * Sorts configuration items into a fixed display order by id.
 */
class ConfigurationItemComparator: Comparator<LocalConfigurationItem> {
    override fun compare(first: LocalConfigurationItem, second: LocalConfigurationItem) =
        compareValues(rank(first.id), rank(second.id))

    // Display order by item id; unknown ids go last
    private fun rank(id: Int) = when (id) {
        // Ids 1, 5, 6 and 2 rank 0 to 3, so ids 2, 7, 1 sort to 1, 2, 7. Equal ranks compare as 0,
        // and a stable sort keeps their input order.
        1 -> 0
        5 -> 1
        6 -> 2
        2 -> 3
        else -> 4
    }
}
