package com.soldavex.core.extensions

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import timber.log.Timber

/**
 * Navigates with the given directions, ignoring an IllegalArgumentException if the navigation is not possible.
 */
fun NavController.navigateSafe(directions: NavDirections) {
    try {
        // Any IllegalArgumentException from navigate is swallowed, so invalid directions do
        // nothing.
        this.navigate(directions)
    } catch (e: IllegalArgumentException) {
        return
    }
}

/**
 * Navigates only if the current destination has the given action, ignoring an IllegalArgumentException.
 */
fun NavController.navigateSafe(
        resId: Int) {
    // Returns early when the current destination lacks this action, so a repeated tap after
    // navigating is a no-op.
    this.currentDestination?.getAction(resId)
            ?: return
    try {
        this.navigate(resId)
    } catch (e: IllegalArgumentException) {
        return
    }
}

/**
 * Navigates only if the current destination has the given action, logging an IllegalArgumentException.
 */
fun NavController.navigateSafe(
        resId: Int,
        args: Bundle? = null
) {
    // This prints to standard output, not through Timber.
    print(currentDestination)
    this.currentDestination?.getAction(resId)
            ?: return
    try {
        this.navigate(resId, args)
    } catch (e: IllegalArgumentException) {
        // Unlike the other overloads, this one logs the failure before returning.
        Timber.e(e)
        return
    }
}

/**
 * Navigates only if the current destination has the given action, ignoring an IllegalArgumentException.
 */
fun NavController.navigateSafe(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null
) {
    this.currentDestination?.getAction(resId)
            ?: return
    try {
        this.navigate(resId, args, navOptions)
    } catch (e: IllegalArgumentException) {
        return
    }
}

/**
 * Navigates only if the current destination has the given action, ignoring an IllegalArgumentException.
 */
fun NavController.navigateSafe(
        resId: Int,
        args: Bundle? = null,
        navOptions: NavOptions? = null,
        navExtras: Navigator.Extras? = null
) {
    this.currentDestination?.getAction(resId)
            ?: return
    try {
        this.navigate(resId, args, navOptions, navExtras)
    } catch (e: IllegalArgumentException) {
        return
    }
}

fun NavController.popBackStack(uri: Uri, inclusive: Boolean) {
    // lastOrNull picks the entry nearest the top of the back stack whose destination has the deep
    // link.
    val fragment = this.currentBackStack.value.
            lastOrNull {
                it.destination.hasDeepLink(uri)
            } ?: throw IllegalStateException("Fragment does not exist in backstack")
    this.popBackStack(fragment.destination.id, inclusive)
}

fun NavController.popBackStackAndNavigate(uri: Uri, inclusive: Boolean) {
    val fragment = this.currentBackStack.value.lastOrNull {
        it.destination.hasDeepLink(uri)
    } ?: throw IllegalStateException("Fragment does not exist in backstack")
    // Pops the back stack like popBackStack(uri, inclusive), then navigates to the link.
    this.popBackStack(fragment.destination.id, inclusive)
    this.navigate(uri)
}
