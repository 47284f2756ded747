/*
 * Handles the end of a feedback submission that emits no values: an error goes to the fragment's
 * exception handler, while completion logs the submission, shows a success snackbar and returns to
 * the start destination.
 */
package com.soldavex.productfeedback.view

import com.soldavex.core.reactivex.ProgressDisposableObserver
import com.soldavex.core.utils.HEBMessageUtil
import com.soldavex.productfeedback.R

/**
 * Handles the result of submitting feedback.
 */
class SubmitFeedbackObserver(private val fragment: ProductFeedbackFragment) : ProgressDisposableObserver<Unit>(fragment) {

    override fun onError(e: Throwable) {
        super.onError(e)

        val callback = fragment.getNetworkErrorCallback()

        // Passes the fragment's network error callback plus a lambda that navigates back to the
        // start destination, for the handler to choose from.
        fragment.exceptionHandler.handleException(fragment.requireActivity(), e, callback, { fragment.navigateToStartDestination() })
    }

    override fun onComplete() {
        super.onComplete()

        fragment.logSubmission()

        HEBMessageUtil.SnackbarBuilder()
            .setMessage(fragment.getString(R.string.feedback_successful_text))
            .show(fragment.requireActivity())

        fragment.navigateToStartDestination()
    }
}
