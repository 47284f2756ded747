/*
 * Single observers get empty onSuccess and onError bodies here, so subclasses such as the
 * loading-dialog observer override only the callbacks they react to.
 */
package com.soldavex.core.reactivex

import io.reactivex.observers.DisposableSingleObserver

abstract class AbstractDisposableSingleObserver<T : Any> : DisposableSingleObserver<T>() {
    companion object {
        private const val TAG = "AbstractDisposableSingleObserver"
    }

    override fun onSuccess(t: T) = Unit
    override fun onError(e: Throwable) = Unit
}
