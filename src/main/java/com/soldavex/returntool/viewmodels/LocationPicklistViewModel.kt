package com.soldavex.returntool.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.returntool.models.Location
import com.soldavex.returntool.repository.ProductReturnRepository
import io.reactivex.Single
import javax.inject.Inject

class LocationPicklistViewModel @Inject constructor(
    private val productReturnRepository: ProductReturnRepository
) : ViewModel() {

    private val _selectedLocation = MutableLiveData<Location>()
    val selectedLocationLiveData: LiveData<Location> get() = _selectedLocation
    fun setSelectedLocation(location: Location) {
        _selectedLocation.value = location
    }

    private val _locations = MutableLiveData<List<Location>>()
    val locationSearchText = MutableLiveData<String>()

    private val _filteredLocations = MediatorLiveData<List<Location>>()
    val filteredLocations: LiveData<List<Location>> get() = _filteredLocations

    init {
        _filteredLocations.addSource(_locations) {
            _filteredLocations.value = filterLocations(_locations, locationSearchText)
        }
        _filteredLocations.addSource(locationSearchText) {
            _filteredLocations.value = filterLocations(_locations, locationSearchText)
        }
    }

    fun getLocations(): Single<List<Location>> {
        return productReturnRepository.getLocations().flatMap { storesResponse ->
            _locations.postValue(storesResponse)
            Single.just(storesResponse)
        }
    }

    private fun filterLocations(
        locationsLiveData: LiveData<List<Location>>,
        searchTextLiveData: LiveData<String>
    ): List<Location> {
        val locations = locationsLiveData.value ?: return emptyList()
        val searchText = searchTextLiveData.value
        return if (searchText.isNullOrBlank()) {
            locations
        } else {
            locations.filter {
                it.locationName.contains(searchText, ignoreCase = true) ||
                        it.locationNumberFormatted.contains(searchText, ignoreCase = true)
            }
        }
    }

    companion object {
        private const val TAG = "LocationPicklistViewModel"
    }
}
