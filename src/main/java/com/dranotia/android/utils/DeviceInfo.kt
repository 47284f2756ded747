/*
 * Collects device, network, battery and app details from Android's Build fields, system services
 * and the package manager. Each method that takes a Context accepts null and then returns a
 * default instead: NO_CONNECTION, Int.MIN_VALUE, "Unknown" or EMPTY.
 */
package com.dranotia.android.utils

import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.BatteryManager
import android.os.Build
import android.text.TextUtils
import com.dranotia.android.R

internal object DeviceInfo {
    internal const val EMPTY = ""
    internal const val WIFI = "Wifi"
    internal const val NO_CONNECTION = "No connection"
    internal const val CELLULAR = "Cellular"

    /**
     * These are cached only by getModelInfo. getDeviceName reads Build directly and does not touch
     * them.
     */
    private var model = EMPTY
    private var manufacturer = EMPTY

    val version: String = Build.VERSION.RELEASE

    fun getModelInfo(): String {
        if (model.isEmpty()) {
            model = Build.MODEL
        }
        if (manufacturer.isEmpty()) {
            manufacturer = Build.MANUFACTURER
        }
        // Spaces are removed from the model only. For example, manufacturer "Acme" and model "X 10
        // Pro" give "Acme-X10Pro".
        return manufacturer + "-" + model.replace(" ", "")
    }

    fun getOSInfo(): String = "Android"

    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // startsWith is case-sensitive. For example, manufacturer "acme" and model "acme phone"
        // give "Acme Phone", while model "Phone 3" gives "Acme Phone 3", with the model left as it
        // is.
        return if (model.startsWith(manufacturer)) {
            capitalize(model)
        } else {
            capitalize(manufacturer).toString() + " " + model
        }
    }

    /**
     * Upper-cases the first letter at the start and after each whitespace. Non-letters do not
     * clear the flag, so "x 2go" becomes "X 2Go".
     */
    private fun capitalize(str: String): String {
        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr = str.toCharArray()
        var capitalizeNext = true

        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    fun getConnectionType(context: Context?): String {
        val connectivityManager =
            context?.getSystemService(ConnectivityManager::class.java)

        val activeNetwork: NetworkInfo? = connectivityManager?.activeNetworkInfo

        // The order of the branches matters. A connected network that is neither mobile nor Wi-Fi
        // gives EMPTY, while a null or disconnected network gives NO_CONNECTION.
        return when {
            activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_MOBILE -> {
                CELLULAR
            }
            activeNetwork != null && activeNetwork.isConnected && activeNetwork.type == ConnectivityManager.TYPE_WIFI -> {
                WIFI
            }
            activeNetwork != null && activeNetwork.isConnected -> {
                EMPTY
            }
            else -> {
                NO_CONNECTION
            }
        }
    }

    fun getBatteryLevel(context: Context?): Int {
        val bm = (context?.getSystemService(Context.BATTERY_SERVICE) as? BatteryManager)
        // Returns the charge as a percentage, or Int.MIN_VALUE when no context or BatteryManager
        // is available.
        return bm?.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY) ?: Int.MIN_VALUE
    }

    fun getAppName(context: Context?): String {
        val pm = context?.packageManager
        val applicationInfo = try {
            // Lookup failures, such as an unknown package, are caught so that the label falls back
            // to "Unknown".
            pm?.getApplicationInfo(context?.applicationInfo?.packageName ?: EMPTY, 0)
        } catch (_: Exception) {
            null
        }
        return (applicationInfo?.let {
            pm?.getApplicationLabel(applicationInfo)
        } ?: "Unknown") as String
    }

    fun getAppVersion(context: Context?): String {
        val pm = context?.packageManager
        val packageInfo = try {
            pm?.getPackageInfo(context?.packageName ?: EMPTY, 0)
        } catch (_: Exception) {
            null
        }
        // Formats the result as name(code). For example, versionName "2.1" and versionCode 42 give
        // "2.1(42)".
        return packageInfo?.let { "${packageInfo.versionName}(${packageInfo.versionCode})" }
            ?: "Unknown"
    }

    fun getAppVersionName(context: Context?): String {
        val pm = context?.packageManager
        val packageInfo = try {
            pm?.getPackageInfo(context?.packageName ?: EMPTY, 0)
        } catch (_: Exception) {
            null
        }
        return packageInfo?.versionName
            ?: "Unknown"
    }

    /**
     * Reads the version from a string resource of the app context, and returns EMPTY when the
     * context is null.
     */
    fun getSDKVersion(context: Context?): String = context?.applicationContext?.getString(R.string.mist_sdk_version) ?: EMPTY

}
