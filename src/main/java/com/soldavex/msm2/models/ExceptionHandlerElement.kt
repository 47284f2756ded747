/*
 * Turns any exception escaping a coroutine it is attached to into a NetworkResult.Failure on the
 * view model's failure event.
 */
package com.soldavex.msm2.models

import androidx.lifecycle.viewModelScope
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult

// Reports uncaught coroutine errors as network failures.
class ExceptionHandlerElement(key: CoroutineExceptionHandler.Key, private val viewModel: MSM2SettingsViewModel) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // postValue is needed because this relaunch runs on Dispatchers.Default, off the main
        // thread.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel._networkFailure.postValue(NetworkResult.Failure(exception))
        }
    }
}
