/*
 * Backs a location list with search filtering. getLocations resolves an employee id, preferring a
 * debug override and falling back to the stored profile. It then fetches that user's locations and
 * publishes the raw network result. The list itself arrives only through setLocations, and
 * filteredLocations is recomputed whenever that list or searchText changes.
 */
package com.soldavex.msm2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.UseCaseFilterLocations
import com.soldavex.msm2.models.location.Location
import com.soldavex.msm2.repository.MSM2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

@HiltViewModel
class MSM2LocationViewModel @Inject constructor(
	private val repository: MSM2Repository,
	private val userProfileRepository: UserProfileRepository,
	private val loadingUtil: ViewModelLoadingUtil,
	private val debugToolPreferences: DebugToolPreferences
) : ViewModel() {

	companion object {
		private const val TAG = "MSM2LocationViewModel"
	}

	/**
	 * This is exposed as mutable so the view can write the query; every change refilters.
	 */
	val searchText = MutableLiveData<String>()

	/**
	 * This value is derived from both sources rather than set directly, so it always reflects the
	 * latest list and query.
	 */
	private val _filteredLocations = MediatorLiveData<List<Location>>()
	val filteredLocations: LiveData<List<Location>> = _filteredLocations

	private val _locationsResponse = MutableLiveData<NetworkResult<List<Location>>?>()
	val locationsResponse: LiveData<NetworkResult<List<Location>>?> = _locationsResponse

	private val _locations = MutableLiveData<List<Location>?>()
	val locations: LiveData<List<Location>?> = _locations

	val isLoading = loadingUtil.isLoading

	init {
		// Each source runs the same filter on the current values of both, because either one can
		// change without the other.
		_filteredLocations.addSource(_locations) {
			_filteredLocations.value = UseCaseFilterLocations.filterLocations(_locations.value, searchText)
		}
		_filteredLocations.addSource(searchText) {
			_filteredLocations.value = UseCaseFilterLocations.filterLocations(_locations.value, searchText)
		}
	}

	fun getLocations() {
		// The launched job is registered with loadingUtil, so isLoading stays on through both the
		// id lookup and the request.
		viewModelScope.launch {
			// first() reads the current preference value once. If it is null, the persisted
			// profile's employeeId is used instead.
			val employeeId = debugToolPreferences.msmEmployeeId.first()
				?: userProfileRepository.getPersistenceUserProfile()?.employeeId

			// If neither source yields an id, nothing is fetched and locationsResponse keeps its
			// previous value.
			employeeId?.let {
				repository.getUserLocations(it).let {
					// Only the network result is published here. _locations is not updated, so the
					// list reaches the filter only through setLocations.
					_locationsResponse.value = it
				}
			}
		}.addToLoadingUtilUntilComplete(loadingUtil)
	}

	/**
	 * Setting this fires the _locations source in the mediator, which refilters against the
	 * current searchText.
	 */
	fun setLocations(locations: List<Location>) {
        _locations.value = locations
	}
}
