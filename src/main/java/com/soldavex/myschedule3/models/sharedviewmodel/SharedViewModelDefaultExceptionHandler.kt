/*
 * Turns an unhandled error into a dialog by storing the remote exception handler's result in the
 * view model's dialog state.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation

internal fun SharedViewModel.handleDefaultException(throwable: Throwable) {
    // The dismiss callback resets the dialog to NONE, which closes it.
    _dialog.value = DefaultExceptionHandlerRemote
        .Builder(throwable, true, { _dialog.value = HebDialogInformation.NONE })
        .build()
        .handleException()
}
