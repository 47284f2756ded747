/*
 * Round-trips item log entries through the Room DAO on an in-memory test database: two inserts,
 * then a third that replaces the first, a read-back, a delete by entity and a clear, each awaited
 * with blockingGet.
 */
package com.soldavex.returntool.repository

import androidx.room.Room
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
    /**
     * Each test instance gets a fresh in-memory database, and allowMainThreadQueries lets
     * blockingGet run the queries on the test thread.
     */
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
        // The copy differs from the stored row only in quantity, yet one row is deleted, so the
        // delete matches rows by the eventName key.
        assertEquals(1, dao.deleteItemLogEntries(listOf(untyped.copy(quantity = 9))).blockingGet())
        assertEquals(1, dao.clearItemLogEntries().blockingGet())
        assertEquals(emptyList<ProductReturnItemLogEntry>(), dao.getItemLogEntries().blockingGet())
    }
}
