/*
 * Turns announcement responses into display data, then removes them or hides them after a delay.
 * formatAnnouncementsForUi maps each response through formatAnnouncement. That method builds the
 * dismiss and action controls with getDismiss and getAction and passes the caller's callbacks
 * through unchanged. removeAnnouncement and autoHideAfterSeconds then work on the resulting list
 * by announcement id.
 */
package com.soldavex.core.features.announcement

import kotlinx.coroutines.delay

object UseCaseAppAnnouncement {
    fun formatAnnouncementsForUi(
        announcements: List<AnnouncementResponse>,
        onRemoveAnnouncement: (String) -> Unit,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): List<AnnouncementUiData> {
        return announcements.map { announcement ->
            formatAnnouncement(announcement, onRemoveAnnouncement, onActionButtonClicked, frontDoorUrlCallback)
        }
    }

    private fun formatAnnouncement(
        announcement: AnnouncementResponse,
        onDismissAnnouncement: (String) -> Unit,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): AnnouncementUiData {
        return AnnouncementUiData(
            id = announcement.id,
            title = announcement.title,
            description = announcement.message,
            dismiss = getDismiss(announcement, onDismissAnnouncement),
            action = getAction(announcement, onActionButtonClicked, frontDoorUrlCallback),
            variant = announcement.variant,
            autoHideAfterSeconds = announcement.autoHideAfterSeconds
        )
    }

    fun removeAnnouncement(
        announcements: List<AnnouncementUiData>,
        removalId: String,
        removeAnnouncementCallback: (String) -> Unit
    ) : List<AnnouncementUiData> {
        // Drops every entry with the matching id, so duplicates all go. For example, ids [a, b, a]
        // minus a gives [b]. The callback fires once, and only if something was removed.
        val filteredAnnouncements = announcements.toMutableList().filter { it.id != removalId }
        if (filteredAnnouncements.size != announcements.size) {
            removeAnnouncementCallback(removalId)
        }
        return filteredAnnouncements
    }

    private const val SECONDS_TO_MILLISECONDS_MULTIPLIER = 1000L

    suspend fun autoHideAfterSeconds(
        announcements: List<AnnouncementUiData>,
        onDismissAnnouncement: (String) -> Unit
    ) {
        // Delays run one after another, not in parallel. With delays of 3 and 5 seconds, the
        // second dismissal comes 8 seconds after the start. Entries with a null delay are skipped
        // without waiting.
        announcements.forEach { announcement ->
            announcement.autoHideAfterSeconds?.let { delaySeconds ->
                delay(delaySeconds * SECONDS_TO_MILLISECONDS_MULTIPLIER)
                onDismissAnnouncement(announcement.id)
            }
        }
    }

    fun getDismiss(
        announcement: AnnouncementResponse,
        removeAnnouncement: (String) -> Unit
    ): DismissActionUi? {
        // A dismiss control exists only when the response has non-null button text.
        val buttonText = announcement.dismissButton?.buttonText
        return if (buttonText != null) {
            DismissActionUi(buttonText, removeAnnouncement)
        } else {
            null
        }
    }

    fun getAction(
        announcement: AnnouncementResponse,
        onActionButtonClicked: (String, String) -> Unit,
        frontDoorUrlCallback: (String) -> String
    ): ActionUi? {
        val buttonText = announcement.action?.buttonText
        val url = announcement.action?.url
        // Both the label and the url must be present. The stored url is whatever
        // frontDoorUrlCallback returns for the raw one.
        return if (buttonText != null && url != null) {
            ActionUi(buttonText, frontDoorUrlCallback(url), onActionButtonClicked)
        } else {
            null
        }
    }
}
