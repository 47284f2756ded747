/*
 * Runs the trip upload end to end. A local backend server with an empty seed stands behind a
 * signed-in Salesforce rest client, and the view model is wired to real repositories over an
 * in-memory database. The test stores one trip and two scanned-item events, calls submitLogs, then
 * reads the backend back with SOQL through the same client. It checks for one trip, one event per
 * item linked to that trip, and empty local tables. The rest client and the instance URL are
 * process-wide, so tearDown resets both after every test.
 */
package com.soldavex.returntool.viewmodels

import android.app.Activity
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.salesforce.androidsdk.rest.RestRequest
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.repository.UserProfileDao_Impl
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.returntool.models.ProductEventType
import com.soldavex.returntool.models.ProductReturnItemLogEntry
import com.soldavex.returntool.models.ProductReturnTripLogEntry
import com.soldavex.returntool.network.ReturnToolSalesforceService
import com.soldavex.returntool.repository.ProductReturnLoggingRepository
import com.soldavex.returntool.repository.ProductReturnRepository
import com.soldavex.returntool.repository.ReturnsTestDatabase
import com.soldavex.stubs.backend.BackendServer
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProductReturnViewModelTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Port 0 takes any free port, and the empty seed means every record queried later came from
     * the upload.
     */
    private val backend = BackendServer.start(0, "{}")
    private val database = Room.inMemoryDatabaseBuilder(app, ReturnsTestDatabase::class.java).allowMainThreadQueries().build()

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun finishedTripIsUploadedWithOneEventPerItemUnderItAndTheTablesAreCleared() {
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        // This is the signed-in account's client, made the shared client that both services send
        // through.
        val client = ClientManager(app, sdk.accountType, true).peekRestClient()
        BaseSalesforceService.restClient = client
        val preferences = DebugToolPreferences(app, SharedPrefsUtil(app))
        val service = ReturnToolSalesforceService(preferences)
        val coreService = CoreSalesforceWebService(preferences)
        val viewModel = ProductReturnViewModel(
            ProductReturnRepository(service, database.scannedItemsDao()),
            ProductReturnLoggingRepository(service, database.tripLogEntryDao(), database.itemLogEntryDao()),
            SharedPrefsUtil(app),
            UserProfileRepository(UserProfileDao_Impl(database), preferences, coreService, AnalyticsRepository(app, coreService))
        )
        database.tripLogEntryDao().upsertTripLogEntry(
            ProductReturnTripLogEntry(name = "00042 654321 trip", startTime = "2024-03-15T14:00:00Z", location = "a0L42",
                scannedItemsAmount = 2, shelvedItemsAmount = 2)
        ).blockingGet()
        // The names differ per product because eventName is the table's key; two equal names would
        // leave only one row.
        listOf("P1", "P2").forEach {
            database.itemLogEntryDao().insertItemLogEntry(
                ProductReturnItemLogEntry("Product Scanned $it", productEventType = ProductEventType.SCANNED, eventTime = "2024-03-15T14:05:00Z", productId = it, quantity = 1)
            ).blockingGet()
        }

        // Blocks until the upload and the clearing of the local tables have both finished.
        viewModel.submitLogs().blockingSubscribe()

        // The SOQL goes over the same client, and the answer's records array holds the matching
        // rows.
        fun query(soql: String) = client.sendSync(RestRequest.getRequestForQuery("v42.0", soql)).asJSONObject().getJSONArray("records")
        val trips = query("SELECT Id, Name, Location__c FROM Product_Return_Trip_Logs__c")
        assertEquals(1, trips.length())
        assertEquals("a0L42", trips.getJSONObject(0).getString("Location__c"))
        // Ordering by Name puts the P1 event first, so the list comparison below is stable.
        val events = query("SELECT Name, Parent_Trip__c, Type__c, Product_ID__c FROM Product_Return_Tool_Event__c ORDER BY Name")
        val tripId = trips.getJSONObject(0).getString("Id")
        assertEquals(listOf("P1", "P2"), (0 until events.length()).map { events.getJSONObject(it).getString("Product_ID__c") })
        (0 until events.length()).map(events::getJSONObject).forEach { event: JSONObject ->
            assertEquals(tripId, event.getString("Parent_Trip__c"))
            // The SCANNED type stored locally is uploaded as this label.
            assertEquals("Product Scanned", event.getString("Type__c"))
        }
        // Both local tables end empty after the upload.
        assertEquals(0, database.itemLogEntryDao().getItemLogEntries().blockingGet().size)
        assertEquals(0, database.scannedItemsDao().getScannedItems().blockingGet().size)
    }
}
