package com.soldavex.core.permissions

import androidx.fragment.app.FragmentActivity
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest

/**
 * Interface for defining the ability to handle initiating permission requests and performing some
 * actions based on the response (granted or denied responses)
 */
interface PermissionHandlerComponent : PermissionHandler {

    /**
     * Initializes the PermissionHandlerComponent and sets a weak reference to the Activity
     * @param activity The Activity to use as a WeakReference
     * @param permissionGrantedListener The lambda to trigger when a permission has been granted
     * @param permissionDeniedListener The lambda to trigger when a permission has been denied
     * @param permissionRationaleShouldBeShown Lambda to notify that you should show the rationale
     *      before asking for the permission. Note: The permission request will be automatically
     *      continued before the lambda is supplied to you.
     */
    fun initPermissionHandlerComponent(
        activity: FragmentActivity,
        permissionGrantedListener: ((PermissionGrantedResponse) -> Unit),
        permissionDeniedListener: ((PermissionDeniedResponse) -> Unit),
        permissionRationaleShouldBeShown: ((PermissionRequest, PermissionToken) -> Unit)? = null
    )

    /**
     * Shows an alert after the user has denied a permission. The alert gives the user a
     * go to settings button and a dismiss button.
     * @param message The message to show the user
     */
    fun showPermissionDeniedAlert(message: String)

}
