/*
 * Builds the dialog descriptions for the cancel flow, using string keys for their title, body and
 * button texts. One function builds the confirmation dialog, and the other chooses the result
 * dialog from the response status.
 */
package com.soldavex.myschedule3.models.timeoffviewmodel.timeoffdetailsviewmodel

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.models.data.navigation.NavigationItem
import com.soldavex.myschedule3.models.data.timeoffrequests.TimeOffRequestsUIData
import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse

object UseCaseCancelTimeOffRequest {

    /**
     * The negative button is wired to `negativeCallback` and the positive button to
     * `positiveCallback`, each run only when its button is pressed.
     */
    fun onCancelButtonPressed(
        negativeCallback: () -> Unit,
        positiveCallback: () -> Unit
    ): HebDialogInformation.TwoButtonHebDialogInformation =
        HebDialogInformation.TwoButtonHebDialogInformation(
            "CANCEL_TIMEOFF_REQUEST_TITLE",
            "CANCEL_REQUEST_CONFIRM_BODY",
            "CANCEL_REQUEST_NEGATIVE_BUTTON",
            "CANCEL_REQUEST_CONFIRM_POSITIVE_BUTTON",
            { negativeCallback() },
            { positiveCallback() }
        )

    fun onCancelTimeOff(
        cancelRequestResponse: CancelRequestResponse?,
        onDialogPositiveButtonPressed: (TimeOffRequestsUIData?, NavigationItem, HebDialogInformation) -> Unit
    ): HebDialogInformation  {
        // The match is exact and case-sensitive, so "Approved" or a null response yields NONE and
        // no success dialog.
        return if (cancelRequestResponse?.requestStatus == "Deleted" ||
            cancelRequestResponse?.requestStatus == "Cancelled"
        ) {
            val oneButtonDialog = HebDialogInformation.OneButtonHebDialogInformation(
                "CANCEL_REQUEST_COMPLETED_TITLE",
                "CANCEL_REQUEST_SUCCESS_BODY",
                "SHIFT_DETAILS_OK_BUTTON_TEXT",
                {
                    // Passes null details, the TimeOff tab and NONE, which the caller uses to
                    // clear the shown request, close the dialog and navigate.
                    onDialogPositiveButtonPressed (
                        null,
                        NavigationItem.BottomNavigation.TimeOff,
                        HebDialogInformation.NONE
                    )
                }
            )
            oneButtonDialog
        } else {
            HebDialogInformation.NONE
        }
    }

}
