/*
 * Tests the My Schedule 3 repository against a local mock HTTP server that plays the scheduling
 * API. Setup points the debug preferences' base URL at that server and stores an employee id, then
 * builds the repository with an in-memory profile database and unconfined dispatchers. Each test
 * queues one canned response, calls one repository method under runBlocking, and then checks two
 * things: the request path the server recorded, and the object or exception the repository built
 * from the response body.
 */
package com.soldavex.myschedule3

import androidx.room.Room
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.features.home.repository.ProfileTestDatabase
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myschedule3.repository.local.Ms3Exception
import com.soldavex.myschedule3.repository.remote.MySchedule3Repository
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import com.soldavex.myschedule3.repository.remote.salesforce.PreferencesService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The MS3 repository against the scheduling API (Logile) served by a local server. */
@RunWith(RobolectricTestRunner::class)
class MySchedule3RepositoryTest {
    /**
     * As a JUnit rule the server is started before each test and shut down after it, so queued
     * responses never leak between tests.
     */
    @get:Rule
    val server = MockWebServer()

    private lateinit var database: ProfileTestDatabase
    private lateinit var repository: MySchedule3Repository

    @Before
    fun setUp() {
        val app = RuntimeEnvironment.getApplication()
        val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
        prefs.setLogileBaseUrl(server.url("/").toString().trimEnd('/'))
        // The setter must be called from a coroutine, hence runBlocking; this id is what the eid
        // query value and the employee path segment carry in the asserted paths.
        runBlocking { prefs.setLogileEmployeeId("123456") }
        // Queries run on the test thread, which Room rejects unless main-thread queries are
        // allowed.
        database = Room.inMemoryDatabaseBuilder(app, ProfileTestDatabase::class.java).allowMainThreadQueries().build()
        val salesforce = CoreSalesforceWebService(prefs)
        // Both dispatchers are Unconfined, so the repository's coroutines run on the calling
        // thread and runBlocking returns only after the request and parsing are done.
        repository = MySchedule3Repository(
            Dispatchers.Unconfined, Dispatchers.Unconfined, LogileWebService(prefs), app, prefs,
            UserProfileRepository(database.userProfileDao(), prefs, salesforce, AnalyticsRepository(app, salesforce)),
            BaseSalesforceService(prefs), salesforce, PreferencesService(prefs), NetworkCache(app)
        )
    }

    @After
    fun tearDown() = database.close()

    @Test
    fun availableShiftsAreAskedForTheSignedInEmployeeAndReadFromTheResponse() {
        server.enqueue(
            MockResponse().setBody(
                """[{"scheduleDate":"2025-01-30","startTime":"2025-01-30T09:00:00-0600","endTime":"2025-01-30T17:00:00-0600",
                "startOffset":36,"endOffset":68,"durationOffset":32,"durationMin":480,"chargeStoreNumber":"00123A",
                "taskName":"Bakery","postByEmployeeName":"Rivers, Jordan","postByEmployeeId":"654321",
                "surrenderShiftComment":"Can't make it","postFreeTextReason":"Family event","postId":77,"countOfBids":2,
                "distanceFromHomeStore":4.5}]"""
            )
        )

        val shifts = runBlocking { repository.getAvailableShifts("2025-02-02") }

        // takeRequest returns the first request the server recorded, which is the only one here.
        assertEquals("/elmws/schedulingapi/getEmployeeAvailableShifts?eid=123456&end=2025-02-02", server.takeRequest().path)
        val shift = shifts.single()
        assertEquals(77, shift.postId)
        // The repository maps surrenderShiftComment to shiftComments and postFreeTextReason to
        // partnerComment.
        assertEquals("Can't make it", shift.shiftComments)
        assertEquals("Family event", shift.partnerComment)
        // countOfBids is 2 in the body, yet hasBid is expected false, so hasBid is not derived
        // from that count.
        assertFalse(shift.hasBid)
        assertEquals(4.5, shift.distanceFromHomeStore!!, 0.0)
    }

    @Test
    fun aWfmErrorBecomesAnMs3ExceptionWithItsMessageOnOneLine() {
        server.enqueue(MockResponse().setResponseCode(400).setBody("""{"message":"Request overlaps\nan approved request"}"""))

        // If nothing is thrown, the null from exceptionOrNull fails the cast, and any other
        // exception type fails it too, so the test fails either way.
        val error = runCatching { runBlocking { repository.deleteRequest(42) } }.exceptionOrNull() as Ms3Exception

        assertEquals("/elmws/schedulingapi/deleteRequest/42/employee/123456?source=1", server.takeRequest().path)
        assertEquals("WFM Error", error.title)
        // The newline inside the server's message comes back as a single space.
        assertEquals("Request overlaps an approved request", error.message)
    }
}
