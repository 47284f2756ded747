/*
 * Gives the feedback tests a Room database holding only the product_feedback table, with the
 * implementation Room would generate written out by hand. The open delegate creates and drops that
 * one table and accepts any schema. The invalidation tracker watches the table, and the DAO is
 * ProductFeedbackEntryDao_Impl built over this database.
 */
package com.soldavex.productfeedback

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.soldavex.productfeedback.repository.ProductFeedbackEntryDao
import com.soldavex.productfeedback.repository.ProductFeedbackEntryDao_Impl

/** A Room database holding only the app database's product_feedback table, for the feedback tests. */
abstract class FeedbackTestDatabase : RoomDatabase() {
    abstract fun productFeedbackEntryDao(): ProductFeedbackEntryDao
}

/** What Room's compiler would write for [FeedbackTestDatabase]; the table is AppDatabase_Impl's. */
class FeedbackTestDatabase_Impl : FeedbackTestDatabase() {
    /**
     * Lazy, so the DAO is built once, on first use, after the database exists.
     */
    private val dao by lazy { ProductFeedbackEntryDao_Impl(this) }

    override fun productFeedbackEntryDao(): ProductFeedbackEntryDao = dao

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "feedback-test", "feedback-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Columns, types and NOT NULL flags must match what the DAO binds and reads. An insert
            // without id, productDescription or scanCode fails on the constraints, and the primary
            // key allows one row per id.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `product_feedback` (`id` TEXT NOT NULL, `name` TEXT, `createdDate` TEXT, `productDescription` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `rating` INTEGER, `fiveStarRating` INTEGER, `comment` TEXT, `type` TEXT, `source` TEXT, `invoiceNumber` TEXT, `invoiceDate` TEXT, `expirationDate` TEXT, `lotInformation` TEXT, `supplierInformation` TEXT, PRIMARY KEY(`id`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `product_feedback`")
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        // Always valid, so a mismatch between this table and the DAO shows up only when a
        // statement runs.
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * Registers product_feedback so that observed DAO queries are notified when it changes.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "product_feedback")

    /**
     * Clears only product_feedback, the one table here.
     */
    override fun clearAllTables() = performClear(false, "product_feedback")
}
