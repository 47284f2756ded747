package com.soldavex.news.adapters

import android.view.View
import android.widget.ImageView
import coil.request.ErrorResult
import coil.request.ImageRequest
import coil.request.SuccessResult

/**
 * [ImageRequest.Listener] that hides the associated [thumbnailView] that uses this
 * request when a request is unsuccessful.
 */
class ThumbnailLoadListener(private val thumbnailView: ImageView) : ImageRequest.Listener {
    /**
     * Collapses the view on failure so the card doesn't keep an empty image slot. The adapter sets
     * it back to VISIBLE on the next bind.
     */
    override fun onError(request: ImageRequest, result: ErrorResult) {
        thumbnailView.visibility = View.GONE
    }

    /**
     * Cancellation, which is common when a recycled view gets a new request, leaves visibility
     * unchanged.
     */
    override fun onCancel(request: ImageRequest) {
        // Don't do anything
    }

    override fun onStart(request: ImageRequest) {
        // Don't do anything
    }

    override fun onSuccess(request: ImageRequest, result: SuccessResult) {
        // Don't do anything
    }
}
