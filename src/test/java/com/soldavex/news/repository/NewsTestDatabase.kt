/*
 * Supplies a Room database with only the news table, so repository tests can use NewsDao without
 * the full app database. The abstract class is what callers pass to Room.inMemoryDatabaseBuilder.
 * Room locates the implementation by the class name plus the _Impl suffix, which is why the second
 * class has that exact name. It creates the table with fixed SQL, accepts any schema, and tracks
 * invalidation for that one table.
 */
package com.soldavex.news.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** A Room database holding only the app database's news table (as AppDatabase_Impl creates it). */
abstract class NewsTestDatabase : RoomDatabase() {
    abstract fun newsDao(): NewsDao
}

class NewsTestDatabase_Impl : NewsTestDatabase() {
    /**
     * Lazy, so one DAO instance is shared for the life of the database.
     */
    private val dao by lazy { NewsDao_Impl(this) }

    override fun newsDao(): NewsDao = dao

    /**
     * Version 1 with fixed identity hashes; since there is only ever one version, no migration
     * runs.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "news-test", "news-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Columns and primary key must match what NewsDao_Impl reads and writes, or its
            // queries fail at run time.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `news` (`id` TEXT NOT NULL, `videoStreamSrc` TEXT, `videoPosterURL` TEXT, `articleURL` TEXT NOT NULL, `typeOfContent` TEXT NOT NULL, `thumbnailURL` TEXT, `thumbnailURLFull` TEXT, `thumbnailURLExt` TEXT, `insetImgExt` TEXT, `insetImg` TEXT, `title` TEXT NOT NULL, `heroStartdate` TEXT, `startDate` TEXT NOT NULL, `summary` TEXT, `content` TEXT, `isHero` INTEGER NOT NULL, `brightCoveVideoId` TEXT, PRIMARY KEY(`id`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `news`")
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        // Always reports the schema as valid, so a column mismatch shows up only when a query
        // runs.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Only the news table is tracked, so observers of other tables would never be notified.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "news")

    override fun clearAllTables() = performClear(false, "news")
}
