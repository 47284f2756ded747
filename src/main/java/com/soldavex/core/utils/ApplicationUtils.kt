/*
 * Answers whether PackageManager can find a package, and which activity class is on top of this
 * app's first task.
 */
package com.soldavex.core.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import android.content.pm.PackageManager

/** Questions about installed apps and the running task. */
object ApplicationUtils {
    fun isPackageInstalled(packageName: String, packageManager: PackageManager): Boolean =
        try {
            // Flags 0 asks for basic package info only; any package the lookup cannot find counts
            // as not installed.
            packageManager.getPackageInfo(packageName, 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }

    /** Class name of the activity on top of this app's task, or the given activity's when unknown. */
    fun getForegroundActivity(activity: Activity): String {
        val activityManager = activity.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        // Only the first app task is checked.
        return activityManager.appTasks.firstOrNull()?.taskInfo?.topActivity?.className ?: activity.javaClass.name
    }
}
