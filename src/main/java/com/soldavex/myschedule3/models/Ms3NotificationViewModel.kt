/*
 * Loads one employee request by id and publishes a UI model for it, chosen by the request's type.
 * getEmployeeRequest starts a coroutine on the injected dispatcher that fetches store locations,
 * looks up the request and maps it through a type-specific use case into a RequestDetailsUI
 * subclass. That subclass is written to the requestDetails state flow. The launched job is
 * registered with the loading util, so isLoading reflects it until the job completes. Uncaught
 * errors reach the exception handler, which reports them remotely.
 */
package com.soldavex.myschedule3.models

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.models.availabilityviewmodel.UseCaseGetAvailabilityRequests
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel.UseCaseFormatShiftRequestDetails
import com.soldavex.myschedule3.models.timeoffviewmodel.UseCaseLoadTimeOffRequest
import com.soldavex.myschedule3.models.timesheetsviewmodel.UseCaseGetTimesheetRequests
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class Ms3NotificationViewModel @Inject constructor(
    private val app: Application,
    private val repository: MySchedule3Repository,
    private val locationsRepository: LocationsRepository,
    private val defaultDispatcher: CoroutineDispatcher,
    private val loadingUtil: ViewModelLoadingUtil,
    private val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val webContentUtil: WebContentUtil
) : AndroidViewModel(app) {

    /**
     * Starts as null until the first load finishes, so observers must treat null as not yet
     * loaded; each successful call replaces the value.
     */
    private val _requestDetails = MutableStateFlow<RequestDetailsUI?>(null)
    val requestDetails : StateFlow<RequestDetailsUI?>
        get() = _requestDetails

    /**
     * Driven by the jobs passed to addToLoadingUtilUntilComplete, including each load started
     * below.
     */
    val isLoading = loadingUtil.isLoading()

    // Reports uncaught errors through the remote exception handler on the default dispatcher
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, throwable ->
        viewModelScope.launch(defaultDispatcher) {
            DefaultExceptionHandlerRemote.Builder(throwable, true) {}.build().handleException()
        }
    }

    /**
     * requestId must be a decimal integer string: for example, "42" looks up request 42, while
     * "abc" makes toInt throw, the handler receives the error and requestDetails keeps its
     * previous value.
     */
    fun getEmployeeRequest(requestId: String) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // Fetched for every request type, although only the shift branch passes the list on.
            val locationList = locationsRepository.fetchHebStoreLocations(false)

            val request = repository.findEmployeeRequest(requestId.toInt())

            request.run {
                // PostSchedule and BidShift share one formatter, so both produce Bids; a Punch
                // request produces a Punch card.
                when (requestTypeId) {
                    EmployeeRequestType.PostSchedule,
                    EmployeeRequestType.BidShift -> { //shift request
                        // The start and end labels are read from app resources here and handed to
                        // the formatter as plain strings.
                        _requestDetails.value = RequestDetailsUI.Bids(
                            UseCaseFormatShiftRequestDetails.formatRequest(
                                this,
                                repository,
                                userProfileRepository,
                                debugToolPreferences,
                                locationList,
                                webContentUtil,
                                app.resources.getString(R.string.start),
                                app.resources.getString(R.string.end)
                            )
                        )
                    }
                    EmployeeRequestType.Availability -> {
                        // The empty lambda passes a callback that does nothing.
                        _requestDetails.value = RequestDetailsUI.Availability(UseCaseGetAvailabilityRequests.mapAvailabilityRequestToCard(this){})
                    }
                    EmployeeRequestType.Punch -> {
                        _requestDetails.value = RequestDetailsUI.Punch(UseCaseGetTimesheetRequests.mapRequestToCard(this))
                    }
                    else -> { //time off request
                        // Every type not matched above is mapped as time off.
                        _requestDetails.value = RequestDetailsUI.TimeOff(UseCaseLoadTimeOffRequest.mapTimeOffRequestToCard(this))
                    }
                }
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)

    }
}
