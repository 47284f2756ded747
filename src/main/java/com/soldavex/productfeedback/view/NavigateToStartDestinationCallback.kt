package com.soldavex.productfeedback.view

/**
 * Specialized callback for navigating to the start destination.
 */
internal class NavigateToStartDestinationCallback(private val fragment: ProductFeedbackFragment) : () -> Unit {

    /**
     * Delegates straight to the fragment, so navigation follows whatever destination the fragment
     * currently resolves.
     */
    override fun invoke() {
        fragment.navigateToStartDestination()
    }
}
