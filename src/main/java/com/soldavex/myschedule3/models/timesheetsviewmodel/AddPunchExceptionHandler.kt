/*
 * Turns uncaught coroutine failures from the add-punch view model into a dialog. The handler
 * starts a new coroutine on the view model's scope and default dispatcher. There it asks the
 * shared exception mapper for a dialog and publishes it through _dialog.
 */
package com.soldavex.myschedule3.models.timesheetsviewmodel

import androidx.lifecycle.viewModelScope
import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.HebDialogInformation
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class AddPunchExceptionHandler(
    private val viewModel: AddPunchViewModel,
): CoroutineExceptionHandler {
    /**
     * Returning the CoroutineExceptionHandler companion key lets a coroutine context find this
     * element as its exception handler.
     */
    override val key: CoroutineContext.Key<*>
        get() = CoroutineExceptionHandler


    override fun handleException(context: CoroutineContext, exception: Throwable) {
        viewModel.viewModelScope.launch(viewModel.defaultDispatcher) {
            // The lambda resets _dialog to NONE whenever the returned dialog invokes it.
            val dialog = UseCaseMs3ExceptionHandling.handleException(exception) {
                viewModel._dialog.value = HebDialogInformation.NONE
            }
            viewModel._dialog.value = dialog
        }
    }
}
