package com.soldavex.core.app.pushnotifications.models

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The Notification__c record a User_Notification__c points at: what was sent, by whom, and where
 * tapping it navigates. actionList holds the notification's actions as the server sends them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class NotificationRecord(
    @Json(name = "Name") val name: String,
    @Json(name = "Navigate_To__c") val navigateTo: String?,
    @Json(name = "CreatedBy") val createdBy: CreatedBy,
    @Json(name = "Source__c") val source: String,
    @Json(name = "Title__c") val title: String,
    @Json(name = "Notification_Text__c") val notificationText: String,
    @Json(name = "Image_URL__c") val imageUrl: String?,
    @Json(name = "Action_List__c") val actionList: String?
) : Parcelable

/** The sender of a notification (the CreatedBy relation of Notification__c). */
@Parcelize
@JsonClass(generateAdapter = true)
data class CreatedBy(
    @Json(name = "Name") val createdByName: String
) : Parcelable

/** A notification whose action could not be sent, kept in notificationFailedActions to retry. */
@Parcelize
data class FailedNotification(val failedRecord: NotificationRecord) : Parcelable
