/*
 * Loads the staff groups for a location and keeps a full list plus a search-filtered list for the
 * view to observe. getStaffGroups stores only the raw network result, and a caller has to pass the
 * successful data to setStaffGroups, which fills both lists. Search text changes then filter the
 * full list in the background and post the text and matches back. Filtering before setStaffGroups
 * runs sees an empty list.
 */
package com.soldavex.msm2.models.msm2staffgroupviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.msm2.models.location.StaffGroup
import com.soldavex.msm2.repository.MSM2Repository

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.launch

import timber.log.Timber

@HiltViewModel
class MSM2StaffGroupViewModel @Inject constructor(
    private val repository: MSM2Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val defaultDispatcher: CoroutineDispatcher
) : ViewModel() {
    companion object {
        private const val TAG = "MSM2StaffGroupViewModel"
    }

    private val _searchBarText = MutableLiveData("")
    private val _staffGroupsResponse = MutableLiveData<NetworkResult<List<StaffGroup>>>()
    private val _staffGroups = MutableLiveData<List<StaffGroup>>(listOf())
    private val _filteredStaffGroup = MutableLiveData<List<StaffGroup>>(listOf())

    val searchBarText: LiveData<String>
        get() = _searchBarText
    val staffGroupsResponse: LiveData<NetworkResult<List<StaffGroup>>>
        get() = _staffGroupsResponse
    val staffGroups: LiveData<List<StaffGroup>>
        get() = _staffGroups
    val filteredStaffGroup: LiveData<List<StaffGroup>>
        get() = _filteredStaffGroup

    val isLoading: LiveData<Boolean>
        get() = loadingUtil.isLoading


    /**
     * The job is handed to the loading util, so isLoading stays true until the repository call
     * finishes; the response is stored as is, not unpacked.
     */
    fun getStaffGroups(locationId: String) {
        viewModelScope.launch {
            _staffGroupsResponse.value = repository.getStaffGroups(locationId)
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * A null list is logged and treated as empty; both lists are replaced, so the filtered list
     * drops any active search until the text changes again.
     */
    fun setStaffGroups(staffGroups: List<StaffGroup>?) {
        val processedList = staffGroups ?: let {
            Timber.e("Staff group response was successful, but staff group list was null")
            listOf<StaffGroup>().sortedBy { it.id }
        }

        _staffGroups.value = processedList
        _filteredStaffGroup.value = processedList
    }

    fun clearSearchText() {
        onSearchBarValueChanged("")
    }

    fun onSearchBarValueChanged(updatedText: String) {
        // Runs on the injected dispatcher, hence postValue rather than setValue; the full list is
        // read from staffGroups when the coroutine runs.
        viewModelScope.launch(defaultDispatcher) {
            UseCaseFilterStaffGroup.filterStaffGroup(
                updatedText = updatedText,
                updateSearchText = _searchBarText::postValue,
                staffGroups = staffGroups.value ?: listOf(),
                updateFilteredStaffGroup = _filteredStaffGroup::postValue
            )
        }
    }
}
