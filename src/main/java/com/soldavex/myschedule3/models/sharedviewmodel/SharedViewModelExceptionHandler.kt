/*
 * Routes uncaught coroutine failures back into SharedViewModel: each exception starts a new
 * coroutine on the model's viewModelScope and defaultDispatcher, so handleDefaultException runs
 * apart from the failed coroutine.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.launch

class SharedViewModelExceptionHandler(private val model: SharedViewModel) : CoroutineExceptionHandler,
    AbstractCoroutineContextElement(CoroutineExceptionHandler) {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.viewModelScope.launch(model.defaultDispatcher) { model.handleDefaultException(exception) }
    }
}
