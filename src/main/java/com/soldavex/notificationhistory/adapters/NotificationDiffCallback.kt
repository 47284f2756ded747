/*
 * Tells DiffUtil that two notifications are the same row when their ids are equal. A row is
 * treated as unchanged, and not rebound, only when every field listed in areContentsTheSame
 * matches. Those fields are the action taken, the cancelled, dismissed and opened flags, the app
 * name, the created date and several record fields. A change only in a field outside this list
 * leaves the previously bound row on screen.
 */
package com.soldavex.notificationhistory.adapters

import androidx.recyclerview.widget.DiffUtil
import com.soldavex.core.app.pushnotifications.models.UserNotification

class NotificationDiffCallback : DiffUtil.ItemCallback<UserNotification>() {

    override fun areItemsTheSame(firstNotification: UserNotification, secondNotification: UserNotification): Boolean {
        return firstNotification.id == secondNotification.id
    }

    override fun areContentsTheSame(firstNotification: UserNotification, secondNotification: UserNotification): Boolean {
        // Each field is compared with ==, so strings match by content, and two null values count
        // as equal.
        return firstNotification.actionExecuted == secondNotification.actionExecuted
                && firstNotification.cancelled == secondNotification.cancelled
                && firstNotification.dismissed == secondNotification.dismissed
                && firstNotification.opened == secondNotification.opened
                && firstNotification.connectedAppName == secondNotification.connectedAppName
                && firstNotification.createdDate == secondNotification.createdDate
                && firstNotification.notificationRecord.name == secondNotification.notificationRecord.name
                && firstNotification.notificationRecord.actionList == secondNotification.notificationRecord.actionList
                && firstNotification.notificationRecord.createdBy.createdByName == secondNotification.notificationRecord.createdBy.createdByName
                && firstNotification.notificationRecord.navigateTo == secondNotification.notificationRecord.navigateTo
                && firstNotification.notificationRecord.notificationText == secondNotification.notificationRecord.notificationText
                && firstNotification.notificationRecord.source == secondNotification.notificationRecord.source
    }
}
