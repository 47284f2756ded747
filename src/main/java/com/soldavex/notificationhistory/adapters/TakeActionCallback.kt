/*
 * Receives the notification whose take-action button was tapped in NotificationAdapter.
 */
package com.soldavex.notificationhistory.adapters

import com.soldavex.core.app.pushnotifications.models.UserNotification

interface TakeActionCallback {
    fun onTakeActionPressed(notification: UserNotification)
}
