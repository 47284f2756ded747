/*
 * Loads the user's availability-change requests into LiveData for a screen and deletes them on
 * request. Both calls run on viewModelScope with one exception handler that reports API failures
 * through networkResult. Each call registers its job with the loading util, so isLoading stays on
 * while either is running. After a successful delete, the list is fetched again.
 */
package com.soldavex.myschedule2.requests.availability.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.reactivex.SingleLiveEvent
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.requests.availability.repository.AvailabilityRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * The user's availability-change requests from this week on, newest first, and deleting one.
 */
@HiltViewModel
class AvailabilityChangeViewModel @Inject constructor(
    private val availabilityRepository: AvailabilityRepository,
    userProfileRepository: UserProfileRepository,
    private val loadingUtil: ViewModelLoadingUtil,
) : ViewModel() {
    val networkResult = SingleLiveEvent<Result<String>>()
    /**
     * Any exception thrown in either launched block is passed to this handler, which reports it
     * through networkResult.
     */
    private val exceptionHandler = LogileWebService.logileAPIExceptionHandler(networkResult)

    private val _availabilityRequests = MutableLiveData<List<EmployeeRequest>>()
    val availabilityRequests: LiveData<List<EmployeeRequest>> get() = _availabilityRequests

    val isLoading: LiveData<Boolean> get() = loadingUtil.isLoading

    fun getAvailabilityRequests() {
        viewModelScope.launch(exceptionHandler) {
            // Asks for requests from Monday of the current week onward and sorts them by start
            // date, latest first.
            _availabilityRequests.value = availabilityRepository
                .getAvailabilityRequests(LogileDateUtils.mondayOfCurrentWeek)
                .sortedByDescending { it.startDate }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    fun deleteAvailabilityRequest(request: EmployeeRequest) {
        viewModelScope.launch(exceptionHandler) {
            availabilityRepository.deleteAvailabilityRequest(request)
            // This runs only if the delete didn't throw. The reload launches its own job, which
            // keeps isLoading on until it also ends.
            getAvailabilityRequests()
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }
}
