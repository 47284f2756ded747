/*
 * Holds one user notification decoded from JSON, with each property bound to its remote field name
 * through @Json, and it is Parcelable so it can travel in Android bundles. The companion converter
 * maps it to a UserNotificationEntry row for local storage. It keeps only the action and the three
 * flags, and turns each Boolean into its text form, so true becomes "true".
 */
package com.soldavex.core.app.pushnotifications.models

import android.os.Parcelable
import androidx.annotation.RequiresApi
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class UserNotification(
    val id: Int = 0,
    @Json(name = "Notification__r")val notificationRecord: NotificationRecord,
    @Json(name = "Action_Executed__c") val actionExecuted: String?,
    @Json(name = "Cancelled__c") val cancelled: Boolean,
    @Json(name = "Connected_App_Name__c")val connectedAppName: String?,
    @Json(name = "Dismissed__c") val dismissed: Boolean,
    @Json(name = "CreatedDate") val createdDate: String,
    @Json(name = "Opened__c") val opened: Boolean
): Parcelable {

    companion object {
        /**
         * Needs API 29 because the UserNotificationEntry it builds is itself restricted to Q.
         */
        @RequiresApi(29)
        fun toUserNotificationEntry(notification: UserNotification): UserNotificationEntry {
            // id, connectedAppName and createdDate are not carried into the entry, and
            // responseSource keeps its default "App".
            return UserNotificationEntry(
                // Key is the notification name joined with the stored user id
                compositeKey = "${notification.notificationRecord.name}-${SalesforceSDKManager.getInstance().userAccountManager.storedUserId}",
                actionExecuted = notification.actionExecuted,
                cancelled = notification.cancelled.toString(),
                dismissed = notification.dismissed.toString(),
                opened = notification.opened.toString()
            )
        }
    }

}
