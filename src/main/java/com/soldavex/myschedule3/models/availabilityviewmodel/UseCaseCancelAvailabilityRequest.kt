/*
 * Builds the confirmation and completion dialogs around cancelling an employee request and
 * performs the cancellation itself. A caller shows the confirmation dialog, whose positive button
 * hands the request back; the caller then passes it to cancelRequest from a coroutine.
 * cancelRequest deletes the request through the repository, sends an Amplitude cancellation event
 * and then invokes the callback meant to show the dialog built by createRequestCanceledDialog.
 * Dialog titles, bodies and button labels are passed as fixed constant strings.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import timber.log.Timber

object UseCaseCancelAvailabilityRequest {

    /**
     * Returns a dialog object that asks for confirmation to cancel an [EmployeeRequest].
     */
    fun createConfirmationDialog(
        request: EmployeeRequest,
        onConfirmCancellation: (request: EmployeeRequest) -> Unit,
        onCancelCancellation: () -> Unit,
    ): HebDialogInformation {
        // The request is captured in the positive callback, so confirming passes back the same
        // object the dialog was built for; the negative callback only forwards to
        // onCancelCancellation.
        return HebDialogInformation.TwoButtonHebDialogInformation(
            title = "CANCEL_REQUEST_CONFIRM_TITLE",
            body = "CANCEL_REQUEST_CONFIRM_BODY",
            negativeButtonText = "CANCEL_REQUEST_CONFIRM_NEGATIVE_BUTTON",
            positiveButtonText = "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON",
            negativeButtonCallback = { onCancelCancellation() },
            positiveButtonCallback = { onConfirmCancellation(request) },
        )
    }

    /**
     * Send an api call to cancel an [EmployeeRequest]
     */
    suspend fun cancelRequest(
        request: EmployeeRequest,
        repo: MySchedule3Repository,
        commonAmplitudeManager: CommonAmplitudeManager,
        showRequestCanceledDialog: () -> Unit,
    ) {
        // A null requestId throws IllegalStateException with this message before any repository
        // call, so nothing is deleted, logged or shown.
        val requestId = checkNotNull(request.requestId) {
            "attempted to delete a request with no requestId"
        }
        // Logging and the canceled dialog run only after deleteRequest returns; if it throws, the
        // exception reaches the caller and neither step happens.
        repo.deleteRequest(requestId = requestId)
        logRequestCancelled(commonAmplitudeManager, request)
        showRequestCanceledDialog()
    }

    /**
     * Returns a dialog object telling that the request was canceled.
     */
    fun createRequestCanceledDialog(
        onConfirm: () -> Unit,
    ): HebDialogInformation {
        return HebDialogInformation.OneButtonHebDialogInformation(
            title = "CANCEL_REQUEST_COMPLETED_TITLE",
            body = "CANCEL_REQUEST_COMPLETED_BODY",
            positiveButtonText = "CANCEL_REQUEST_COMPLETED_BUTTON",
            positiveButtonCallback = { onConfirm() },
        )
    }

    /**
     * Uses amplitude to log a request cancellation event to Amplitude.
     */
    private fun logRequestCancelled(
        commonAmplitudeManager: CommonAmplitudeManager,
        request: EmployeeRequest,
    ) {
        // Each required field that is null is reported to Timber as an UnexpectedDataError and
        // replaced with 0 for numbers or empty text for strings, so the event is still sent; for
        // example, a request missing reasonCodeName logs one error and sends empty text for it.
        commonAmplitudeManager.sendRequestCanceled(
            requestId = request.requestId ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            requestTypeId = request.requestTypeId?.requestType ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            requestTypeName = request.requestType ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            startDate = (request.startDate?.format(DateJsonAdapter.FORMATTER)) ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            endDate = request.endDate?.format(DateJsonAdapter.FORMATTER),
            statusId = request.requestStatusId?.requestStatusId ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            statusName = request.requestStatus ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            reasonCodeId = request.reasonCodeId ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            reasonCodeName = request.reasonCodeName ?: run {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            payTypeId = request.payTypeId,
            payTypeName = request.payTypeName,
        )
    }
}
