/*
 * Maps a throwable to dialog information. An Ms3Exception becomes a one-button dialog built from
 * its title and message, with an empty body when the message is null. Any other throwable goes to
 * the shared remote exception handler. Both paths receive the dismiss callback.
 */
package com.soldavex.myschedule3.models.common

import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.repository.local.Ms3Exception

object UseCaseMs3ExceptionHandling {
    fun handleException(throwable: Throwable, errorDialogDismissCallback: () -> Unit): HebDialogInformation =
        if (throwable is Ms3Exception) {
            HebDialogInformation.OneButtonHebDialogInformation(
                title = throwable.title,
                body = throwable.message.orEmpty(),
                positiveButtonText = "Ok",
                positiveButtonCallback = { errorDialogDismissCallback() }
            )
        } else {
            DefaultExceptionHandlerRemote.Builder(
                throwable,
                true, errorDialogDismissCallback
            ).build().handleException()
        }
}
