package com.soldavex.core.permissions

import com.karumi.dexter.listener.single.PermissionListener

/**
 * Interface for defining the ability to handle initiating permission requests
 */
interface PermissionHandler : PermissionListener {

    /**
     * Requests for [permission] to be granted
     * @param permission The permission to request
     */
    fun requestPermission(permission: String)

    /**
     * Checks to see if a [permission] has been granted
     * @param permission The permission to check
     * @return True if the permission has been granted otherwise false
     */
    fun isPermissionGranted(permission: String): Boolean
}
