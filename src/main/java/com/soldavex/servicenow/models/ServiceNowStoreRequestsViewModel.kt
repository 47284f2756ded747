/*
 * Loads the store incident requests for the user's alternate location and pay location through the
 * repository and publishes them newest first via storeRequests. getStoreRequests reads the
 * persisted user profile, launches a coroutine in viewModelScope and posts the sorted list. Any
 * exception from the repository call goes to the exception handler, which logs it and sets
 * networkResult to a failure; no success value is set here.
 */
package com.soldavex.servicenow.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.servicenow.repository.ServiceNowRepository

import javax.inject.Inject

import kotlin.Result

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

import timber.log.Timber

class ServiceNowStoreRequestsViewModel @Inject constructor(
    private val helpDeskRepository: ServiceNowRepository,
    val userProfileRepository: UserProfileRepository
) : ViewModel() {
    private val _storeRequests: MutableLiveData<List<ServiceNowResponseItem>> =
        MutableLiveData<List<ServiceNowResponseItem>>()
    val networkResult = MutableLiveData<Result<String>>()
    private val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
        Timber.e(throwable)
        networkResult.value = Result.failure(throwable)
    }

    val storeRequests: LiveData<List<ServiceNowResponseItem>>
        get() = _storeRequests

    fun getStoreRequests() {
        // A missing profile or field becomes an empty string, which is still passed to the
        // repository.
        val ptUserLocation = userProfileRepository.getPersistenceUserProfile()?.alternateLocationNumber ?: ""
        val ptPayroll = userProfileRepository.getPersistenceUserProfile()?.payLocation ?: ""

        viewModelScope.launch(exceptionHandler) {
            val requests = helpDeskRepository.getStoreIncidentRequests(ptUserLocation, ptPayroll)
            // Sorting by getTimeInMillis descending puts the request with the largest timestamp,
            // the most recent, first in the list.
            _storeRequests.postValue(requests.sortedByDescending { it.getTimeInMillis() })
        }
    }
}
