/*
 * Loads a roster for a home location from the repository, rewrites each entry's photo URL through
 * the web content utility, sorts the entries by name and exposes them filtered by search text. The
 * public getHomeLocationRoster stores its arguments so that refresh can repeat the same request.
 * The fetch runs in viewModelScope and is registered with the loading util, which drives
 * isLoading. A failed fetch is logged and published on networkFailure.
 */
package com.soldavex.msm2.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.msm2.UseCaseFilterRoster
import com.soldavex.msm2.repository.MSM2Repository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

@HiltViewModel
class MSM2RosterViewModel @Inject constructor(
    private val repository: MSM2Repository,
    private val webContentUtil: WebContentUtil,
    private val loadingUtil: ViewModelLoadingUtil,
) : ViewModel() {
    /**
     * These three fields are the last request's parameters; refresh called before the public
     * getHomeLocationRoster fetches with an empty location and no departments.
     */
    private var homeLocation: String = ""
    private var departmentNumbers: List<String> = emptyList()
    private var taskPreferences: List<String>? = null

    private val _networkFailure = SingleLiveEvent<NetworkResult.Failure>()
    val networkFailure: LiveData<NetworkResult.Failure>
        get() = _networkFailure

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading

    private val _filteredRosterEntryResults = MediatorLiveData<List<RosterEntry>>()
    val filteredRosterEntryResults: LiveData<List<RosterEntry>>
        get() = _filteredRosterEntryResults

    private val _rosterEntryResults = MutableLiveData<List<RosterEntry>>()

    /**
     * Starts as an empty string, so the first roster to arrive is filtered with "".
     */
    private val searchText = MutableLiveData<String>("")

    init {
        // Both sources recompute the filtered list, so a change to either the raw roster or the
        // search text re-filters with the latest value of the other.
        _filteredRosterEntryResults.addSource(searchText) { value ->
            _filteredRosterEntryResults.value = UseCaseFilterRoster.filterResults(_rosterEntryResults.value, value)
        }
        _filteredRosterEntryResults.addSource(_rosterEntryResults) { rosterEntries ->
            _filteredRosterEntryResults.value = UseCaseFilterRoster.filterResults(rosterEntries, searchText.value ?: "")
        }
    }

    fun getHomeLocationRoster(
        homeLocation: String,
        departmentNumbersUnformatted: List<String>,
        taskPreferences: List<String>? = null
    ) {
        this.homeLocation = homeLocation
        this.departmentNumbers = departmentNumbersUnformatted
        this.taskPreferences = taskPreferences

        getHomeLocationRoster()
    }

    private fun getHomeLocationRoster() {
        viewModelScope.launch {
            when (val rosterResults = repository.fetchRoster(homeLocation, departmentNumbers, taskPreferences)) {
                is NetworkResult.Success -> {
                    // Photo URLs are rewritten before sorting, so the URL change does not affect
                    // the order.
                    val results = rosterResults.data.map { rosterEntry ->
                        rosterEntry.copy(fullPhotoUrl = webContentUtil.getSalesforceImageUrl(rosterEntry.fullPhotoUrl).toString())
                    }.sortedBy { rosterEntry ->
                        rosterEntry.name
                    }
                    // postValue delivers the list later on the main thread, where the mediator
                    // source above filters it into filteredRosterEntryResults.
                    _rosterEntryResults.postValue(results)
                }
                is NetworkResult.Failure -> {
                    Timber.e(Throwable("Could not load roster from JSON response"))
                    // Setting value directly works here because viewModelScope runs on the main
                    // dispatcher by default.
                    _networkFailure.value = rosterResults
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun refresh() {
        getHomeLocationRoster()
    }

    /**
     * Posts two fixed entries that skip the repository and the photo URL rewrite but still pass
     * through the search filter.
     */
    fun mock() {
        _rosterEntryResults.postValue(listOf(
            RosterEntry(
                "Sam T.",
                "https://photos.example/roster/entry-1.jpg",
                "Pat",
                "CC/Service",
                "100000001"
            ),
            RosterEntry(
                "Alex R.",
                "https://photos.example/roster/entry-2.jpg",
                "Pat",
                "CC/Service",
                "2000000002"
            ),
        ))
    }
}
