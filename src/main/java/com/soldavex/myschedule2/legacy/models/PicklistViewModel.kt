/*
 * Fetches department, entitlement and store-location picklists through TimecardEditsRepository and
 * exposes them as LiveData, along with a location list narrowed by search text. Each get method
 * returns a cold Single, so nothing is fetched or posted until a caller subscribes. The filtered
 * list is a MediatorLiveData fed by both the raw locations and locationSearchText, so it is
 * recomputed when either one changes.
 */
package com.soldavex.myschedule2.legacy.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.soldavex.core.sharedmodels.picklist.Picklist
import com.soldavex.myschedule2.legacy.repository.TimecardEditsRepository
import io.reactivex.Single
import javax.inject.Inject

class PicklistViewModel @Inject constructor(
  private val timecardEditsRepository: TimecardEditsRepository
): ViewModel() {
  private val _locations = MutableLiveData<List<UserTimecardLocation>>()
  private val _departments = MutableLiveData<Picklist>()
  private val _entitlements = MutableLiveData<Picklist>()
  /**
   * This is public and mutable so the UI can write the query straight into it; each write triggers
   * a refilter through the mediator.
   */
  val locationSearchText = MutableLiveData<String>()
  private val _filteredLocations = MediatorLiveData<List<UserTimecardLocation>>()

  companion object {
    private const val TAG = "PicklistViewModel"
  }

  init {
    // Recompute the filtered list whenever the locations or the search text change.
    _filteredLocations.addSource(_locations) {
      _filteredLocations.value = filterLocations(_locations, locationSearchText)
    }
    _filteredLocations.addSource(locationSearchText) {
      _filteredLocations.value = filterLocations(_locations, locationSearchText)
    }
  }

  val departmentsLiveData: LiveData<Picklist>
    get() = _departments

  val entitlementsLiveData: LiveData<Picklist>
    get() = _entitlements

  /**
   * The cast hides the mediator's mutability, so callers can only observe the list.
   */
  fun getFilteredLocations() = _filteredLocations as LiveData<List<UserTimecardLocation>>

  fun getDepartments(): Single<Unit> {
    return timecardEditsRepository.getDepartmentPicklist().flatMap {
      // postValue lets the repository emit on a background thread, but the value is applied later
      // on the main thread, so the Single can complete before observers see the new picklist.
      _departments.postValue(it)
      Single.just(Unit)
    }
  }

  /**
   * Unlike the other two fetches, this also emits the list itself, so a subscriber gets it without
   * observing LiveData.
   */
  fun getLocations(): Single<List<UserTimecardLocation>> {
    return timecardEditsRepository.getStoreLocations().flatMap {
      _locations.postValue(it)
      Single.just(it)
    }
  }

  fun getEntitlements(): Single<Unit> {
    return timecardEditsRepository.getEntitlementsPicklist().flatMap {
      _entitlements.postValue(it)
      Single.just(Unit)
    }
  }

  /**
   * Before any locations are posted this returns an empty list, and a null or blank query returns
   * every location. Otherwise it keeps case-insensitive substring matches on the name or formatted
   * number, so a query of "main" keeps "Main Street".
   */
  private fun filterLocations(
    locationsLiveData: LiveData<List<UserTimecardLocation>>,
    searchTextLiveData: LiveData<String>
  ): List<UserTimecardLocation> {
    val locations = locationsLiveData.value
    val search = searchTextLiveData.value

    if (locations == null) {
      return emptyList()
    }

    if (search.isNullOrBlank()) {
      return locations
    }

    return locations.filter {
      it.locationName.contains(search, ignoreCase = true) || it.locationNumberFormatted.contains(
        search, ignoreCase = true
      )
    }
  }
}
