/*
 * Defines the database access contract for two tables: user notifications and failed notification
 * actions. Each table gets an insert that replaces clashing rows, a read of every row and a
 * delete.
 */
package com.soldavex.core.app.pushnotifications.repository

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.soldavex.core.app.pushnotifications.models.FailedNotification
import com.soldavex.core.app.pushnotifications.models.UserNotification

@Dao
interface NotificationsDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertAll(notifications: List<UserNotification>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun upsertfailedNotification(notification: FailedNotification)

    @Query("SELECT * FROM notifications")
    fun getNotifications(): List<UserNotification>

    @Query("SELECT * FROM notificationFailedActions")
    fun getFailedNotifications(): List<FailedNotification>

    @Query("DELETE FROM notifications")
    fun clearNotifications()

    /**
     * LIKE treats % and _ in name as wildcards, so one call can remove several rows.
     */
    @Query("DELETE FROM notificationFailedActions WHERE name LIKE :name")
    fun deleteFailedNotification(name: String)
}
