package com.soldavex.core.reactivex

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicBoolean

import timber.log.Timber

/**
 * `LiveData` which will only be notified once.
 *
 * This should only be used for events that are to be consumed once. State and data should always be stored within a
 * true `LiveData`.
 *
 * @param <T> The type of data held by this instance
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val mPending = AtomicBoolean(false)
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Timber.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Observe the internal MutableLiveData.
        super.observe(owner, Observer<T> {
            // Only the first observer to clear the flag receives a given value; the others skip
            // it.
            if (mPending.compareAndSet(true, false)) {
                observer.onChanged(it)
            }
        })
    }

    override fun setValue(t: T?) {
        // Set before dispatch so the wrapping observer sees the value as pending.
        mPending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where [T] is [Void]. This allows cleaner call-sites.
     */
    fun call() {
        // Emits null as the event; observers must accept a null value.
        value = null
    }
}
