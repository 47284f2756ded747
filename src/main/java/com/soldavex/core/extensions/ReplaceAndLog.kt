package com.soldavex.core.extensions

import timber.log.Timber

/**
 * returns the input object, running the optional function that you can pass,
 * or logs an [UnexpectedDataError] with the objects type through Timber if you dont specify customLogFunc
 */
inline fun <reified T : Any> T.replaceAndLog(noinline customLogFunc: (() -> Unit)? = null): T {
    return this.apply {
        // The log fires only when customLogFunc is null, and the receiver is always returned
        // unchanged.
        customLogFunc?.invoke() ?: Timber.e(UnexpectedDataError("Was expecting object of type ${T::class.java.simpleName}, but was null instead"))
    }
}

/**
 * The receiver, or [defaultValue] when it is null; [defaultValue] is where a caller logs the
 * unexpected null.
 */
inline fun <T : Any> T?.defaultOnNull(defaultValue: () -> T): T = this ?: defaultValue()

/** The receiver, or [alternativeValue] with an [UnexpectedDataError] logged when it is null. */
inline fun <reified T : Any> T?.unwrapWithWarning(alternativeValue: T): T =
    this ?: alternativeValue.also {
        Timber.w(UnexpectedDataError("Was expecting object of type ${T::class.java.simpleName}, but was null instead"))
    }
