package com.soldavex.returntool.repository

import androidx.room.InvalidationTracker
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.RoomOpenDelegate
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductReturnItemLogEntryDaoTest {
    private val database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), ReturnsTestDatabase::class.java)
        .allowMainThreadQueries().build()
    private val dao = database.itemLogEntryDao()

    @After
    fun close() = database.close()

    @Test
    fun loggedItemsAreReadBackAndRemovedByEventName() {
        val scanned = ProductReturnItemLogEntry("evt-1", "", ProductEventType.SCANNED, "2024-03-15T14:30:00Z", "P1", 2)
        val untyped = ProductReturnItemLogEntry("evt-2", "", null, "2024-03-15T14:31:00Z", "P2", 1)
        dao.insertItemLogEntry(scanned).blockingGet()
        dao.insertItemLogEntry(untyped).blockingGet()
        // the same event name replaces the row
        dao.insertItemLogEntry(scanned.copy(quantity = 3)).blockingGet()

        assertEquals(setOf(scanned.copy(quantity = 3), untyped), dao.getItemLogEntries().blockingGet().toSet())
        assertEquals(1, dao.deleteItemLogEntries(listOf(untyped.copy(quantity = 9))).blockingGet())
        assertEquals(1, dao.clearItemLogEntries().blockingGet())
        assertEquals(emptyList<ProductReturnItemLogEntry>(), dao.getItemLogEntries().blockingGet())
    }
}

/** A Room database holding only the app database's product_return_item_events table. */
abstract class ReturnsTestDatabase : RoomDatabase() {
    abstract fun itemLogEntryDao(): ProductReturnItemLogEntryDao
}

/** What Room's compiler would write for [ReturnsTestDatabase]; the table is AppDatabase_Impl's. */
class ReturnsTestDatabase_Impl : ReturnsTestDatabase() {
    private val dao by lazy { ProductReturnItemLogEntryDao_Impl(this) }

    override fun itemLogEntryDao(): ProductReturnItemLogEntryDao = dao

    override fun createOpenDelegate(): RoomOpenDelegate = object : RoomOpenDelegate(1, "returns-test", "returns-test") {
        override fun createAllTables(connection: SQLiteConnection) {
            connection.execSQL("CREATE TABLE IF NOT EXISTS `product_return_item_events` (`eventName` TEXT NOT NULL, `parentName` TEXT NOT NULL, `productEventType` TEXT, `eventTime` TEXT NOT NULL, `productId` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`eventName`))")
        }

        override fun dropAllTables(connection: SQLiteConnection) = connection.execSQL("DROP TABLE IF EXISTS `product_return_item_events`")
        override fun onCreate(connection: SQLiteConnection) = Unit
        override fun onOpen(connection: SQLiteConnection) = Unit
        override fun onPreMigrate(connection: SQLiteConnection) = Unit
        override fun onPostMigrate(connection: SQLiteConnection) = Unit
        override fun onValidateSchema(connection: SQLiteConnection) = ValidationResult(true, null)
    }

    override fun createInvalidationTracker() = InvalidationTracker(this, mutableMapOf(), mutableMapOf(), "product_return_item_events")

    override fun clearAllTables() = performClear(false, "product_return_item_events")
}
