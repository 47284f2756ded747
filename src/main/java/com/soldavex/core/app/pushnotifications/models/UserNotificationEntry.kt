/*
 * Defines the Room table UserNotification, whose primary key compositeKey allows one row per key.
 * The three flags are kept as nullable text rather than booleans, and responseSource falls back to
 * "App" when the caller does not give one.
 */
package com.soldavex.core.app.pushnotifications.models

import android.os.Build.VERSION_CODES
import android.os.Parcelable
import androidx.annotation.RequiresApi
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

@Parcelize
@RequiresApi(VERSION_CODES.Q)
@Entity(tableName = "UserNotification")
data class UserNotificationEntry(
    @PrimaryKey @ColumnInfo(name = "compositeKey") val compositeKey: String,
    @ColumnInfo(name = "actionExecuted") val actionExecuted: String?,
    @ColumnInfo(name = "cancelled") val cancelled: String?,
    @ColumnInfo(name = "dismissed") val dismissed: String?,
    @ColumnInfo(name = "opened") val opened: String?,
    @ColumnInfo(name = "responseSource") val responseSource: String = "App",
) : Parcelable
