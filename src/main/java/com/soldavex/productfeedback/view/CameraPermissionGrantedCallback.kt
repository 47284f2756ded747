package com.soldavex.productfeedback.view

import com.karumi.dexter.listener.PermissionGrantedResponse

/**
 * Forwards a granted camera permission to the fragment.
 */
internal class CameraPermissionGrantedCallback(private val fragment: ProductFeedbackFragment)
    : (PermissionGrantedResponse) -> Unit {

    /**
     * Passes the response on unchanged, so the fragment decides how to react to the grant.
     */
    override fun invoke(response: PermissionGrantedResponse) {
        fragment.onCameraPermissionGranted(response)
    }
}
