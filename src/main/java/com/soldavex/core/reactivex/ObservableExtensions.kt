package com.soldavex.core.reactivex

import com.soldavex.core.network.Synk

import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Adds this Disposable to the specified instance of {@link AutoDisposable}.
 *
 * Disposable将被自动关闭
 */
fun Disposable.addTo(autoDisposable: AutoDisposable) {
    autoDisposable.add(this)
}

/**
 * Adds this Disposable to the specified instance of {@link CompositeDisposable}.
 */
fun Disposable.addTo(compositeDisposable: CompositeDisposable) {
    compositeDisposable.add(this)
}

/**
 * Updates [Synk] status.
 */
fun <T> Single<T>.updateSynkStatus(key: String): Single<T> =
    doOnSuccess { Synk.syncSuccess(key) }
        .doOnError { Synk.syncFailure(key) }
