package com.soldavex.productfeedback.view

/**
 * Callback that submits the feedback again.
 */
internal class SubmitFeedbackCallback(private val fragment: ProductFeedbackFragment) : () -> Unit {

    /**
     * Runs the whole submission again through the fragment, starting a fresh request each time.
     */
    override fun invoke() {
        fragment.submitFeedback()
    }
}
