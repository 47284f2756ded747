/*
 * Catches failures that escape coroutines in SelectionsViewModel and passes them to the view
 * model's own error handling.
 */
package com.soldavex.myschedule3.models.availabilityviewmodel.selectionsviewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

/**
 * Adds exception handling for Coroutine scopes within SelectionsViewModel
 *
 * @property viewModel [SelectionsViewModel]
 *
 * @param key [CoroutineExceptionHandler.Key]
 */
class SelectionsExceptionHandler(
    key: CoroutineExceptionHandler.Key,
    private val viewModel: SelectionsViewModel
) : AbstractCoroutineContextElement(key),CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The exception is not handled on the failing coroutine; a new coroutine on viewModelScope
        // with defaultDispatcher runs handleViewModelException later, and the context argument
        // goes unused.
        viewModel.viewModelScope.launch(viewModel.defaultDispatcher){
            viewModel.handleViewModelException(exception)
        }
    }
}
