/*
 * Supplies empty bodies for every Observer callback, so subclasses override only what they need.
 */
package com.soldavex.core.reactivex

import io.reactivex.observers.DisposableObserver

abstract class AbstractDisposableObserver<T : Any> : DisposableObserver<T>() {
    override fun onNext(t: T) = Unit
    override fun onError(e: Throwable) = Unit
    override fun onComplete() = Unit
}
