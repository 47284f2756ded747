/*
 * Logs user foreground and background broadcasts at info level with the UserHandle from the
 * intent; any other action throws a RuntimeException rather than being ignored.
 */
package com.soldavex.core.app.userswitching

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.UserHandle
import timber.log.Timber

class UserSwitchReceiver : BroadcastReceiver() {

    companion object {
        val TAG = UserSwitchReceiver::class.java.simpleName
    }

    @Suppress("DEPRECATION")
    override fun onReceive(context: Context, intent: Intent) {
        val event = when (intent.action) {
            Intent.ACTION_USER_FOREGROUND -> "user foreground"
            Intent.ACTION_USER_BACKGROUND -> "user background"
            else -> throw RuntimeException("UserSwitchReceiver received invalid intent")
        }
        // API 33 and later use the typed getParcelableExtra, older releases the deprecated Bundle
        // lookup; a missing extra leaves user null, logged as "null".
        val user = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            intent.getParcelableExtra(Intent.EXTRA_USER, UserHandle::class.java)
        } else {
            intent.extras?.getParcelable<UserHandle>(Intent.EXTRA_USER)
        })
        Timber.i("$event $user")
    }

}
