/*
 * Loads the signed-in user's incident requests for a screen and exposes them as observable data.
 * getUserRequests reads the stored profile, fetches incidents for its employee id on the view
 * model's scope, sorts them newest first and posts the list to userRequests. Any thrown error is
 * logged and published to networkResult as a failure instead. clearUserRequests posts an empty
 * list.
 */
package com.soldavex.servicenow.models

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.servicenow.repository.ServiceNowRepository
import javax.inject.Inject
import kotlin.Result
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import timber.log.Timber

class ServiceNowMyRequestsViewModel
    @Inject
    constructor(
        private val helpDeskRepository: ServiceNowRepository,
        val userProfileRepository: UserProfileRepository,
    ) : ViewModel() {
        private val exceptionHandler =
            CoroutineExceptionHandler { _, throwable ->
                Timber.e(throwable)
                networkResult.value = Result.failure(throwable)
            }

        // In this class only failures are written here; no success value is ever set.
        val networkResult: MutableLiveData<Result<String>> = MutableLiveData()

        private val _userRequests: MutableLiveData<List<ServiceNowResponseItem>> = MutableLiveData()
        val userRequests: LiveData<List<ServiceNowResponseItem>>
            get() {
                return _userRequests
            }

        fun clearUserRequests() {
            // postValue hands the update to the main thread, so observers receive the empty list
            // later.
            _userRequests.postValue(listOf())
        }

        fun getUserRequests() {
            val userProfile: UserProfile? = userProfileRepository.getPersistenceUserProfile()
            // With no stored profile or no employee id, an empty id is passed to the repository.
            val employeeId = userProfile?.employeeId ?: ""
            viewModelScope.launch(exceptionHandler) {
                // Newest requests first
                val response =
                    helpDeskRepository
                        .getUserIncidentRequests(employeeId)
                        .sortedByDescending { (it as ServiceNowResponseItem.ServiceNowIncident).getTimeInMillis() }

                _userRequests.postValue(response)
            }
        }

        companion object {
            private const val TAG = "ServiceNowMyRequestsViewModel"
        }
    }
