/*
 * Tests the product feedback and history view models on their real repository, backed by a test
 * backend and the one-table feedback test database. repository(seed) starts the backend with the
 * test's seed, signs in, sets the shared REST client and builds the repository, so each test must
 * call it before anything else; tearDown then stops that backend. Results are read from Rx Singles
 * with blockingGet, from LiveData through await, and from the backend through SOQL sent on the
 * same REST client.
 */
package com.soldavex.productfeedback

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.salesforce.androidsdk.rest.RestRequest
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.analytics.CoreAmplitudeManager
import com.soldavex.core.features.home.repository.UserProfileDao_Impl
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.productfeedback.models.AttachedPhoto
import com.soldavex.productfeedback.models.ProductFeedbackHistoryViewModel
import com.soldavex.productfeedback.models.ProductFeedbackType
import com.soldavex.productfeedback.models.ProductFeedbackViewModel
import com.soldavex.productfeedback.repository.ProductFeedbackEntryRepository
import com.soldavex.productfeedback.repository.ProductFeedbackSalesforceService
import com.soldavex.stubs.backend.BackendServer
import java.io.File
import kotlinx.coroutines.Dispatchers
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ProductFeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
    private val core = CoreSalesforceWebService(prefs)
    private val database = Room.inMemoryDatabaseBuilder(app, FeedbackTestDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Assigned only inside repository(); tearDown stops it, so a test that never calls
     * repository() fails there on an uninitialised property.
     */
    private lateinit var backend: BackendServer

    /**
     * Starts a fresh backend on each call and points the SDK's instance URL at it before
     * initNative and signIn, then builds the services on the static restClient.
     */
    private fun repository(seed: String): ProductFeedbackEntryRepository {
        backend = BackendServer.start(0, seed)
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        // The profile repository uses a DAO built over this test database.
        val profiles = UserProfileRepository(UserProfileDao_Impl(database), prefs, core, AnalyticsRepository(app, core))
        return ProductFeedbackEntryRepository(database.productFeedbackEntryDao(), core, ProductFeedbackSalesforceService(prefs), profiles, Dispatchers.IO)
    }

    /**
     * Idles the main looper and returns the first non-null value, trying up to 500 times with 10
     * ms sleeps before the test fails.
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        fail("no value")
        // fail always throws; this line only gives the compiler a way out of the function without
        // a T.
        throw IllegalStateException()
    }

    /**
     * Uses the restClient that repository() set, so it works only after that call; returns the
     * records array of the query result.
     */
    private fun query(soql: String) =
        BaseSalesforceService.restClient!!.sendSync(RestRequest.getRequestForQuery("v42.0", soql)).asJSONObject().getJSONArray("records")

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun scannedProductFeedbackIsCreatedWithItsPhotosLinked() {
        // The seeded scan-code record's Id, a0P1, is what the entry must link to as
        // Product_Scan_Code__c.
        val viewModel = ProductFeedbackViewModel(app, SavedStateHandle(), repository("""{"Product_Scan_Code__c": [{"Id": "a0P1",
            "Scan_Code__c": "4011", "Name": "Bananas", "Scan_Code_Type__c": "PLU", "Department_Name__c": "Produce",
            "Department_Number__c": "3", "Sub_Department_Name__c": "Fruit", "Sub_Department_ID__c": "31"}]}"""),
            CoreAmplitudeManager(SharedPrefsUtil(app), prefs, core), Dispatchers.IO, ViewModelLoadingUtil())
        viewModel.getProductByScanCode("4011", true)
        // getProductByScanCode posts selectedProduct asynchronously; await blocks until it is set.
        assertEquals("Bananas", viewModel.selectedProduct.await().name)
        viewModel.setProductFeedbackType(ProductFeedbackType.STANDARD)
        viewModel.fiveStarRating = 4
        viewModel.selectedSource = "Customer"
        viewModel.comment = "Too green"
        // A three-byte file in the cache directory; its name becomes the document title checked
        // below.
        val photo = File(app.cacheDir, "image1.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        viewModel.onPhotoAttached(AttachedPhoto(photo, photo.name))

        // as ProductFeedbackFragment.submitFeedback does: the entry, then each photo with its id
        val feedbackId = viewModel.onSubmitFeedbackClick().blockingGet()
        viewModel.photos.forEach { viewModel.uploadPhoto(feedbackId, it).blockingGet() }

        val entry = query("SELECT Product_Scan_Code__c, Scan_Code__c, Five_Star_Rating__c, Type__c, Source_of_Feedback__c FROM Product_Feedback_Entry__c WHERE Id = '$feedbackId'").getJSONObject(0)
        assertEquals("a0P1", entry.getString("Product_Scan_Code__c"))
        assertEquals("4011", entry.getString("Scan_Code__c"))
        assertEquals(4, entry.getInt("Five_Star_Rating__c"))
        // ProductFeedbackType.STANDARD is stored as the lower-case "standard".
        assertEquals("standard", entry.getString("Type__c"))
        assertEquals("Customer", entry.getString("Source_of_Feedback__c"))
        // Finds the uploaded file by its title, then checks that it is the one document linked to
        // the entry.
        val document = query("SELECT Id FROM ContentDocument WHERE Title = 'image1.jpg'").getJSONObject(0).getString("Id")
        val link = query("SELECT ContentDocumentId FROM ContentDocumentLink WHERE LinkedEntityId = '$feedbackId'")
        assertEquals(1, link.length())
        assertEquals(document, link.getJSONObject(0).getString("ContentDocumentId"))

        viewModel.clear(app) // the form is left: the next feedback starts without this one's photos and rating
        assertTrue(viewModel.photos.isEmpty())
        assertNull(viewModel.fiveStarRating)
    }

    @Test
    fun historyHoldsTheUsersEntriesFromTheQuery() {
        val user = "005000000000001AAA" // the stand-in SDK's signed-in user
        // Two entries: one created by the signed-in user and one by another id.
        val viewModel = ProductFeedbackHistoryViewModel(repository("""{"Product_Feedback_Entry__c": [
            {"Id": "a0F1", "ProductDescription__c": "Bananas", "Scan_Code__c": "4011", "Rating__c": 2, "CreatedById": "$user"},
            {"Id": "a0F2", "ProductDescription__c": "Milk", "Scan_Code__c": "4100", "CreatedById": "005OTHER"}]}"""))

        // null is passed to refresh; blockingGet waits for the load before the LiveData is read.
        viewModel.refreshProductFeedbackHistory(null).blockingGet()

        val history = viewModel.productFeedbackHistory.await()
        // Only the signed-in user's entry is kept, so the other user's a0F2 is filtered out.
        assertEquals(listOf("a0F1"), history.map { it.id })
        assertEquals("Bananas", history[0].productDescription)
        assertEquals(2, history[0].rating)
    }
}
