/*
 * Builds a high-importance NotificationChannel with the given id, name and description and
 * registers it with NotificationManager; notifications are later posted to that channel id.
 */
package com.soldavex.core.utils

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context

/** Notification channel set-up for push messages. */
object PushNotificationUtil {
    /** Registers the channel (again is harmless: Android keeps the first importance). */
    fun createNotificationChannel(context: Context, channelId: String, name: String, description: String) {
        // NotificationChannel needs API 26 or later.
        val channel = NotificationChannel(channelId, name, NotificationManager.IMPORTANCE_HIGH).apply {
            this.description = description
        }
        (context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    }
}
