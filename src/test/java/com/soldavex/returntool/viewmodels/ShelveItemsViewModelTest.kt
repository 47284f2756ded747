/*
 * Walks a shelving trip through ShelveItemsViewModel on an in-memory database. Four scanned items
 * go in out of order, and the view model lists the unshelved ones by sequence number. Shelving the
 * current item marks it shelved, logs an event and raises the trip's shelved count. An item
 * skipped through FocusedItemViewModel comes back once the unshelved items are done. Both view
 * models share one repository, so this view model sees a skip only after getScannedItems reloads.
 */
package com.soldavex.returntool.viewmodels

import android.os.Looper
import androidx.room.Room
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.returntool.analytics.ReturnToolsAmplitudeManager
import com.soldavex.returntool.models.PSAItem
import com.soldavex.returntool.models.Product
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import com.soldavex.returntool.models.ScannedItem
import com.soldavex.returntool.models.SequenceItem
import com.soldavex.returntool.models.ShelvingStatus
import com.soldavex.returntool.network.ReturnToolSalesforceService
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository
import com.soldavex.returntool.repository.ReturnsTestDatabase
import io.reactivex.Single
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ShelveItemsViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    private val database = Room.inMemoryDatabaseBuilder(app, ReturnsTestDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() = database.close()

    /**
     * All items share location 42, so their order rests on sequenceNumber alone.
     */
    private fun item(id: String, sequenceNumber: Int, quantity: Int = 1, status: ShelvingStatus = ShelvingStatus.NONE) = ScannedItem(
        Product(id, "a0P$id", "0000$id", "Item $id", "", "UPC", "Grocery"), 7L,
        SequenceItem(locationNumber = 42, sequenceNumber = sequenceNumber, psa = PSAItem(area = "A")), quantity, status
    )

    @Test
    fun itemsAreShelvedInWalkingOrderAndSkippedOnesComeRoundBeforeTheTripFinishes() {
        val prefs = SharedPrefsUtil(app)
        val service = ReturnToolSalesforceService(DebugToolPreferences(app, prefs))
        val repository = ProductReturnRepository(service, database.scannedItemsDao())
        val viewModel = ShelveItemsViewModel(
            repository, ProductReturnLoggingRepository(service, database.tripLogEntryDao(), database.itemLogEntryDao()),
            prefs, ReturnToolsAmplitudeManager()
        )
        // The trip row must exist before shelving, because shelving updates its
        // shelvedItemsAmount.
        database.tripLogEntryDao().upsertTripLogEntry(ProductReturnTripLogEntry(name = "trip", scannedItemsAmount = 5)).blockingGet()
        // The quantities are 1, 2, 1 and 1. Item 99 has status NO_LOCATION, so it never appears in
        // the NONE list.
        listOf(item("30", 3), item("10", 1, quantity = 2), item("20", 2), item("99", 0, status = ShelvingStatus.NO_LOCATION))
            .forEach { database.scannedItemsDao().upsertScannedItem(it).blockingGet() }
        // Idles the main looper after each step, so work the step posted there has run before the
        // asserts.
        fun run(step: Single<Unit>) = step.blockingGet().also { shadowOf(Looper.getMainLooper()).idle() }
        fun ids(status: ShelvingStatus) = viewModel.itemsWith(status).map { it.product.productId }

        run(viewModel.getScannedItems())
        assertEquals(listOf("10", "20", "30"), ids(ShelvingStatus.NONE))

        run(viewModel.shelveItem(viewModel.currentItem!!))
        assertEquals(listOf("20", "30"), ids(ShelvingStatus.NONE))
        assertEquals(listOf("10"), ids(ShelvingStatus.SHELVED))
        // Shelving item 10 adds its quantity of 2. The total of 5 matches both the trip's scanned
        // amount and the sum of the four items' quantities.
        assertEquals(2 to 5, viewModel.shelvedQuantity to viewModel.totalQuantity)
        assertEquals(2, database.tripLogEntryDao().getTripLogEntry().blockingGet().shelvedItemsAmount)
        val event = database.itemLogEntryDao().getItemLogEntries().blockingGet().single()
        // The event carries the product object id a0P10, not the product id 10 that the lists
        // show.
        assertEquals(Triple(ProductEventType.SHELVED, "a0P10", 2), Triple(event.productEventType, event.productId, event.quantity))

        run(FocusedItemViewModel(repository).skipScannedItem(viewModel.currentItem!!).flatMap { viewModel.getScannedItems() })
        assertEquals(listOf("30"), ids(ShelvingStatus.NONE))
        assertEquals(listOf("20"), ids(ShelvingStatus.SKIPPED))

        // Item 30 was the last unshelved item, so the skipped item 20 becomes current and the trip
        // is not yet finished.
        run(viewModel.shelveItem(viewModel.currentItem!!))
        assertEquals("20", viewModel.currentItem?.product?.productId)
        assertFalse(viewModel.isFinished)
        run(viewModel.shelveItem(viewModel.currentItem!!))
        // The trip counts as finished even though item 99 was never shelved; the trip count is 2 +
        // 1 + 1 = 4.
        assertTrue(viewModel.isFinished)
        assertEquals(4, database.tripLogEntryDao().getTripLogEntry().blockingGet().shelvedItemsAmount)
    }
}
