/*
 * Coroutine exception handler that turns an uncaught coroutine failure into a
 * NetworkResult.Failure and posts it to the view model's network-failure LiveData.
 */
package com.soldavex.msm2.models

import androidx.lifecycle.viewModelScope
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MSM2ViewModelSpecialCoroutineExceptionHandler(key: CoroutineExceptionHandler.Key, private val viewModel: MSM2ViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The post runs in a new coroutine on the Default dispatcher, so postValue is needed
        // rather than setValue, which must run on the main thread; if viewModelScope is already
        // cancelled, nothing is posted.
        viewModel.viewModelScope.launch(Dispatchers.Default) {
            viewModel._networkFailure.postValue(NetworkResult.Failure(exception))
        }
    }
}
