package com.soldavex.msm2

import androidx.lifecycle.LiveData
import com.soldavex.msm2.models.location.Location

/**
 * Apply a search string to a set of [Location] data.
 */
object UseCaseFilterLocations {

    /**
     * Apply search text to a full set of locations.
     * @param locations Set of [Location] entries to search.
     * @param searchTextLiveData String live data to apply as a filter on any matching Location's name or id.
     * @return List of [Location] that have a name and contain the search string in their name or id.  The full set
     * if the search text is null or blank, empty if the set of locations is null or empty or there are no matches.
     */
    fun filterLocations(locations: List<Location>?, searchTextLiveData: LiveData<String>): List<Location> {
        // When the search value has not been set, the full list is returned, or an empty list when
        // there are no locations.
        val searchString = searchTextLiveData.value ?: return locations ?: emptyList()

        if (locations == null) {
            return emptyList()
        }

        if (searchString.isBlank()) {
            return locations
        }

        // Locations with a null name never match, even when the id contains the search text.
        return locations.filter { location ->
            location.name?.let { name ->
                name.contains(searchString, true) ||
                        location.id.contains(searchString, true)
            } == true
        }
    }
}
