/*
 * Reports whether the runtime permissions needed for BLE scanning are granted, choosing which ones
 * to check from the device's SDK level and logging every missing one before returning false.
 */
package com.dranotia.android.domain.usecase.ble

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.dranotia.android.domain.usecase.logging.MistLogger

internal object PermissionChecker {
    fun isAllBLEPermissionsProvided(context: Context): Boolean {
        val notGrantedPermissions = mutableListOf<String>()
        // Only from Android 12 (S) is BLUETOOTH_SCAN checked, so an API 30 device is judged on
        // location alone.
        if ( Build.VERSION.SDK_INT >= Build.VERSION_CODES.S &&  (ContextCompat.checkSelfPermission(context, Manifest.permission.BLUETOOTH_SCAN) != PackageManager.PERMISSION_GRANTED)) {
            notGrantedPermissions.add(Manifest.permission.BLUETOOTH_SCAN)
        }

        // Exactly one location permission is checked: fine on Q and above, coarse below; on API
        // 31+ both it and BLUETOOTH_SCAN must be granted.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(Manifest.permission.ACCESS_FINE_LOCATION)
            }
        }else {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                notGrantedPermissions.add(Manifest.permission.ACCESS_COARSE_LOCATION)
            }
        }

        if (notGrantedPermissions.isNotEmpty()) {
            MistLogger.error("Missing the following permissions: $notGrantedPermissions")
            return false
        }
        return true
    }
}
