/*
 * Submits partner tools feedback through the real form view model and reads it back through the
 * history view model, against a test backend seeded empty and an in-memory Room profile database.
 * The SDK sign-in and the shared static REST client are set up inside the test. tearDown closes
 * the database, stops the backend, and clears the client and the instance URL property. LiveData
 * results arrive on the main looper, so await idles it while polling.
 */
package com.soldavex.partnertoolsfeedback

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.ProfileTestDatabase
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.partnertoolsfeedback.models.DigitalProductFeedback
import com.soldavex.partnertoolsfeedback.models.FeedbackType
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.AppRating
import com.soldavex.partnertoolsfeedback.models.PartnerToolFeedbackSubmission.ResponseRequired
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackFormViewModel
import com.soldavex.partnertoolsfeedback.models.PartnerToolsFeedbackHistoryViewModel
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackRepository
import com.soldavex.partnertoolsfeedback.repository.PartnerToolsFeedbackSalesforceService
import com.soldavex.stubs.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerToolsFeedbackTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * allowMainThreadQueries lets the test call the DAO directly on its own thread, as the upsert
     * below does.
     */
    private val database = Room.inMemoryDatabaseBuilder(app, ProfileTestDatabase::class.java).allowMainThreadQueries().build()
    /**
     * Seeded with an empty JSON object, so the only feedback the history can return is the one
     * this test submits.
     */
    private val backend = BackendServer.start(0, "{}")

    /**
     * Idles the main looper and returns the first non-null value, trying up to 500 times with 10
     * ms sleeps (roughly five seconds) before failing.
     */
    private fun <T> LiveData<T>.await(): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value?.let { return it }
            Thread.sleep(10)
        }
        fail("no value")
        // fail always throws, but the compiler cannot tell, so this throw lets every path leave
        // the function without needing a value of type T.
        throw IllegalStateException()
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun submittedFeedbackIsInTheUsersHistory() {
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        // Stores a profile row under the signed-in user's id before the repositories that read
        // profiles are built.
        database.userProfileDao().upsert(UserProfile(id = sdk.userAccountManager.currentUser.userId))
        val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
        val core = CoreSalesforceWebService(prefs)
        val profiles = UserProfileRepository(database.userProfileDao(), prefs, core, AnalyticsRepository(app, core))
        val repository = PartnerToolsFeedbackRepository(PartnerToolsFeedbackSalesforceService(prefs), profiles)
        val form = PartnerToolsFeedbackFormViewModel(app, repository, profiles)
        form.setRating(DigitalProductFeedback.Rating.GOOD)
        // Waits until the rating is posted, so submitFeedback sees it.
        form.ratingLiveData.await()
        form.userComment = "Schedules load slowly"

        form.submitFeedback(FeedbackType.OVERALL, "My Schedule")

        val submitted = form.networkResponse.await()
        // Both the network call and the returned payload must report success.
        assertTrue(submitted is NetworkResult.Success && submitted.data.isSuccess)
        val history = PartnerToolsFeedbackHistoryViewModel(repository)
        history.getPartnerToolsFeedbackSubmissions()
        val entries = (history.feedbackHistoryResponse.await() as NetworkResult.Success).data
        // Exactly one entry is expected, since the backend started empty.
        assertEquals(1, entries.size)
        assertEquals("My Schedule", entries[0].toolName)
        // The form's Rating.GOOD is expected to be stored as AppRating.FOUR.
        assertEquals(AppRating.FOUR, entries[0].appRating)
        assertEquals(FeedbackType.OVERALL, entries[0].feedbackType)
        // The form never asks for a response, so NO is expected.
        assertEquals(ResponseRequired.NO, entries[0].responseRequired)
        assertEquals("Schedules load slowly", entries[0].issueDescription)
    }
}
