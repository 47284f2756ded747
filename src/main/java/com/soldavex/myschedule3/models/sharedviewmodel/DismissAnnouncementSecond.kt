/*
 * A callback object that forwards each announcement id to the view model's dismissal method.
 */
package com.soldavex.myschedule3.models.sharedviewmodel

internal class DismissAnnouncementSecond(
    private val viewModel: SharedViewModel,
) : (String) -> Unit {

    override fun invoke(announcementId: String) = viewModel.dismissAnnouncement(announcementId)
}
