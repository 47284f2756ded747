/*
 * Decides whether a dropped socket may reconnect yet and how much back-off time remains.
 */
package com.dranotia.android.domain.model.websocket

fun WSConnection.shouldReconnect(): Boolean {
    return if (isConnected) {
        false
    } else {
        // A missing disconnection reason counts as retryable.
        val shouldRetry = disconnectionReason?.shouldRetry ?: true
        if (!shouldRetry) {
            false
        } else {
            val currentTime = System.currentTimeMillis()
            val timePassed = currentTime > timestamp + retryAfterMS
            timePassed
        }
    }
}

/**
 * Goes negative once the back-off window has passed.
 */
fun WSConnection.remainingBackOffTime(): Long =
    (timestamp + retryAfterMS) - System.currentTimeMillis()
