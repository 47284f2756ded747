/*
 * Tests the news feed repository against a local stub backend reached through the Salesforce REST
 * client. Setup seeds the backend with a three-article feed, signs in and installs a static rest
 * client, then builds the repository over an in-memory news table. Tests change the backend's
 * stored feed with plain HTTP PUT or DELETE and check what fetchFeed (local reads) and
 * fetchFeedRemote (forced refresh) return afterwards.
 */
package com.soldavex.news.repository

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.room.Room
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.Synk
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class FeedRepositoryTest {
    private lateinit var backend: BackendServer
    private lateinit var database: NewsTestDatabase
    private lateinit var repository: FeedRepository
    /**
     * Built only on first use, with setup running the full activity lifecycle before it is passed
     * to the repository.
     */
    private val activity by lazy { Robolectric.buildActivity(FragmentActivity::class.java).setup().get() }

    /**
     * Each article's startdate day comes from its position in ids, so n2, n1, n3 get days 01, 02,
     * 03; a repeated id reuses its first index, and a tenth id would give an invalid day such as
     * 010.
     */
    private fun feed(vararg ids: String) = """{"news":{"articles":[${ids.joinToString {
        """{"Id":"$it","articleURL":"https://news.example/$it","typeOfContent":"news","title":"Title $it","startdate":"2026-12-0${ids.indexOf(it) + 1}","isHero":false}"""
    }}]}}"""

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        // Port 0 lets the system pick a free port; the seed stores the feed JSON under the news
        // REST path.
        backend = BackendServer.start(0, """{"apexrest":{"$NEWS_PATH":${feed("n2", "n1", "n3")}}}""")
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        SalesforceSDKManager.getInstance().userAccountManager.signIn()
        // restClient is static and shared, which is why tearDown sets it back to null.
        BaseSalesforceService.restClient = ClientManager(app, SalesforceSDKManager.getInstance().accountType, true).peekRestClient()
        Synk.init(app)
        database = Room.inMemoryDatabaseBuilder(app, NewsTestDatabase::class.java).allowMainThreadQueries().build()
        repository = FeedRepository(database.newsDao(), NewsFeedSalesforceService(DebugToolPreferences(app, SharedPrefsUtil(app))))
    }

    @After
    fun tearDown() {
        database.close()
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun feedIsStoredAndReadBackInServerOrderAndAskedForOncePerInterval() {
        // Ids come back in server order rather than sorted by id, which would give n1, n2, n3.
        assertEquals(listOf("n2", "n1", "n3"), repository.fetchFeed(activity).blockingGet().map { it.id })

        (URL(backend.url() + NEWS_PATH).openConnection() as HttpURLConnection).run {
            requestMethod = "PUT"
            doOutput = true
            // PUT replaces the feed stored at this path with n4, n2.
            outputStream.use { it.write(feed("n4", "n2").toByteArray()) }
            assertEquals(200, responseCode)
        }
        // Still the first list: a second fetchFeed within the interval reads the stored rows
        // instead of asking the server again.
        assertEquals(listOf("n2", "n1", "n3"), repository.fetchFeed(activity).blockingGet().map { it.id })

        // fetchFeedRemote goes to the server regardless of the interval and rewrites the stored
        // feed.
        repository.fetchFeedRemote(activity).blockingGet()
        assertEquals(listOf("n4", "n2"), repository.fetchFeed(activity).blockingGet().map { it.id })
    }

    @Test
    fun aFailedRefreshEndsWithItsError() {
        (URL(backend.url() + NEWS_PATH).openConnection() as HttpURLConnection).run {
            requestMethod = "DELETE"
            // DELETE removes the feed, so the next remote fetch has nothing to read.
            assertEquals(204, responseCode)
        }
        // The refresh's error surfaces through blockingGet rather than being swallowed into an
        // empty list.
        assertThrows(Exception::class.java) { repository.fetchFeedRemote(activity).blockingGet() }
    }

    private companion object {
        const val NEWS_PATH = "/services/apexrest/pnet/v2/news"
    }
}
