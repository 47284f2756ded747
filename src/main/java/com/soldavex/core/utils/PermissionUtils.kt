/*
 * Opens the dialer with a number filled in, and logs instead of crashing when no dialer exists.
 */
package com.soldavex.core.utils

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import timber.log.Timber

/** Phone actions started from a screen. */
object PermissionUtils {
    /**
     * Opens the dialer with [phoneNumber] filled in; the partner places the call, so no call
     * permission is needed.
     */
    fun callPhone(phoneNumber: String, fragment: Fragment) {
        try {
            // Uri.encode escapes characters such as # and +, so the dialer receives the number
            // intact.
            fragment.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:${Uri.encode(phoneNumber)}")))
        } catch (e: ActivityNotFoundException) {
            Timber.e(e, "No dialer to call $phoneNumber")
        }
    }
}
