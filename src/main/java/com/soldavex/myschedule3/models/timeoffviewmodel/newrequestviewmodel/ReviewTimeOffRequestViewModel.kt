/*
 * Drives the review step of a new time-off request: it reads the draft request from the shared
 * view model and submits it through either the unpaid or the entitlement call. It then sends an
 * analytics event and publishes a one-button success dialog through dialogInfo. Failures in the
 * coroutines launched here go through one exception handler, which turns the throwable into dialog
 * information whose dismissal resets dialogInfo to NONE. The submit coroutine is registered with
 * the loading util, so isLoading reflects it until it completes. The success dialog's button
 * clears the draft and points the shared navigation back to the time-off tab.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.newrequestviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.BusinessLogicError
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation.NONE
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.bottomtabs.TimeOffAmplitudeManager
import com.soldavex.myschedule3.compose.timeoff.newrequest.DayInRangeUi
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem
import com.soldavex.myschedule3.models.data.timeoffrequests.NewTimeOffDropdownItem.UnpaidTimeOff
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
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import timber.log.Timber

/**
 * Built through the assisted Factory below, so the caller supplies the SharedViewModel and the
 * other dependencies are injected.
 */
class ReviewTimeOffRequestViewModel
@AssistedInject
constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    private val app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val amplitudeManager: TimeOffAmplitudeManager,
) : AndroidViewModel(app) {

    // Starts at NONE, holds a success or error dialog while one is showing, and goes back to NONE
    // when that dialog is dismissed.
    private val _dialogInfo = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialogInfo: StateFlow<HebDialogInformation>
        get() = _dialogInfo

    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()

    // Attached to every coroutine launched in this class; it posts the mapped error dialog from a
    // new coroutine on defaultDispatcher in viewModelScope.
    private val defaultExceptionHandler: CoroutineExceptionHandler =
        object : CoroutineExceptionHandler, AbstractCoroutineContextElement(CoroutineExceptionHandler.Key) {
            override fun handleException(
                context: CoroutineContext,
                exception: Throwable,
            ) {
                viewModelScope.launch(defaultDispatcher) {
                    _dialogInfo.value = UseCaseMs3ExceptionHandling.handleException(exception) {
                        _dialogInfo.value = NONE
                    }
                }
            }
        }

    init {
        // The collection in subscribeUi never returns, so this coroutine runs until viewModelScope
        // is cancelled.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            subscribeUi()
        }
    }

    // With no draft this throws BusinessLogicError on the caller's thread, before any coroutine
    // starts or loading state changes.
    fun submitRequest() {
        val request = sharedViewModel.newTimeOffRequestSharedData.value
            ?: throw BusinessLogicError("attempted to submit a request with no current request")

        // Chosen before launch so the title matches the submission branch: UnpaidTimeOff gets the
        // plain submitted text and every other type gets the unscheduled text.
        val successResource = if (request.type == UnpaidTimeOff) {
            R.string.your_time_off_request_has_been_submitted
        } else {
            R.string.your_unscheduled_time_off_request_has_been_submitted
        }

        // If the submission throws, the analytics event and success dialog below are skipped and
        // defaultExceptionHandler shows an error dialog instead.
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
            if (request.type == UnpaidTimeOff) {
                UseCaseSubmitTimeOffRequest.submitUnpaidRequest(repository, request)
            } else {
                UseCaseSubmitTimeOffRequest.submitEntitlementRequest(repository, request)
            }
            // The cast throws if reason is not a Configuration, and that exception also goes to
            // defaultExceptionHandler.
            val reasonAsConfiguration = request.reason as NewTimeOffDropdownItem.Configuration
            // When the type id has no matching EmployeeRequestType, an error is logged and TimeOff
            // is reported instead.
            val requestType: EmployeeRequestType = EmployeeRequestType.fromRequestTypeId(request.type.requestTypeId) ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type EmployeeRequestType, but was null instead"))
                EmployeeRequestType.TimeOff
            }
            val timeOffReasonId = request.type.configurationItemId
            val timeOffReasonText = request.type.label
            val timeOffSubreasonId = reasonAsConfiguration.configurationItem
            // Start and end dates come from the first and last entries of days, so days must be
            // non-empty and ordered by date for these to be the range bounds.
            val startDate = (request.days[0] as DayInRangeUi).logileDate
            val endDate = (request.days[request.days.size - 1] as DayInRangeUi).logileDate
            val interactionHistoryJson = sharedViewModel.entitlementInteractionHistory.toCompressedJson()
            amplitudeManager.sendTimeOffRequestSent(
                requestType,
                timeOffReasonId,
                timeOffReasonText,
                timeOffSubreasonId,
                startDate,
                endDate,
                request.hasOverlappingRequests,
                interactionHistoryJson,
            )
            // Reached only after submission and analytics have both completed without throwing.
            _dialogInfo.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = app.getString(successResource),
                body = app.getString(R.string.your_manager_will_review_your_request),
                positiveButtonText = app.getString(com.soldavex.core.R.string.ok),
                positiveButtonCallback = { _ ->
                    // reset the shared data in the VM
                    sharedViewModel.newTimeOffRequestSharedData.value = null
                    _dialogInfo.value = NONE

                    sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.TimeOff
                    sharedViewModel.setTimeOffSelectedTopTab(1)
                    sharedViewModel.showRequestingTimeOffSurvey()
                    sharedViewModel.shouldRefreshTimeOffRequests = true
                },
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /** Keeps a collector on the shared new-request data for the lifetime of the view model. */
    private suspend fun subscribeUi(): Nothing =
        sharedViewModel.newTimeOffRequestSharedData.collect {
            // just subscribe
        }

    // Lets Dagger create the view model with a SharedViewModel chosen by the caller.
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): ReviewTimeOffRequestViewModel
    }
}
