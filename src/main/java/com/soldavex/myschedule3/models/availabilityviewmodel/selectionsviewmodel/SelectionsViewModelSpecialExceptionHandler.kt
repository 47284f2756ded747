/*
 * Coroutine exception handler that ignores the failed coroutine's context and launches on
 * viewModelScope with the model's default dispatcher to publish an error dialog built from the
 * exception.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import androidx.lifecycle.viewModelScope
import com.soldavex.myschedule3.models.common.UseCaseMs3ExceptionHandling
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

class SelectionsViewModelSpecialExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val model: SelectionsViewModel
) : CoroutineExceptionHandler, AbstractCoroutineContextElement(key) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.viewModelScope.launch(model.defaultDispatcher) {
            model._dialogInfo.value =
                UseCaseMs3ExceptionHandling.handleException(exception) {
                    // Dismissing that dialog defers to the model's errorDialogDismissCallback.
                    model.errorDialogDismissCallback()
                }
        }
    }
}
