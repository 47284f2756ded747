/*
 * Declares a Room database over the scanned-items, trip-log and item-event tables and implements
 * it by hand. Room.inMemoryDatabaseBuilder finds ReturnsTestDatabase_Impl by its name. The open
 * delegate creates the tables when the database opens, and each DAO accessor hands out one lazily
 * built DAO bound to this database. The TABLES list ties dropping, invalidation tracking and
 * clearing to the same three table names.
 */
package com.soldavex.returntool.repository

import androidx.room.InvalidationTracker
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

/** A Room database holding only the app database's three return-tool tables. */
abstract class ReturnsTestDatabase : RoomDatabase() {
    abstract fun scannedItemsDao(): ScannedItemsDao
    abstract fun tripLogEntryDao(): ProductReturnTripLogEntryDao
    abstract fun itemLogEntryDao(): ProductReturnItemLogEntryDao
}

/** What Room's compiler would write for [ReturnsTestDatabase]; the tables are AppDatabase_Impl's. */
class ReturnsTestDatabase_Impl : ReturnsTestDatabase() {
    /**
     * Each DAO is built on the first call and then reused, so every caller of an accessor shares
     * one DAO object.
     */
    private val scannedItems by lazy { ScannedItemsDao_Impl(this) }
    private val trips by lazy { ProductReturnTripLogEntryDao_Impl(this) }
    private val items by lazy { ProductReturnItemLogEntryDao_Impl(this) }

    override fun scannedItemsDao(): ScannedItemsDao = scannedItems
    override fun tripLogEntryDao(): ProductReturnTripLogEntryDao = trips
    override fun itemLogEntryDao(): ProductReturnItemLogEntryDao = items

    /**
     * The delegate uses version 1 with fixed identity hashes, and schema validation below always
     * passes, so these statements alone decide the table shapes.
     */
    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "returns-test", "returns-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            // Rows are keyed by productId and sequenceId together, so one product may hold several
            // rows at different sequence ids.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `scannedItems` (`sequenceId` INTEGER NOT NULL, `quantity` INTEGER NOT NULL, `shelvingStatus` TEXT NOT NULL, `shelveFocusedItem` INTEGER NOT NULL, `productId` TEXT NOT NULL, `productObjectId` TEXT NOT NULL, `scanCode` TEXT NOT NULL, `name` TEXT NOT NULL, `imageUrl` TEXT NOT NULL, `scanCodeType` TEXT NOT NULL, `subDepartmentName` TEXT NOT NULL, `locationNumber` INTEGER NOT NULL, `sequenceNumber` INTEGER NOT NULL, `cumulativeDistance` REAL, `description` TEXT, `failureReason` TEXT, `ikbFixtureId` INTEGER, `lastUpdate` TEXT, `sequenceProductId` INTEGER, `pyxisFixtureId` INTEGER, `segmentDistance` REAL, `success` INTEGER, `aisle` INTEGER, `area` TEXT, `psaLastUpdate` INTEGER, `section` INTEGER, `shelf` INTEGER, `side` TEXT, `type` INTEGER, PRIMARY KEY(`productId`, `sequenceId`))")
            connection.execSQL("CREATE TABLE IF NOT EXISTS `product_return_trips` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `startTime` TEXT NOT NULL, `endTime` TEXT NOT NULL, `location` TEXT NOT NULL, `scannedItemsAmount` INTEGER NOT NULL, `shelvedItemsAmount` INTEGER NOT NULL, `scanningRate` REAL NOT NULL, `shelvingRate` REAL NOT NULL, `totalTripRate` REAL NOT NULL, `totalScanTime` INTEGER NOT NULL, `totalShelveTime` INTEGER NOT NULL, `totalTripTime` INTEGER NOT NULL, PRIMARY KEY(`id`))")
            // The table is keyed by eventName alone, so two events of the same name cannot both be
            // stored. productEventType is the only nullable column, which is what lets an event
            // without a type be saved.
            connection.execSQL("CREATE TABLE IF NOT EXISTS `product_return_item_events` (`eventName` TEXT NOT NULL, `parentName` TEXT NOT NULL, `productEventType` TEXT, `eventTime` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`eventName`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) = TABLES.forEach { connection.execSQL("DROP TABLE IF EXISTS `$it`") }
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    /**
     * All three tables are tracked, so observed queries on them are told of changes; the two empty
     * maps add no shadow tables or views.
     */
    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), *TABLES)

    /**
     * No table here declares a foreign key, hence false.
     */
    override fun clearAllTables() = performClear(false, *TABLES)

    private companion object {
        // A new table must be added here as well as in createAllTables, or it is never dropped,
        // tracked or cleared.
        val TABLES = arrayOf("scannedItems", "product_return_trips", "product_return_item_events")
    }
}
