/*
 * Compares the installed version code with a Remote Config value. Opens the store listing, trying
 * the Play Store app's market link before the web page.
 */
package com.soldavex.core.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import javax.inject.Inject
import timber.log.Timber

/**
 * App update checks driven by Remote Config ([LATEST_VERSION_CODE_KEY] holds the newest published
 * version code) and the way to the Play Store listing.
 */
class RemoteConfigUtil @Inject constructor(sharedPrefsUtil: SharedPrefsUtil) {

    /**
     * Reads only the currently active config and never fetches; with no value the long is 0, so
     * any positive installed code means no update. Example: remote 120 and installed 118 gives
     * true.
     */
    fun isUpdateAvailable(installedVersionCode: Long): Boolean =
        Firebase.remoteConfig.getLong(LATEST_VERSION_CODE_KEY) > installedVersionCode

    /** Opens the app's Play Store page, in the web store when the Play Store app is missing. */
    fun launchPlayStore(activity: Activity) {
        val packageName = activity.packageName
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            Timber.w(e, "No Play Store app, opening the web store")
            // This fallback has no catch of its own, so a missing browser throws to the caller.
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName"))
            )
        }
    }

    companion object {
        const val LATEST_VERSION_CODE_KEY = "latest_version_code"
    }
}
