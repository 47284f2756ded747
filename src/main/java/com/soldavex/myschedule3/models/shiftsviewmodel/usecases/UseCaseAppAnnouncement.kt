/*
 * Turns announcement response models into UI models. A dismiss button is added only when it has
 * text, and an action button only when it has both text and a url. Action urls pass through the
 * caller's front-door callback. Callers format a list with formatAnnouncementsForUi, then may
 * remove entries by id or run autoHideAfterSeconds in a coroutine to dismiss timed entries.
 * Nothing is stored here; all effects go through the passed callbacks.
 */
package com.soldavex.myschedule3.models.shiftsviewmodel.usecases

import com.soldavex.myschedule3.models.data.announcement.ActionUi
import com.soldavex.myschedule3.models.data.announcement.AnnouncementResponse
import com.soldavex.myschedule3.models.data.announcement.AnnouncementUiData
import com.soldavex.myschedule3.models.data.announcement.DismissActionUi
import kotlinx.coroutines.delay

object UseCaseAppAnnouncement {
    /**
     * Announcement durations are in seconds while delay takes milliseconds, so 5 becomes 5000.
     */
    private const val SECONDS_TO_MILLISECONDS_MULTIPLIER = 1000L

    private fun formatAnnouncement(
        announcement: AnnouncementResponse,
        onRemoveAnnouncement: (String) -> Unit,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): AnnouncementUiData {
        // Either builder may return null, and the resulting UI model then simply lacks that
        // button.
        val dismissActionUi = getDismiss(
            announcement, onRemoveAnnouncement
        )
        val actionUi = getAction(
            announcement,
            onActionButtonClicked,
            frontDoorUrlCallback
        )

        return AnnouncementUiData(
            id = announcement.id,
            title = announcement.title,
            description = announcement.message,
            dismiss = dismissActionUi,
            action = actionUi,
            variant = announcement.variant,
            autoHideAfterSeconds = announcement.autoHideAfterSeconds
        )
    }

    fun formatAnnouncementsForUi(
        announcements: List<AnnouncementResponse>,
        onRemoveAnnouncement: (String) -> Unit,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): List<AnnouncementUiData> = announcements.map {
        formatAnnouncement(
            announcement = it,
            onRemoveAnnouncement = onRemoveAnnouncement,
            onActionButtonClicked = onActionButtonClicked,
            frontDoorUrlCallback = frontDoorUrlCallback
        )
    }

    fun removeAnnouncement(
        announcements: List<AnnouncementUiData>,
        removalId: String,
        removeAnnouncementCallback: (String) -> Unit,
    ): List<AnnouncementUiData> {
        // Every entry with a matching id is dropped, so duplicates vanish together.
        val newList = announcements.filter { it.id != removalId }

        // The callback runs once, and only when something was actually removed; an unknown id
        // returns an equal list without calling it.
        if (newList.size != announcements.size) {
            removeAnnouncementCallback(removalId)
        }

        return newList
    }

    suspend fun autoHideAfterSeconds(
        announcements: List<AnnouncementUiData>,
        onDismissAnnouncement: (String) -> Unit
    ) {
        // Delays run one after another, not in parallel: with durations of 5 and 3 seconds, the
        // second entry is dismissed 8 seconds after the call. Entries without a duration add no
        // wait.
        announcements.forEach { data ->
            val timeToHide = data.autoHideAfterSeconds
            if (timeToHide != null) {
                delay(timeToHide * SECONDS_TO_MILLISECONDS_MULTIPLIER)
                // Cancelling the calling coroutine stops the remaining dismissals, because delay
                // is cancellable.
                onDismissAnnouncement(data.id)
            }
        }
    }

    fun getDismiss(
        announcement: AnnouncementResponse,
        removeAnnouncement: (String) -> Unit
    ): DismissActionUi? {
        // The dismiss button can _only_ be shown if there's button text
        return if (announcement.dismissButton?.buttonText != null) {
            DismissActionUi(
                announcement.dismissButton.buttonText,
                removeAnnouncement
            )
        } else {
            null
        }
    }

    fun getAction(
        announcement: AnnouncementResponse,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): ActionUi? {
        // The action url is passed through the front door callback before use
        return if (announcement.action?.buttonText != null && announcement.action.url != null) {
            ActionUi(
                announcement.action.buttonText,
                frontDoorUrlCallback(announcement.action.url),
                onActionButtonClicked
            )
        } else {
            null
        }
    }
}
