/*
 * Handles cancelling a time-off request from its details screen. A button press shows a two-button
 * confirmation dialog. The positive button calls the repository, sends an analytics event, then
 * shows a result dialog built by UseCaseCancelTimeOffRequest. Every dialog goes through the single
 * `_dialog` state, which is reset to NONE on dismiss. The request comes from `sharedViewModel`,
 * and the OK button on success writes back to it to trigger a refresh and navigation. Exceptions
 * in the launched coroutines become error dialogs through `defaultExceptionHandler`.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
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

class TimeOffRequestsDetailsViewModel @AssistedInject constructor(
    @Assisted val sharedViewModel: SharedViewModel,
    app: Application,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    private val repository: MySchedule3Repository,
    private val commonAmplitudeManager: CommonAmplitudeManager
): AndroidViewModel(app) {

    /**
     * Stays true while a job registered with `addToLoadingUtilUntilComplete` (the cancel call) is
     * running.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading()
    /**
     * Holds one dialog at a time, so each new value replaces whatever dialog was showing.
     */
    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    // Turns any uncaught coroutine exception into an error dialog
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            // The handler callback is not itself a coroutine, so it launches a fresh one on
            // `viewModelScope` to build and publish the error dialog.
            val hebDialogInfo = UseCaseMs3ExceptionHandling.handleException (
                throwable = exception,
                errorDialogDismissCallback = { dismissDialogCallback() },
            )
            _dialog.value = hebDialogInfo
        }
    }
    val dialog: StateFlow<HebDialogInformation>
        get() = _dialog

    /**
     * Serves as the dismiss action for both error dialogs and the confirmation's negative button.
     */
    private fun dismissDialogCallback() {
        _dialog.value = HebDialogInformation.NONE
    }

    /**
     * Only shows the confirmation; nothing is sent to the repository until its positive button is
     * pressed.
     */
    fun cancelTimeOffRequestButtonPress() {
        viewModelScope.launch(defaultDispatcher + defaultExceptionHandler) {
           _dialog.value = UseCaseCancelTimeOffRequest.onCancelButtonPressed(
               negativeCallback = { dismissDialogCallback() },
               positiveCallback = { cancelTimeOffRequestConfirmation() }
           )
        }
    }

    /**
     * Needs `timeOffRequestDetails` to hold a request with a non-null `requestId`. Otherwise
     * `checkNotNull` throws `IllegalStateException`, which the exception handler turns into an
     * error dialog. The job is tied to `loadingUtil`, so `isLoading` covers the whole call.
     */
    private fun cancelTimeOffRequestConfirmation() {
        viewModelScope.launch (defaultDispatcher + defaultExceptionHandler) {
            val requestData = sharedViewModel.timeOffRequestDetails.value
            // If `requestData` is null, the safe call yields null, which is not Approved, so the
            // else branch runs and `checkNotNull` throws there.
            val cancelRequestResponse = if (requestData?.originalRequest?.requestStatusId == EmployeeRequestStatus.Approved) {
                // Approved requests are cancelled through a separate endpoint
                repository.cancelApprovedRequest(checkNotNull(requestData?.requestId))
            } else {
                repository.cancelTimeOffRequest(checkNotNull(requestData?.requestId))
            }
            // Runs after either repository call returns and before the response status is
            // examined, so the event is sent even when the status is not Deleted or Cancelled.
            sendRequestCanceledAnalytics(sharedViewModel.timeOffRequestDetails.value)
            // On success the OK callback runs in order: refresh flag, details cleared to null,
            // dialog closed, then navigation last. Any other status returns NONE, which clears the
            // dialog.
            _dialog.value = UseCaseCancelTimeOffRequest.onCancelTimeOff(
                cancelRequestResponse = cancelRequestResponse,
                onDialogPositiveButtonPressed = { data, navigationItem, hebDialogInformation ->
                    sharedViewModel.shouldRefreshTimeOffRequests = true
                    sharedViewModel.timeOffRequestDetails.value = data
                    _dialog.value = hebDialogInformation
                    sharedViewModel.navigationDestination.value = navigationItem
                }
            )
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * Nothing is sent when the data is null. Missing ids become 0 and missing names become empty
     * strings, while the pay type values are passed through unchanged.
     */
    private fun sendRequestCanceledAnalytics(timeOffRequestData: TimeOffRequestsUIData?) {
        timeOffRequestData?.also { requestData ->
            commonAmplitudeManager.sendRequestCanceled(
                requestId = requestData.originalRequest.requestId ?: 0,
                requestTypeId = requestData.originalRequest.requestTypeId?.requestType ?: 0,
                requestTypeName = requestData.originalRequest.requestTypeId?.description ?: "",
                startDate = requestData.startDate,
                endDate = requestData.endDate,
                statusId = requestData.originalRequest.requestStatusId?.requestStatusId ?: 0,
                statusName = requestData.originalRequest.requestStatus ?: "",
                reasonCodeId = requestData.originalRequest.reasonCodeId ?: 0,
                reasonCodeName = requestData.originalRequest.reasonCodeName ?: "",
                payTypeId = requestData.originalRequest.payTypeId,
                payTypeName = requestData.originalRequest.payTypeName,
            )
        }
    }

    /**
     * Dagger supplies the other constructor dependencies, and the caller passes only the
     * `SharedViewModel`.
     */
    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): TimeOffRequestsDetailsViewModel
    }

}
