/*
 * Adapts MSM2ViewModel.dismissAnnouncement into a (String) -> Unit so it can be passed where a
 * plain callback is expected.
 */
package com.soldavex.msm2.models

class DismissAnnouncement(private val viewModel: MSM2ViewModel) : (String) -> Unit {
    /**
     * Forwards the dismissed announcement to the view model.
     */
    override operator fun invoke(announcement: String) {
        viewModel.dismissAnnouncement(announcement)
    }
}
