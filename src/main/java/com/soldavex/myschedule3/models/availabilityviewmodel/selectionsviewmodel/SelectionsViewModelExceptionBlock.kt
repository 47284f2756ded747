package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import com.soldavex.core.exceptions.exceptionv2.DefaultExceptionHandlerRemote
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import kotlinx.coroutines.CoroutineScope

// region coroutine exception handler helpers

/**
 * Shows the remote exception dialog for [throwable]; dismissing the dialog clears it again.
 */
internal class SelectionsViewModelExceptionBlock(
    private val model: SelectionsViewModel,
    private val throwable: Throwable
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        // The dialog built from throwable becomes the current dialog state, and its dismiss
        // callback resets that state to NONE.
        model._dialogInfo.value =
            DefaultExceptionHandlerRemote.Builder(
                throwable,
                true
            ) {
                // Dismissal writes NONE so the same dialog is not shown again.
                model._dialogInfo.value = HebDialogInformation.NONE
            }.build().handleException()
    }
}
// endregion
