/*
 * Cancels an employee's shift request in three steps: it builds a confirmation dialog, deletes the
 * request through the repository and sends an analytics event, then builds a success dialog. The
 * positive button of the confirmation dialog hands the request back to the caller, who is expected
 * to pass it to cancelRequest. cancelRequest finishes by calling showRequestCanceledDialog, which
 * the caller can implement with createRequestCanceledDialog. The object holds no state: the
 * repository, the analytics manager and the callbacks come in as arguments on each call. At each
 * step the request's requestTypeId decides whether it is treated as a bid or an offer.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.shiftsrequestsviewmodel

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.defaultOnNull
import com.soldavex.myschedule3.analytics.CommonAmplitudeManager
import com.soldavex.myschedule3.analytics.bottomtabs.ShiftsAmplitudeManager
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestType
import com.soldavex.myschedule3.models.shiftsviewmodel.usecases.UseCaseGetEmployeeSchedule
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository

import timber.log.Timber

object UseCaseCancelShiftRequest {
    /**
     * Builds the dialog only and performs no cancellation itself; deleting the request is left to
     * onConfirmCancellation.
     */
    fun createConfirmationDialog(
        request: EmployeeRequest,
        onConfirmCancellation: (request: EmployeeRequest) -> Unit,
        onCancelCancellation: () -> Unit
    ): HebDialogInformation {
        // Only BidShift gets the bid wording; every other request type, including a null type,
        // falls through to the offer wording.
        val (title, body, positiveButton) = if (request.requestTypeId == EmployeeRequestType.BidShift) {
            Triple(
                "CANCEL_BID_TITLE",
                "CANCEL_BID_BODY",
                "CANCEL_BID_POSITIVE_BUTTON"
            )
        } else {
            Triple(
                "CANCEL_OFFER_TITLE",
                "CANCEL_OFFER_BODY",
                "CANCEL_OFFER_POSITIVE_BUTTON"
            )
        }

        // The positive callback passes back the same request it was built for, so the caller does
        // not need to keep its own reference.
        return HebDialogInformation.TwoButtonHebDialogInformation(
            title = title,
            body = body,
            negativeButtonText = "CANCEL_REQUEST_NEGATIVE_BUTTON",
            positiveButtonText = positiveButton,
            negativeButtonCallback = { onCancelCancellation() },
            positiveButtonCallback = { onConfirmCancellation(request) }
        )
    }

    /**
     * Must be called from a coroutine. Errors thrown by deleteRequest propagate, so on failure no
     * analytics event is sent and the success dialog is not shown.
     */
    suspend fun cancelRequest(
        request: EmployeeRequest,
        repo: MySchedule3Repository,
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
        showRequestCanceledDialog: () -> Unit
    ) {
        // A missing requestId throws before any repository call is made.
        repo.deleteRequest(request.requestId ?: throw IllegalStateException("attempted to delete a request with no requestId"))
        // log
        if (request.requestTypeId == EmployeeRequestType.PostSchedule) {
            // PostSchedule requests are logged as offer cancellations. Other types are logged as
            // bid cancellations only when postShift is present; otherwise no event is sent.
            logShiftOfferCancelled(shiftsAmplitudeManager, request)
        }
        else if (request.postShift != null) {
            logBidCancelled(shiftsAmplitudeManager, request.postShift!!)
        }
        // Show success dialog
        showRequestCanceledDialog()
    }

    /**
     * Needs the same request as the confirmation dialog so that the title matches it: BidShift
     * gets the bid title and any other type gets the offer title.
     */
    fun createRequestCanceledDialog(
        request: EmployeeRequest,
        onConfirm: () -> Unit
    ): HebDialogInformation {
        val title = if (request.requestTypeId == EmployeeRequestType.BidShift) {
            "CANCEL_BID_SUCCESS_TITLE"
        } else {
            "CANCEL_OFFER_SUCCESS_TITLE"
        }

        return HebDialogInformation.OneButtonHebDialogInformation(
            title = title,
            body = "CANCEL_REQUEST_SUCCESS_BODY",
            positiveButtonText = "CANCEL_REQUEST_SUCCESS_BUTTON",
            positiveButtonCallback = { onConfirm() }
        )
    }

    private fun logRequestCancelled(
        commonAmplitudeManager: CommonAmplitudeManager,
        request: EmployeeRequest
    ) {
        commonAmplitudeManager.sendRequestCanceled(
            requestId = request.requestId.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            requestTypeId = request.requestTypeId?.requestType.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            requestTypeName = request.requestType.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            startDate = request.startDate?.format(DateJsonAdapter.FORMATTER).defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            endDate = request.endDate?.format(DateJsonAdapter.FORMATTER),
            statusId = request.requestStatusId?.requestStatusId.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            statusName = request.requestStatus.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            reasonCodeId = request.reasonCodeId.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type Integer, but was null instead"))
                0
            },
            reasonCodeName = request.reasonCodeName.defaultOnNull {
                Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                ""
            },
            payTypeId = request.payTypeId,
            payTypeName = request.payTypeName
        )
    }

    private fun logShiftOfferCancelled(
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
        request: EmployeeRequest
    ) {
        val navigationElementsNavigated = listOf<Int>()
        val offeringDialogSubActions = null
        // The lead time is derived from the request's start date, which may be null.
        val offerLeadTime = UseCaseGetEmployeeSchedule.getLeadTimeFromShiftStartDate(request.startDate)
        val shiftDuration = 0
        val shiftEndTime = ""
        val shiftId = ""
        val shiftDistanceFromHomeStore = ""
        val shiftDepartmentName = ""
        val shiftJobNames = ""
        val storeNumber = ""

        shiftsAmplitudeManager.sendShiftOfferCanceled(
            navigationElementsNavigated,
            offeringDialogSubActions,
            offerLeadTime,
            shiftDuration,
            shiftEndTime,
            shiftId,
            shiftDistanceFromHomeStore,
            shiftDepartmentName,
            shiftJobNames,
            storeNumber,
        )
    }

    /**
     * Sends a bid-cancellation event built from the shift that was bid on.
     */
    private fun logBidCancelled(
        shiftsAmplitudeManager: ShiftsAmplitudeManager,
        postShift: AvailableShift,
    ) {
        // defaultOnNull runs the block only when the value is null. Here the block logs an
        // UnexpectedDataError and substitutes an empty string, so a missing time still produces an
        // event.
        val shiftStartTime = postShift.startTime.defaultOnNull {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val shiftEndTime = postShift.endTime.defaultOnNull {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        // Uses the raw, possibly null startTime rather than the defaulted shiftStartTime above.
        val bidLeadTime = UseCaseGetEmployeeSchedule.getLeadTimeFromShiftStartTime(postShift.startTime)
        val shiftId = postShift.chargeStoreNumber.defaultOnNull {
            Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
            ""
        }
        val storeNumber = postShift.chargeDeptNumber
        // Converts minutes to fractional hours. For example, 450 minutes gives 7.5.
        val shiftDuration = postShift.durationMin / 60.0
        // A present taskName becomes a one-element array, and a null taskName becomes an empty
        // array.
        val shiftJobNames = postShift.taskName?.let { arrayOf(it) } ?: arrayOf()
        // True only when the comments are non-null and non-empty.
        val hasShiftComments = postShift.shiftComments.isNullOrEmpty().not()
        val hasPartnerComments = postShift.partnerComment.isNullOrEmpty().not()
        val shiftSchedulingPlatform = arrayOf<String>()
        // A missing distance becomes 0.0 silently; unlike the fields above, nothing is logged.
        val distanceFromHomeStore = postShift.distanceFromHomeStore.defaultOnNull { 0.0 }

        shiftsAmplitudeManager.sendBidRequestCanceled(
            shiftChargeStoreNumber = shiftId,
            shiftDuration = shiftDuration,
            shiftEndTime = shiftEndTime,
            shiftId = shiftSchedulingPlatform,
            shiftLeadTimeInDays = bidLeadTime,
            shiftLocationDistance = distanceFromHomeStore,
            shiftStartTime = shiftStartTime,
            shiftTasks = shiftJobNames,
            shiftDepartment = storeNumber,
            shiftHasCommentsToPartnerAndManager = hasPartnerComments,
            shiftHasManagerNotes = hasShiftComments,
        )
    }
}
