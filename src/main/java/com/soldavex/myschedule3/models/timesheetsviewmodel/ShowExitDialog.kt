/*
 * Builds the unsaved-changes confirmation dialog and publishes it on _dialog, but only when
 * processCancel is true. Otherwise nothing changes. Ok marks the exit confirmed and clears the
 * stored add-punch date and timesheets data. It then resets the back-click flag, navigates to
 * add-punch or entitlement selection, and closes the dialog.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.R

private fun AddPunchViewModel.showExitDialog(
     processCancel : Boolean
) {
    if(processCancel){
        val title = app.getString(R.string.exit_without_saving)
        val subtitle = app.getString(R.string.if_you_leave_your_changes_wont_be_saved__do_you_still_want_to_exit)
        // The ok and cancel labels come from the core module's resources, while the title and body
        // come from this module.
        val yesText = app.getString(com.soldavex.core.R.string.ok)
        val noText = app.getString(com.soldavex.core.R.string.cancel)


        // The negative (cancel) button only closes the dialog and stays on the screen. The positive
        // (ok) button is the one that discards the data and leaves.
        val dialogObject = HebDialogInformation.TwoButtonHebDialogInformation(
            title = title,
            body = subtitle,
            negativeButtonText = noText,
            positiveButtonText = yesText,
            negativeButtonCallback = {
                _dialog.value = HebDialogInformation.NONE
                sharedViewModel.showDialogOnBackClick.value = false
            },
            positiveButtonCallback = {
                // yes action: leave without saving
                sharedViewModel.exitWithoutSavingChangesConfirmed.value = true
                sharedViewModel.addPunchDate = null
                sharedViewModel.addPunchOrEntitlementTimesheetsData = null
                sharedViewModel.showDialogOnBackClick.value = false
                sharedViewModel.navigateToAddPunchOrEntitlementSelection()
                _dialog.value = HebDialogInformation.NONE
            }
        )


        _dialog.value = dialogObject
    }
}
