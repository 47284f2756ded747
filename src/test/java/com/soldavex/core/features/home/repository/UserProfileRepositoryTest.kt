/*
 * Tests UserProfileRepository against an in-memory profile table and a MockWebServer that answers
 * its REST calls. Setup points the Salesforce SDK's instance URL at the mock server and signs in.
 * It then installs the resulting REST client into BaseSalesforceService, so the repository's
 * network calls reach the server's queue. Each test seeds the table, queues canned JSON, and
 * asserts three things: the returned profile, the request that was sent, and what was stored.
 */
package com.soldavex.core.features.home.repository

import android.app.Activity
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.features.tools.repository.ToolsRepository
import com.soldavex.core.features.tools.repository.ToolsSalesforceService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class UserProfileRepositoryTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it, so each test
     * gets a fresh port and an empty request queue.
     */
    @get:Rule
    val server = MockWebServer()

    private lateinit var database: ProfileTestDatabase
    private lateinit var repository: UserProfileRepository
    private lateinit var webService: CoreSalesforceWebService

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Set before the SDK starts and the user signs in; the request assertions below depend on
        // the client built from that account sending its requests to this server.
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, server.url("/").toString())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        // A shared static client used by the services; tearDown sets it back to null so no test
        // keeps a client bound to a server that has shut down.
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        // allowMainThreadQueries lets DAO calls made directly inside runBlocking run on the test
        // thread.
        database = Room.inMemoryDatabaseBuilder(app, ProfileTestDatabase::class.java).allowMainThreadQueries().build()
        webService = CoreSalesforceWebService(DebugToolPreferences(app, SharedPrefsUtil(app)))
        repository = UserProfileRepository(
            database.userProfileDao(), DebugToolPreferences(app, SharedPrefsUtil(app)), webService,
            AnalyticsRepository(app, webService)
        )
    }

    @After
    fun tearDown() {
        database.close()
        // The client and the system property outlive this test instance, so both are reset here.
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun freshStoredProfileIsReusedWithoutAsking() = runBlocking {
        // The timestamp is the current time, so this row counts as fresh and must come back
        // unchanged.
        val stored = UserProfile(id = "005A", employeeId = "123", payLocation = "0042", slackConnected = true,
            lastLocalRefreshTimestamp = System.currentTimeMillis())
        database.userProfileDao().upsert(stored)

        assertEquals(stored, repository.fetchCurrentUserProfile())
        // Zero requests shows the repository answered from the table alone.
        assertEquals(0, server.requestCount)
    }

    @Test
    fun staleProfileIsFetchedFromTheUserRecordAndStored() = runBlocking {
        // A refresh timestamp of 1 ms after the epoch makes the stored row as old as possible,
        // which forces a fetch.
        database.userProfileDao().upsert(UserProfile(id = "005A", employeeId = "old", lastLocalRefreshTimestamp = 1L))
        // A query response with one User record. Hide_Partner_Celebrations__c true is expected to
        // become partnerCelebrations false, and the null Alternate_Location_Number__c a null
        // alternateLocationNumber.
        server.enqueue(MockResponse().setBody("""{"totalSize":1,"done":true,"records":[{"Id":"005A",
            "Employee_ID__c":"654321","Pay_Location__c":"0042","Alternate_Location_Number__c":null,
            "Hide_Partner_Celebrations__c":true,"My_H_E_B_Slack_Connected__c":true,"Sub_Department_ID__c":"77"}]}"""))

        val profile = repository.fetchCurrentUserProfile()

        // The query travels in the q parameter; only its tail is checked, so the selected field
        // list can change without breaking this test.
        val soql = server.takeRequest().requestUrl!!.queryParameter("q")!!
        // The query must filter on the SDK's signed-in user id, which is taken from the SDK rather
        // than from the stored row.
        assertTrue(soql.endsWith("FROM User WHERE Id = '${SalesforceSDKManager.getInstance().userAccountManager.currentUser.userId}' LIMIT 1"))
        assertEquals("654321", profile.employeeId)
        assertEquals("0042", profile.payLocation)
        assertEquals(null, profile.alternateLocationNumber)
        assertFalse(profile.partnerCelebrations)
        assertTrue(profile.slackConnected)
        // The fetched profile must also have been written back to the table.
        assertEquals(profile, repository.getPersistenceUserProfile())
    }

    @Test
    fun featureFlagsAreAskedForTheStoredEmployee() = runBlocking {
        // Only employeeId matters here: the flags request must carry the stored value.
        database.userProfileDao().upsert(UserProfile(id = "005A", employeeId = "654321"))
        server.enqueue(MockResponse().setBody("""{"Partnernet Mobile App":{"PNet_DeveloperToolsMenu":true}}"""))
        val toolsRepository = ToolsRepository(
            ToolsSalesforceService(DebugToolPreferences(RuntimeEnvironment.getApplication(), SharedPrefsUtil(RuntimeEnvironment.getApplication()))),
            Dispatchers.IO, webService, repository
        )

        // ToolsRepository is given this UserProfileRepository and must take the employee id from
        // its stored profile.
        val flags = toolsRepository.getFeatureFlags()

        val url = server.takeRequest().requestUrl!!
        assertEquals(CoreSalesforceWebService.FEATURE_FLAGS_PATH, url.encodedPath)
        assertEquals("654321", url.queryParameter("employeeId"))
        // True because the body sets PNet_DeveloperToolsMenu under the mobile app key.
        assertTrue(flags.mobileFlags.pnetDeveloperToolsMenu)
        // The body does not mention showShareSchedule, so it must read as false.
        assertFalse(flags.mobileFlags.showShareSchedule)
    }
}
