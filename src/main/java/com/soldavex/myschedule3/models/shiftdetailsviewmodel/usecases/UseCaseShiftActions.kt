/*
 * Handles posting a shift and cancelling a posted shift. Each function receives the repository
 * call, the analytics logger and the state callbacks as lambdas, and the object holds no state of
 * its own. postShift sends the shift, checks the returned status, logs it and shows a one-button
 * dialog whose OK returns to the Shifts tab. cancelPostedShift only shows a two-button warning,
 * and its positive button invokes the supplied cancellation callback. onShiftOfferCancelled makes
 * the cancel call and, if the status is Deleted, shows a confirmation that also returns to Shifts.
 */
package com.soldavex.myschedule3.models.shiftdetailsviewmodel.usecases

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.models.common.BottomSheetState
import com.soldavex.myschedule3.models.data.employeeschedule.ScheduleItem
import com.soldavex.myschedule3.models.data.employeeschedule.ShiftsDay
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import com.soldavex.myschedule3.repository.remote.logile.PostShiftResponse

object UseCaseShiftActions {

    /**
     * Exceptions from postShiftRepoCall propagate to the caller. Any status other than Posted
     * throws PostShiftStatusError before analytics or the dialog run, so a failed post is neither
     * logged nor confirmed.
     */
    suspend fun postShift (shiftToPost: ScheduleItem,
                           postShiftRepoCall: suspend (ScheduleItem) -> PostShiftResponse,
                           logToAmplitude: (ScheduleItem) -> Unit,
                           stateChangeCallback: (dialogInformation: HebDialogInformation) -> Unit,
                           dialogOkButtonPressed: (HebDialogInformation, ShiftsDay<ScheduleItem>?, ScheduleItem?, NavigationItem?, BottomSheetState?) -> Unit) {
        val shiftPostResponseStatus =
            postShiftRepoCall(shiftToPost)
                .requestStatus
        // The comparison is exact and case-sensitive, so a status such as "posted" or "Pending"
        // also throws.
        if (shiftPostResponseStatus != "Posted") {
            throw PostShiftStatusError("Failed to post shift with response status: $shiftPostResponseStatus")
        }
        logToAmplitude(shiftToPost)

        // The OK callback clears the dialog with NONE, passes null for the shift day and the
        // shift, navigates to Shifts and sets the bottom sheet to NONE.
        stateChangeCallback(
            HebDialogInformation.OneButtonHebDialogInformation(
                title = "SHIFT_DETAILS_OFFER_SENT",
                body = "SHIFT_DETAILS_OFFER_SENT_BODY",
                positiveButtonText = "SHIFT_DETAILS_OK_BUTTON_TEXT",
                positiveButtonCallback = {
                    dialogOkButtonPressed(
                        HebDialogInformation.NONE,
                        null,
                        null,
                        NavigationItem.BottomNavigation.Shifts,
                        BottomSheetState.NONE
                    )
                }
            )
        )
    }

    /**
     * Shows a warning dialog before cancelling a posted shift
     * @param cancelOfferingShiftCallback () -> Unit - Invoked when the dialog's positive button is pressed
     * @param stateUpdateCallback Receives the warning dialog information
     * @param shift - The shift to have posting cancelled
     */
    fun cancelPostedShift (cancelOfferingShiftCallback: () -> Unit,
                           stateUpdateCallback: (HebDialogInformation) -> Unit,
                           dialogNegativeButtonPressed: (ScheduleItem?, HebDialogInformation) -> Unit,
                           dialogPositiveButtonPressed: (ScheduleItem?, HebDialogInformation) -> Unit,
                           shift: ScheduleItem?) {
        // Nothing is cancelled here. The negative button passes a null shift and clears the
        // dialog. The positive button first passes the shift and NONE to its handler and then
        // invokes cancelOfferingShiftCallback, in that order.
        stateUpdateCallback(
            HebDialogInformation.TwoButtonHebDialogInformation (
                title = "CANCEL_SHIFT_WARINING_TITLE",
                body = "CANCEL_SHIFT_WARNING_BODY",
                negativeButtonText = "CANCEL_SHIFT_NEGATIVE_BUTTON",
                positiveButtonText = "CANCEL_SHIFT_POSITIVE_BUTTON",
                negativeButtonCallback = {
                    dialogNegativeButtonPressed(null, HebDialogInformation.NONE)
                },
                positiveButtonCallback = {
                    dialogPositiveButtonPressed(shift, HebDialogInformation.NONE)
                    cancelOfferingShiftCallback.invoke()
                }
            )
        )
    }

    /**
     * Unlike postShift, this takes a nullable shift and does not throw on an unexpected status.
     * Any status other than Deleted produces no dialog and no state update.
     */
    suspend fun onShiftOfferCancelled (shiftToCancel: ScheduleItem?,
                                       cancelShiftRepoCall: suspend (ScheduleItem) -> CancelRequestResponse,
                                       logToAmplitude: (ScheduleItem) -> Unit,
                                       stateUpdateCallback: (HebDialogInformation) -> Unit,
                                       okButtonPressCallback: (ShiftsDay<ScheduleItem>?, ScheduleItem?, NavigationItem?, HebDialogInformation?, BottomSheetState?) -> Unit) {
        // A null shift throws ShiftToCancelMissingError before any repository or analytics call.
        shiftToCancel ?: throw ShiftToCancelMissingError()

        val response = cancelShiftRepoCall(shiftToCancel)

        // Analytics is logged once the repository call returns, whatever requestStatus is, so a
        // failed deletion is still logged.
        logToAmplitude(shiftToCancel)

        if(response.requestStatus == "Deleted") {
            stateUpdateCallback(
                HebDialogInformation
                    .OneButtonHebDialogInformation (
                        title = "CANCEL_SHIFT_CONFIRM_TITLE",
                        body = "CANCEL_SHIFT_CONFIRM_BODY",
                        positiveButtonText = "SHIFT_DETAILS_OK_BUTTON_TEXT",
                        positiveButtonCallback = {
                            okButtonPressCallback(
                                null,
                                null,
                                NavigationItem.BottomNavigation.Shifts,
                                HebDialogInformation.NONE,
                                BottomSheetState.NONE
                            )
                        }
                    )
            )
        }

    }

}
