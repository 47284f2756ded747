package com.soldavex.msm2

import com.soldavex.msm2.models.RosterEntry

/**
 * Apply a filter string to a set of [RosterEntry] data.
 */
object UseCaseFilterRoster {

    /**
     * Apply filtering to a set of roster data.
     * @param filter String filter to apply to the roster.
     * @param unfilteredResults Set of [RosterEntry] results to filter.
     * @return List of [RosterEntry] matching the filter.
     */
    fun filterResults(unfilteredResults: List<RosterEntry>?, filter: String): List<RosterEntry> {
        // Null and empty input both give an empty list, so callers never get null back.
        if (unfilteredResults.isNullOrEmpty()) {
            return emptyList()
        }

        if (filter.isBlank()) {
            return unfilteredResults
        }

        // Matching is case-insensitive on name or department, so "prod" matches "Produce".
        return unfilteredResults.filter { rosterEntry ->
            rosterEntry.name.contains(filter, true) ||
                    rosterEntry.department.contains(filter, true)
        }
    }
}
