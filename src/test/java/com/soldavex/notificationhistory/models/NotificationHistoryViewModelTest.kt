/*
 * Tests the notification history view model end to end against a stub Salesforce backend. Setup
 * seeds three notifications for one user, installs a signed-in static rest client, stores that
 * user's profile in an in-memory profile database, and wires the view model to repositories over
 * both in-memory databases. The test loads the history, calls markAllAsRead, then waits for the
 * update broadcast. Finally it queries the backend directly to see which records were marked
 * opened. Work finishes on background threads and the main looper, so every wait goes through
 * awaitUntil.
 */
package com.soldavex.notificationhistory.models

import android.app.Activity
import android.os.Looper
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.app.pushnotifications.repository.PushNotificationRepository
import com.soldavex.core.app.pushnotifications.repository.PushNotificationSalesforceService
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.ProfileTestDatabase
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.stubs.backend.BackendServer
import java.net.URL
import java.net.URLEncoder
import java.time.LocalDate
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NotificationHistoryViewModelTest {
    /**
     * One id ties together the seeded notifications' User_Notified__c, their composite keys, and
     * the stored profile.
     */
    private val userId = "005000000000001AAA"
    private lateinit var backend: BackendServer
    private lateinit var profiles: ProfileTestDatabase
    private lateinit var notifications: NotificationsTestDatabase
    private lateinit var viewModel: NotificationHistoryViewModel

    /**
     * The composite key is name-userId, so openedByName can recover the name from the part before
     * the first hyphen; CreatedDate is today, so the record's date follows the day the test runs.
     */
    private fun notification(name: String, opened: Boolean, dismissed: Boolean) = """{"User_Notified__c":"$userId",
        "Composite_Key__c":"$name-$userId","CreatedDate":"${LocalDate.now()}T10:00:00.000+0000","Opened__c":$opened,
        "Dismissed__c":$dismissed,"Cancelled__c":false,"Action_Executed__c":null,"Connected_App_Name__c":null,
        "Notification__r":{"Name":"$name","Navigate_To__c":null,"CreatedBy":{"Name":"Store Ops"},"Source__c":"NotifyMe",
        "Title__c":"Title $name","Notification_Text__c":"Text","Image_URL__c":null,"Action_List__c":null}}"""

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // N1 is unread and not dismissed, N2 is already opened, and N3 is unread but dismissed.
        backend = BackendServer.start(0, """{"User_Notification__c":[${notification("N1", false, false)},
            ${notification("N2", true, false)},${notification("N3", false, true)}]}""")
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        SalesforceSDKManager.getInstance().userAccountManager.signIn()
        BaseSalesforceService.restClient = ClientManager(app, SalesforceSDKManager.getInstance().accountType, true).peekRestClient()
        val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
        val webService = CoreSalesforceWebService(prefs)
        profiles = Room.inMemoryDatabaseBuilder(app, ProfileTestDatabase::class.java).allowMainThreadQueries().build()
        // Stores the signed-in user's profile with a refresh time of now, so the profile
        // repository has this user's record locally.
        profiles.userProfileDao().upsert(UserProfile(id = userId, employeeId = "123", lastLocalRefreshTimestamp = System.currentTimeMillis()))
        notifications = Room.inMemoryDatabaseBuilder(app, NotificationsTestDatabase::class.java).allowMainThreadQueries().build()
        viewModel = NotificationHistoryViewModel(
            WebContentUtil(webService),
            PushNotificationRepository(notifications.notificationsDao(), PushNotificationSalesforceService(prefs)),
            UserProfileRepository(profiles.userProfileDao(), prefs, webService, AnalyticsRepository(app, webService)),
            ViewModelLoadingUtil()
        )
    }

    @After
    fun tearDown() {
        profiles.close()
        notifications.close()
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    /**
     * Polls for up to 10 seconds, idling the main looper each round so posted main-thread work
     * such as LiveData updates runs, then asserts once more so a timeout fails the test.
     */
    private fun awaitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(condition())
    }

    private fun openedByName(): Map<String, String> {
        val soql = URLEncoder.encode("SELECT Composite_Key__c, Opened__c FROM User_Notification__c", "UTF-8")
        // Reads the backend's current records with a SOQL query over REST rather than through the
        // view model, so the check sees what was actually written.
        val records = JSONObject(URL("${backend.url()}/services/data/v60.0/query?q=$soql").readText()).getJSONArray("records")
        return (0 until records.length()).associate {
            // Opened__c is read as a string, so the expected map holds "true" and "false" rather
            // than booleans.
            records.getJSONObject(it).run { getString("Composite_Key__c").substringBefore("-") to getString("Opened__c") }
        }
    }

    @Test
    fun markAllAsReadOpensEveryUnreadUndismissedNotificationThenBroadcasts() {
        viewModel.fetchNotificationHistory()
        awaitUntil { viewModel.notificationHistory.value != null }
        // Sorted because the history's order is not what this test checks.
        assertEquals(listOf("N1", "N2", "N3"), viewModel.notificationHistory.value!!.map { it.notificationRecord.name }.sorted())

        val app = RuntimeEnvironment.getApplication()
        viewModel.markAllAsRead(app)
        // Waits on the broadcast, since markAllAsRead returns before its updates finish.
        awaitUntil { shadowOf(app).broadcastIntents.any { it.action?.endsWith("NOTIFICATION_UPDATED") == true } }

        // N1 was opened by markAllAsRead, N2 already was, and N3 stays unopened because dismissed
        // notifications are skipped.
        assertEquals(mapOf("N1" to "true", "N2" to "true", "N3" to "false"), openedByName())
    }
}
