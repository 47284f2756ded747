/*
 * Loads store locations from the repository and exposes them filtered by search text and sorted by
 * location number. The raw list and the search text both feed one mediator, so a change to either
 * recomputes the result using the latest value of the other.
 */
package com.soldavex.myproducts.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.myproducts.repository.MyProductsRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MyProductsLocationViewModel @Inject constructor(
    private val repository: MyProductsRepository,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {
    companion object {
        private const val TAG = "MyProductsLocationViewModel"
    }

    private val locations = MutableLiveData<List<Location>>()
    val locationSearchText = MutableLiveData<String>()

    // Re-filters and re-sorts whenever either the location list or the search text changes
    private val _searchResultLocations = MediatorLiveData<List<Location>>().apply {
        // A null search text counts as empty, so the full sorted list is shown.
        addSource(locations) { value = sortLocations(filterLocations(it, locationSearchText.value ?: "")) }
        addSource(locationSearchText) { value = sortLocations(filterLocations(locations.value ?: emptyList(), it)) }
    }
    val searchResultLocations: LiveData<List<Location>>
        get() = _searchResultLocations

    /**
     * Only a Success result updates the list; any other result leaves the previous list in place.
     * postValue is used because the update runs on defaultDispatcher rather than the main thread.
     */
    fun getLocations() {
        viewModelScope.launch {
            val locationResponse = repository.getLocations()
            withContext(defaultDispatcher) {
                if (locationResponse is NetworkResult.Success) {
                    locations.postValue(locationResponse.data)
                }
            }
        }
    }

    /**
     * Blank text returns the list unchanged; otherwise the name match is case-insensitive, and
     * locations without a formatted name are dropped.
     */
    private fun filterLocations(unfilteredLocations: List<Location>, searchText: String): List<Location> =
        if (searchText.isNotBlank()) unfilteredLocations.filter {
            it.locationNameAndNumberFormatted?.name?.contains(searchText, true) ?: false
        } else unfilteredLocations

    /**
     * Sorts numerically, so "9" comes before "10", unlike plain string order.
     */
    private fun sortLocations(unsortedLocations: List<Location>): List<Location> =
        unsortedLocations.sortedBy { it.locationNumberFormatted.toInt() }
}
