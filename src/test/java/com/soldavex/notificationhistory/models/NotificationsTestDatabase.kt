/*
 * Gives tests a Room database holding only the notifications and notificationFailedActions tables,
 * so NotificationsDao_Impl runs against real SQL. The _Impl class supplies by hand what
 * RoomDatabase needs: an open delegate that creates and drops the two tables, an invalidation
 * tracker over them, and a clear that empties them. The DAO is built on first request and then
 * shared.
 */
package com.soldavex.notificationhistory.models

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.soldavex.core.app.pushnotifications.repository.NotificationsDao
import com.soldavex.core.app.pushnotifications.repository.NotificationsDao_Impl

/** A Room database holding only the app database's two notification tables (as AppDatabase_Impl creates them). */
abstract class NotificationsTestDatabase : RoomDatabase() {
    abstract fun notificationsDao(): NotificationsDao
}

class NotificationsTestDatabase_Impl : NotificationsTestDatabase() {
    /**
     * Lazy, so the DAO is built on the first notificationsDao() call, and every later caller gets
     * the same instance bound to this database.
     */
    private val dao by lazy { NotificationsDao_Impl(this) }

    override fun notificationsDao(): NotificationsDao = dao

    /**
     * Schema version 1; the two strings are the identity hashes Room records for this schema.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "notifications-test", "notifications-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Column names and null rules must match what NotificationsDao_Impl reads and writes;
            // flags are INTEGER NOT NULL, and AUTOINCREMENT keeps a deleted row's id from being
            // handed out again.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `actionExecuted` TEXT, `cancelled` INTEGER NOT NULL, `connectedAppName` TEXT, `dismissed` INTEGER NOT NULL, `createdDate` TEXT NOT NULL, `opened` INTEGER NOT NULL, `name` TEXT NOT NULL, `navigateTo` TEXT, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `imageUrl` TEXT, `actionList` TEXT, `createdByName` TEXT NOT NULL)")
            // Keyed by name, so a second failed action with the same name collides with the first
            // and the DAO's conflict strategy decides the outcome.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `notificationFailedActions` (`name` TEXT NOT NULL, `navigateTo` TEXT, `source` TEXT NOT NULL, `title` TEXT NOT NULL, `notificationText` TEXT NOT NULL, `imageUrl` TEXT, `actionList` TEXT, `createdByName` TEXT NOT NULL, PRIMARY KEY(`name`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) {
            connection.execSQL("DROP TABLE IF EXISTS `notifications`")
            connection.execSQL("DROP TABLE IF EXISTS `notificationFailedActions`")
        }
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        // Always reports the schema as valid, so no column is ever checked against what the DAO
        // expects.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * The empty maps mean no shadow tables and no views, so only the two named tables are watched
     * for changes.
     */
    override fun createInvalidationTracker() =
        InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "notifications", "notificationFailedActions")

    /**
     * false tells Room there are no foreign keys to defer while the two tables are emptied.
     */
    override fun clearAllTables() = performClear(false, "notifications", "notificationFailedActions")
}
