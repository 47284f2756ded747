package com.soldavex.productfeedback.view

import com.karumi.dexter.listener.PermissionDeniedResponse

/**
 * Forwards a denied camera permission to the fragment.
 */
internal class CameraPermissionDeniedCallback(private val fragment: ProductFeedbackFragment)
    : (PermissionDeniedResponse) -> Unit {

    /**
     * Passes the response on unchanged, so the fragment decides how to react to the denial.
     */
    override fun invoke(response: PermissionDeniedResponse) {
        fragment.onCameraPermissionDenied(response)
    }
}
