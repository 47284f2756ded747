/*
 * Gives the profile repository tests an in-memory Room database that holds only the user_profile
 * table, so they run against real SQLite. ProfileTestDatabase_Impl gives Room an open delegate
 * that creates or drops that one table. Its DAO is built on first use and then reused. Schema
 * validation always reports success, so a mismatch between the CREATE TABLE text and what the DAO
 * reads or writes only shows up when a query runs.
 */
package com.soldavex.core.features.home.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

/** A Room database holding only the app database's user_profile table, for the profile tests. */
abstract class ProfileTestDatabase : RoomDatabase() {
    abstract fun userProfileDao(): UserProfileDao
}

/** What Room's compiler would write for [ProfileTestDatabase]; the table is AppDatabase_Impl's. */
class ProfileTestDatabase_Impl : ProfileTestDatabase() {
    /**
     * Created on the first call and returned by every later call, so all of a test's queries share
     * one DAO.
     */
    private val dao by lazy { UserProfileDao_Impl(this) }

    override fun userProfileDao(): UserProfileDao = dao

    /**
     * An in-memory database starts empty each time, so Room creates the tables through
     * createAllTables and never runs a migration from version 1.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "profile-test", "profile-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            // The id column is the only primary key and is a non-null TEXT; the booleans
            // partnerCelebrations, pnetBioRequired and slackConnected and the refresh timestamp
            // are INTEGER NOT NULL, and every other column may be null.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `user_profile` (`id` TEXT NOT NULL, `companyName` TEXT, `name` TEXT, `sfEmployeeId` TEXT, `onePassId` TEXT, `userLanguage` TEXT, `rfxPersonId` TEXT, `regionNumber` TEXT, `department` TEXT, `departmentNumber` TEXT, `fullPhotoUrl` TEXT, `blockedNotificationSources` TEXT, `partnerCelebrations` INTEGER NOT NULL, `sfPayLocation` TEXT, `pnetBioRequired` INTEGER NOT NULL, `onePassExpiration` TEXT, `slackUserId` TEXT, `slackConnected` INTEGER NOT NULL, `alternateLocationNumber` TEXT, `aboutMe` TEXT, `email` TEXT, `wfmRoleIdList` TEXT, `jobCode` TEXT, `wfmHomeLocation` TEXT, `subDepartment` TEXT, `pnetDeviceType` TEXT, `lastLocalRefreshTimestamp` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `user_profile`")
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        // Every schema is accepted, so drift between this table and the entity is not caught when
        // the database opens.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Tracking user_profile lets observers of the DAO's queries hear about writes to it; the two
     * empty maps mean there are no views or shadow tables.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "user_profile")

    /**
     * false means there are no foreign keys to defer, and only user_profile is emptied.
     */
    override fun clearAllTables() = performClear(false, "user_profile")
}
