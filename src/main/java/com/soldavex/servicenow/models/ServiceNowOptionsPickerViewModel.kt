/*
 * Loads location names from the repository and shows them filtered by a search text. getLocations
 * posts the full list into a private LiveData. A MediatorLiveData recomputes the filtered list
 * whenever that list or searchText changes. Load failures are logged and reported through
 * networkResult.
 */
package com.soldavex.servicenow.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.servicenow.repository.ServiceNowRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class ServiceNowOptionsPickerViewModel @Inject constructor(
    private val repository: ServiceNowRepository
) : ViewModel() {

    val searchText = MutableLiveData<String>()

    private val _filteredHpsmLocations = MediatorLiveData<List<String>>()
    val filteredHpsmLocations: LiveData<List<String>>
        get() = _filteredHpsmLocations

    val networkResult: MutableLiveData<Result<String>> = MutableLiveData()

    private val _hpsmLocationsLiveData = MutableLiveData<List<String>>()
    private val hpsmLocationsLiveData: LiveData<List<String>>
        get() = _hpsmLocationsLiveData




    /**
     * Any exception from the launched load is logged and then published as a failed Result on
     * networkResult.
     */
    private val exceptionHandler = CoroutineExceptionHandler { _, e ->
        Timber.e(e)
        networkResult.value = Result.failure(e)
    }

    init {
        // Both sources run the same filter, so a change to either the loaded list or the search
        // text refreshes the result.
        _filteredHpsmLocations.addSource(hpsmLocationsLiveData) {
            _filteredHpsmLocations.value = filterLocations(hpsmLocationsLiveData, searchText)
        }
        _filteredHpsmLocations.addSource(searchText) {
            _filteredHpsmLocations.value = filterLocations(hpsmLocationsLiveData, searchText)
        }
    }

    fun getLocations() {
        viewModelScope.launch(exceptionHandler) {
            // Names are sorted, then any name containing "closed" in any letter case is dropped,
            // so "Site A (Closed)" never appears.
            val locations = repository.getLocations()
                .map { it.name }
                .sortedBy { it }
                .filter { !it.contains(LOCATION_CLOSED, true) }
            _hpsmLocationsLiveData.postValue(locations)
        }
    }

    private fun filterLocations(
        hpsmLocationsLiveData: LiveData<List<String>>,
        searchTextLiveData: LiveData<String>
    ): List<String> {
        val locations = hpsmLocationsLiveData.value
        val searchText = searchTextLiveData.value

        // Until getLocations has delivered a list, the filtered result is empty.
        if (locations == null) {
            return emptyList()
        }

        // A null or blank search keeps the whole list. Otherwise matching is a case-insensitive
        // substring test, so "north" matches "North Yard".
        if (searchText.isNullOrBlank()) {
            return locations
        }

        return locations.filter {
            it.contains(searchText, true)
        }
    }

    companion object {
        private val TAG = "ServiceNowOptionsPickerViewModel"
        const val LOCATION_CLOSED = "CLOSED"
    }
}
