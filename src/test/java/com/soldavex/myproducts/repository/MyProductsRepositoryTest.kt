/*
 * Runs MyProductsRepository against a MockWebServer that stands in for Salesforce. setUp points
 * the SDK's instance URL at the server, signs in, and installs the resulting rest client as the
 * shared static client before building the repository and its collaborators. Each test queues
 * canned SOQL responses, calls the repository, and where it matters inspects the query that was
 * sent. tearDown clears the static client and the property.
 */
package com.soldavex.myproducts.repository

import android.app.Activity
import android.os.Looper
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileDao
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.location.Location
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myproducts.models.MyProductsLocationViewModel
import com.soldavex.myproducts.network.MyProductsSalesforceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MyProductsRepositoryTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so its URL is
     * ready when setUp runs.
     */
    @get:Rule
    val salesforce = MockWebServer()
    private lateinit var prefs: SharedPrefsUtil
    private lateinit var repository: MyProductsRepository

    @Before
    fun setUp() {
        // Points the SDK's instance URL at the mock server. It is set first because the sign-in
        // and the rest client below come after it.
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, salesforce.url("/").toString())
        val app = RuntimeEnvironment.getApplication()
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        prefs = SharedPrefsUtil(app)
        val debug = DebugToolPreferences(app, prefs)
        val core = CoreSalesforceWebService(debug)
        // A profile store that holds nothing, so the profile repository never finds a cached
        // profile.
        val noProfile = object : UserProfileDao {
            override fun upsert(userProfile: UserProfile) = Unit
            override fun getUserProfile(): UserProfile? = null
            override fun deleteAll() = Unit
        }
        // Both dispatchers are Unconfined, so work started on them begins on the calling thread.
        repository = MyProductsRepository(
            MyProductsSalesforceService(debug), prefs, Dispatchers.Unconfined, Dispatchers.Unconfined, app,
            UserProfileRepository(noProfile, debug, core, AnalyticsRepository(app, core)),
        )
    }

    @After
    fun tearDown() {
        // The rest client is static, so it is cleared here to keep it from carrying into later
        // tests.
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    /**
     * Each number becomes one record. "0061", for example, gives Location_Number__c 61, formatted
     * "0061" and named "Store #0061". totalSize always equals the number of records.
     */
    private fun stores(vararg numbers: String) = MockResponse().setBody(
        numbers.joinToString(",", """{"totalSize":${numbers.size},"records":[""", "]}") {
            """{"Id":"a$it","Location_Number__c":${it.toInt()},"LocationNumber_Formatted__c":"$it",""" +
                """"Location_Abbreviation__c":null,"Location_Name_Number__r":{"Name":"Store #$it"}}"""
        }
    )

    @Test
    fun userStoreIsTheAlternateLocationElseThePayLocation() = runBlocking {
        salesforce.enqueue(stores("0007", "0061"))
        // The first argument is the alternate store, and here it is found among the records. The
        // request sent is a SOQL query on Location__c, which is checked below.
        val alternate = repository.getUserLocation("61", "7") as NetworkResult.Success
        assertEquals("0061", alternate.data.locationNumberFormatted)
        assertEquals("Store #0061", alternate.data.locationNameAndNumberFormatted?.name)
        assertTrue(salesforce.takeRequest().requestUrl!!.queryParameter("q")!!.contains("FROM Location__c"))

        salesforce.enqueue(stores("0007", "0061"))
        // 99 is not among the records, so the pay location wins, and "7.0" still matches store 7.
        assertEquals("0007", (repository.getUserLocation("99", "7.0") as NetworkResult.Success).data.locationNumberFormatted)

        salesforce.enqueue(stores("0007"))
        // Neither value names a store, which must give a Failure rather than throw.
        assertTrue(repository.getUserLocation("abc", "abc") is NetworkResult.Failure)
    }

    @Test
    fun storeTypeIsTheStoresFinancialDivision() = runBlocking {
        salesforce.enqueue(MockResponse().setBody("""{"totalSize":1,"records":[{"Financial_Division_Id__c":23.0}]}"""))

        val storeType = repository.getStoreType(512) as NetworkResult.Success

        // The division comes back as a double, so the comparison uses a delta of 0.0.
        assertEquals(MyProductsRepository.JVSS_FINANCIAL_ID, storeType.data.single().financialDivisionId, 0.0)
        assertTrue(salesforce.takeRequest().requestUrl!!.queryParameter("q")!!.endsWith("WHERE Location_Number__c = 512"))
    }

    @Test
    fun pickedStoreIsSavedAndAnotherShapeIsIgnored() {
        // saveLocation and getSavedLocation round-trip through SharedPrefsUtil under
        // PREFS_MY_PRODUCTS_LOCATION_KEY, the key the next step overwrites.
        val store = Location("a61", 61, "0061", "AUS", Location.LocationName("Store #0061"))
        repository.saveLocation(store)
        assertEquals(store, repository.getSavedLocation())

        // JSON without the Location fields, stored under the same key, must read back as null
        // rather than as a half-filled Location.
        prefs.save(MyProductsRepository.PREFS_MY_PRODUCTS_LOCATION_KEY, """{"Location_Name__c":"Austin"}""")
        assertNull(repository.getSavedLocation())
    }

    @Test
    fun storePickerFiltersByNameAndSortsByNumber() {
        salesforce.enqueue(stores("0412", "0007", "0061"))
        val picker = MyProductsLocationViewModel(repository, Dispatchers.Unconfined)
        // The empty observer keeps the LiveData active for the rest of the test.
        picker.searchResultLocations.observeForever {}

        picker.getLocations()
        // The Salesforce call runs on the IO pool; its result comes back through the main looper
        repeat(250) {
            if (picker.searchResultLocations.value == null) Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        // The response listed 0412, 0007, 0061; the picker must sort them by number.
        assertEquals(listOf("0007", "0061", "0412"), picker.searchResultLocations.value!!.map { it.locationNumberFormatted })

        // The filter matches names: "#04" matches only "Store #0412".
        picker.locationSearchText.value = "#04"
        assertEquals(listOf("0412"), picker.searchResultLocations.value!!.map { it.locationNumberFormatted })
    }
}
