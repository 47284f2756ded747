/*
 * Wraps menu item handling so that repeated up presses run the handler once.
 */
package com.soldavex.core.utils

import android.os.SystemClock

/**
 * Swallows repeated taps on the up button: a second tap within [DEBOUNCE_MILLIS] of the one that
 * was handled is consumed without running the handler again. Other menu items always run.
 */
object BackButtonDebouncerUtil {
    const val DEBOUNCE_MILLIS = 1000L
    private var lastHandledAt = 0L

    fun backButtonPressedListener(itemId: Int, handler: () -> Boolean): Boolean {
        if (itemId != android.R.id.home) return handler()
        val now = SystemClock.elapsedRealtime()
        // 0 means nothing has been handled yet. The window counts from the last handled tap: taps
        // at 5000 and 5600 ms run once, and a tap at 6100 ms runs again.
        if (lastHandledAt != 0L && now - lastHandledAt < DEBOUNCE_MILLIS) return true
        lastHandledAt = now
        return handler()
    }
}
