/*
 * Screens bind one instance to a lifecycle and add each subscription to it; on destroy it disposes
 * them all and stops observing that lifecycle.
 */
package com.soldavex.core.reactivex

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Holds the Disposables of a screen and disposes them all when the bound lifecycle is destroyed.
 */
class AutoDisposable : DefaultLifecycleObserver {
    private val compositeDisposable = CompositeDisposable()

    fun bindTo(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    fun add(disposable: Disposable) {
        compositeDisposable.add(disposable)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Unlike dispose, clear leaves the composite usable, so later add calls still track new
        // subscriptions.
        compositeDisposable.clear()
        owner.lifecycle.removeObserver(this)
    }
}
