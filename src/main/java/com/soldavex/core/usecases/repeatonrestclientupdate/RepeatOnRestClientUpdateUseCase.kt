/*
 * The screen passes its load to invokeOrRepeatOnFailure. The client holder reports changes to
 * onRestClientUpdate, which reruns the stored load whenever the client is valid.
 */
package com.soldavex.core.usecases.repeatonrestclientupdate

import com.soldavex.core.network.RestClientNullException
import timber.log.Timber

/**
 * Runs a screen's load now and again whenever the Salesforce client is (re)established, so a
 * load that failed for want of a signed-in client is repeated once one arrives.
 */
interface RepeatOnRestClientUpdateUseCase {
    fun invokeOrRepeatOnFailure(callback: () -> Unit)
    fun onRestClientUpdate(hasValidClient: Boolean)
}

class RepeatOnRestClientUpdateUseCaseImpl : RepeatOnRestClientUpdateUseCase {
    /**
     * Only the latest callback is kept, and it stays after running, so each later valid-client
     * update runs it again.
     */
    private var lastCallback: (() -> Unit)? = null

    override fun invokeOrRepeatOnFailure(callback: () -> Unit) {
        lastCallback = callback
        runLastCallback()
    }

    /** A valid client repeats the last load; losing the client keeps it for the next one. */
    override fun onRestClientUpdate(hasValidClient: Boolean) {
        if (hasValidClient) runLastCallback()
    }

    private fun runLastCallback() {
        try {
            lastCallback?.invoke()
        } catch (e: RestClientNullException) {
            Timber.w(e, "No Salesforce client yet; the load repeats when one arrives")
        }
    }
}
