/*
 * Backs a timesheet request detail screen: it cancels a request after the user confirms, and it
 * checks whether a punch request may still be edited before sending the user to the edit screen.
 * Every user-facing outcome is published as a HebDialogInformation value through the dialog
 * StateFlow, and each dialog callback resets it to NONE. Cross-screen state (selected request,
 * navigation target, refresh and edit flags) lives on the injected SharedViewModel. Each coroutine
 * is registered with the loading util so isLoading stays true until it completes, and uncaught
 * failures are turned into dialogs by defaultExceptionHandler.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.addToLoadingUtilUntilComplete
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.myschedule3.R
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetRequestsCardInfo
import com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import timber.log.Timber

/**
 * Created through the assisted Factory below: dependency injection supplies every constructor
 * argument except sharedViewModel, which the caller passes in.
 */
class TimeSheetRequestDetailsViewModel @AssistedInject constructor(
    private val app: Application,
    @Assisted val sharedViewModel: SharedViewModel,
    private val loadingUtil: ViewModelLoadingUtil,
    val defaultDispatcher: CoroutineDispatcher,
    internal val repository: MySchedule3Repository,
    private val commonAmplitudeManager: CommonAmplitudeManager
) : AndroidViewModel(app) {
    /**
     * Catches failures from coroutines launched with it and starts a new coroutine in
     * viewModelScope on defaultDispatcher, where the exception is mapped to a dialog whose dismiss
     * action clears the dialog again.
     */
    private val defaultExceptionHandler = CoroutineExceptionHandler { _, exception ->
        viewModelScope.launch(defaultDispatcher) {
            val information = UseCaseMs3ExceptionHandling.handleException(exception) {
                informationDialogDismissCallback()
            }
            _dialog.value = information
        }
    }

    /**
     * Mirrors loadingUtil, so it is true while any job added through addToLoadingUtilUntilComplete
     * is still running.
     */
    val isLoading: LiveData<Boolean> = loadingUtil.isLoading

    /**
     * NONE means no dialog is shown.
     */
    private val _dialog = MutableStateFlow<HebDialogInformation>(HebDialogInformation.NONE)
    val dialog: StateFlow<HebDialogInformation> get() = _dialog

    /**
     * First step of cancelling: it only shows a dialog. A null requestId ends with an error
     * dialog. Otherwise the confirm button clears the dialog and then starts the network
     * cancellation.
     */
    fun cancelTimesheetRequest(timesheet: TimesheetRequestsCardInfo) {
        if (timesheet.requestId == null) {
            _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = "Error",
                body = "Missing timesheet requestId",
                positiveButtonText = "Ok",
                positiveButtonCallback = { informationDialogDismissCallback() }
            )
        } else {
            _dialog.value = HebDialogInformation.TwoButtonHebDialogInformation(
                title = "CANCEL_TIMEOFF_REQUEST_TITLE",
                body = "CANCEL_REQUEST_CONFIRM_BODY",
                negativeButtonText = "CANCEL_SHIFT_NEGATIVE_BUTTON",
                positiveButtonText = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON",
                negativeButtonCallback = { informationDialogDismissCallback() },
                positiveButtonCallback = {
                    informationDialogDismissCallback()
                    cancelTimesheetRequestConfirmation(timesheet)
                }
            )
        }
    }

    private fun cancelTimesheetRequestConfirmation(timesheet: TimesheetRequestsCardInfo) = viewModelScope.launch(defaultExceptionHandler) {
        // Relies on the requestId null check made in cancelTimesheetRequest before this method can
        // be reached.
        val requestId = timesheet.requestId!!
        // Approved requests are cancelled through cancelApprovedRequest, and every other status
        // through cancelTimesheetRequest.
        val cancelTimesheetRequestResponse = when (timesheet.requestStatusId) {
            EmployeeRequestStatus.Approved -> repository.cancelApprovedRequest(requestId)
            else -> repository.cancelTimesheetRequest(requestId)
        }
        // Analytics read the request stored on the shared model, not the timesheet argument. They
        // are sent before the response status is checked, so any response that does not throw is
        // reported.
        sendRequestCanceledAnalytics(sharedViewModel.timesheetRequestDetails.value)

        // Only the status strings "Deleted" or "Cancelled" count as success. For any other status
        // no dialog is set, so the confirmation dialog that was already cleared stays NONE.
        if ((cancelTimesheetRequestResponse.requestStatus == "Deleted") || (cancelTimesheetRequestResponse.requestStatus == "Cancelled")) {
            // Sets a flag on the shared model so the timesheets list can reload after a successful
            // cancellation.
            sharedViewModel.shouldRefreshTimesheetsRequest = true
            _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                title = "CANCEL_REQUEST_COMPLETED_TITLE",
                body = "CANCEL_BID_SUCCESS_TEXT",
                positiveButtonText = "OK",
                positiveButtonCallback = {
                    sharedViewModel.timesheetRequestDetails.value = null
                    sharedViewModel.navigationDestination.value = NavigationItem.BottomNavigation.TimeSheets
                    informationDialogDismissCallback()
                }
            )
        }
    }.addToLoadingUtilUntilComplete(loadingUtil)

    /**
     * Sends nothing when the request data is null. Missing numeric ids are replaced by 0 and
     * missing names by an empty string, while endDate and the pay-type fields are passed on as
     * they are.
     */
    private fun sendRequestCanceledAnalytics(timesheetRequestData: TimesheetRequestsCardInfo?) {
        val startDateString = timesheetRequestData?.originalRequest?.startDate?.format(DateJsonAdapter.FORMATTER)
        val endDateString = timesheetRequestData?.originalRequest?.endDate?.format(DateJsonAdapter.FORMATTER)

        timesheetRequestData?.let { tsRequest ->
            commonAmplitudeManager.sendRequestCanceled(
                requestId = tsRequest.originalRequest.requestId ?: 0.also { Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead")) },
                requestTypeId = tsRequest.originalRequest.requestTypeId?.requestType ?: 0.also { Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead")) },
                requestTypeName = tsRequest.originalRequest.requestTypeId?.description ?: "",
                startDate = startDateString ?: "",
                endDate = endDateString,
                statusId = tsRequest.originalRequest.requestStatusId?.requestStatusId ?: 0.also { Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead")) },
                statusName = tsRequest.originalRequest.requestStatus ?: "",
                reasonCodeId = tsRequest.originalRequest.reasonCodeId ?: 0.also { Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead")) },
                reasonCodeName = tsRequest.originalRequest.reasonCodeName ?: "",
                payTypeId = tsRequest.originalRequest.payTypeId,
                payTypeName = tsRequest.originalRequest.payTypeName
            )
        }
    }

    /**
     * Returns without showing a dialog when no request is selected. Otherwise it fetches the punch
     * workflow and compares the request's start date against the workflow's date window.
     */
    fun shouldNavigateToEditPunchRequest() {
        val timesheetRequestData = sharedViewModel.timesheetRequestDetails.value ?: return

        viewModelScope.launch(defaultExceptionHandler) {
            val requestWorkflow = repository
                .getRequestWorkflow(EmployeeRequestType.Punch.requestType, null)

            val requestDate = timesheetRequestData.originalRequest.startDate
            val minDateText = requestWorkflow.minDate
            val maxDateText = requestWorkflow.maxDate

            val isWithinWindow = isDateWithinWorkflowRange(
                requestDate = requestDate,
                minDate = minDateText,
                maxDate = maxDateText
            )

            // The message is built before the window check on every path. A minDate that cannot be
            // parsed throws here, and defaultExceptionHandler turns that into a dialog.
            val windowMessage = buildEditWindowMessage(
                minDate = minDateText,
                maxDate = maxDateText
            )

            if (!isWithinWindow) {
                // Outside the window, the dialog shows the allowed range, and dismissing it clears
                // the editing flag.
                _dialog.value = HebDialogInformation.OneButtonHebDialogInformation(
                    title = "TIME_SHEET_REQUEST_CAN_NOT_BE_EDITED",
                    body = windowMessage,
                    positiveButtonText = "SHIFT_DETAILS_OK_BUTTON_TEXT",
                    positiveButtonCallback = {
                        sharedViewModel.isEditingPunchRequest.value = false
                        informationDialogDismissCallback()
                    }
                )
            } else {
                // The shared fields are set before navigationDestination, so the add-punch screen
                // finds the date and the request already in place. requestDate cannot be null here
                // because a null date fails the window check.
                sharedViewModel.isEditingPunchRequest.value = false
                sharedViewModel.addPunchDate = requestDate?.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")) ?: ""
                sharedViewModel.timesheetRequestDetails.value = timesheetRequestData
                sharedViewModel.navigationDestination.value = NavigationItem.TimesheetAddPunch
            }
        }.addToLoadingUtilUntilComplete(loadingUtil)
    }

    /**
     * The range includes both ends. A null request date or any parse failure gives false, which
     * blocks editing.
     */
    private fun isDateWithinWorkflowRange(
        requestDate: LocalDate?,
        minDate: String,
        maxDate: String?
    ): Boolean {
        if (requestDate == null) return false

        return try {
            // The pattern expects a numeric offset after the seconds. Parsing to LocalDate keeps
            // only the date part.
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ")

            val parsedMinDate = LocalDate.parse(minDate, formatter)

            // Without a max date, the window spans one year from the min date
            val parsedMaxDate = maxDate?.let {
                // With no max date and a min day D, the window runs to D plus 365 days: a request
                // on D plus 365 days passes, and one day later fails.
                LocalDate.parse(it, formatter)
            } ?: parsedMinDate.plusDays(365)

            requestDate in parsedMinDate..parsedMaxDate
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Parses a string to a LocalDate despite the name. Input that does not match the pattern
     * throws DateTimeParseException.
     */
    private fun formatDate(date: String, pattern: String = "yyyy-MM-dd'T'HH:mm:ssZ"): LocalDate {
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return LocalDate.parse(date, formatter)
    }

    private fun formatToMMddyyyy(date: LocalDate): String {
        val output = DateTimeFormatter.ofPattern("MM-dd-yyyy")
        return date.format(output)
    }

    /**
     * The min date must parse, while a null maxDate becomes an empty string in the message.
     */
    private fun buildEditWindowMessage(
        minDate: String,
        maxDate: String?
    ): String {
        val formattedMin = formatDate(minDate)
            .let(::formatToMMddyyyy)
            .orEmpty()

        val formattedMax = maxDate
            ?.let(::formatDate)
            ?.let(::formatToMMddyyyy)
            .orEmpty()

        // The template is the first entry of a string array resource, filled in order with the min
        // date and then the max date, both as MM-dd-yyyy.
        val template = app.resources
            .getStringArray(R.array.edits_to_requests_can_only_be_made_during_the_window_in_which_punch_requests_can_be_placed__currently_the_range_is_)[0]
        return String.format(template, formattedMin, formattedMax)
    }


    /**
     * Used by every dialog callback and by the exception handler to hide the current dialog.
     */
    internal fun informationDialogDismissCallback() {
        _dialog.value = HebDialogInformation.NONE
    }

    @AssistedFactory
    interface Factory {
        fun create(sharedViewModel: SharedViewModel): TimeSheetRequestDetailsViewModel
    }
}
