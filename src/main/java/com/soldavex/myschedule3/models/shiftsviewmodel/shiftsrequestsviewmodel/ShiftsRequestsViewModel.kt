/*
 * Loads an employee's shift requests and exposes them as a sectioned map for the Shift Requests
 * screen, along with a loading flag and an error dialog state. The constructor's init starts the
 * first fetch, and a pull-to-refresh runs the same method again, on the default dispatcher.
 * Failures in these coroutines go to one exception handler, which turns them into a dialog state
 * that the UI observes and clears. Opening a request stores it in the shared view model, switches
 * the navigation destination and sends an analytics event.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope

import com.amplitude.ampli.PullToRefresh
import com.amplitude.ampli.RequestScreenViewed
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.models.data.ShiftRequestsUiInformation
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import timber.log.Timber

/**
 * View model for the Shift Requests screen
 */
class ShiftsRequestsViewModel @AssistedInject constructor(
    app: Application,
    @Assisted val sharedViewModel: SharedViewModel,
    private val repository: MySchedule3Repository,
    private val loadingUtil: ViewModelLoadingUtil,
    private val coreAmplitudeManager: CoreAmplitudeManager,
    private val commonAmplitudeManager: CommonAmplitudeManager,
    val defaultDispatcher: CoroutineDispatcher
) : AndroidViewModel(app) {
    /**
     * Holds the grouped requests keyed by section name and starts empty, so the screen shows
     * nothing until the first fetch completes.
     */
    private val _shiftRequestsUiInformation = MutableStateFlow<Map<String, List<ShiftRequestsUiInformation>>>(
        mapOf()
    )
    val shiftRequestsUiInformation: StateFlow<Map<String, List<ShiftRequestsUiInformation>>>
        get() = _shiftRequestsUiInformation

    /**
     * Goes true while any job registered through addToLoadingUtilUntilComplete is still running,
     * such as each fetch started below.
     */
    val isLoading = loadingUtil.isLoading()

    private val _dialogInformation = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInformation: StateFlow<HebDialogInformation>
        get() = _dialogInformation

    /**
     * Runs for uncaught exceptions from the coroutines launched with it, building the dialog on a
     * new coroutine; the dismiss callback puts the state back to NONE.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            _dialogInformation.value = DefaultExceptionHandlerRemote.Builder(
                exception,
                true,
                {
                    _dialogInformation.value = HebDialogInformation.NONE
                },
            ).build().handleException()
        }
    }

    init {
        // Passes false so the first load sends no pull-to-refresh analytics event.
        getShiftRequests(false)
    }

    /**
     * gets the shift requests from the api and translates them into a data structure that suits our needs
     */
    fun getShiftRequests(pullToRefresh: Boolean) {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            // The refresh event is sent only when the user triggered the reload, not on the first
            // load.
            if(pullToRefresh) coreAmplitudeManager.sendPullToRefresh("myschedule3", PullToRefresh.View.SHIFT_REQUESTS)
            val shiftRequestTypes = setOf(EmployeeRequestType.BidShift, EmployeeRequestType.PostSchedule)
            // Builds a comma-separated id list; for request types a and b this gives "a,b".
            val shiftRequestTypeIds = shiftRequestTypes.map { it.requestType }.joinToString(",")
            // Asks for every EmployeeRequestStatus value, so requests are filtered by type but not
            // by status.
            val shiftRequests =
                repository.getEmployeeRequests(
                    "",
                    "",
                    shiftRequestTypeIds,
                    EmployeeRequestStatus.values().toSet()
                )
            // Replaces the whole map at once; if the repository call throws, this line is skipped
            // and the previous map stays visible.
            _shiftRequestsUiInformation.value =
                UseCaseGetShiftsRequestUiInformation.getSectionedAndSortedUiInformation(
                    shiftRequests
                )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Navigates to the shift request details screen. Stores the [employeeRequest] model in the shared
     * view model so it can be used on the shift request details screen
     */
    fun navigateToRequestDetails(employeeRequest: EmployeeRequest) {
        // The request is stored before the destination changes, so it is already in place when
        // navigation to the details screen is signalled.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            sharedViewModel.focusedShiftRequest.value = employeeRequest
            sharedViewModel.navigationDestination.value = NavigationItem.ShiftRequestDetails
            sendShiftRequestViewed(employeeRequest)
        }
    }

    /**
     * Only sends an event when the UI calls it; nothing in this class calls it.
     */
    fun sendShiftRequestsListViewed() {
        commonAmplitudeManager.sendRequestScreenViewed(RequestScreenViewed.RequestType.SHIFT)
    }

    /**
     * Each missing field is logged as an UnexpectedDataError and replaced with 0 or an empty
     * string, so the event is still sent. The end date and pay type values are passed through and
     * may be null.
     */
    private fun sendShiftRequestViewed(request: EmployeeRequest) {
        val startDate = request.startDate?.format(DateJsonAdapter.FORMATTER)
        val endDateFormatted = request.endDate?.format(DateJsonAdapter.FORMATTER)
        val requestId = request.requestId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestTypeId = request.requestTypeId?.requestType ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestType = request.requestType ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val startDateFormatted = startDate ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val requestStatusId = request.requestStatusId?.requestStatusId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val requestStatus = request.requestStatus ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val reasonCodeId = request.reasonCodeId ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
            0
        }
        val reasonCodeName = request.reasonCodeName ?: run {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        commonAmplitudeManager.sendRequestDetailsViewed(
            requestId,
            requestTypeId,
            requestType,
            startDateFormatted,
            endDateFormatted,
            requestStatusId,
            requestStatus,
            reasonCodeId,
            reasonCodeName,
            request.payTypeId,
            request.payTypeName
        )
    }

    /**
     * Lets the caller provide the SharedViewModel at creation time, while the other constructor
     * parameters come from injection.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): ShiftsRequestsViewModel
    }
}
