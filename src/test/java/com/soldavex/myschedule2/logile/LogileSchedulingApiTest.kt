/*
 * Runs LogileRepository in Robolectric against a MockWebServer that the debug preferences point
 * at. Each test queues one JSON reply, runs a use case over the repository, and checks both the
 * parsed result and the URL and query parameters of the single request that was sent.
 */
package com.soldavex.myschedule2.logile

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileDao
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.network.MyScheduleSalesforceService
import com.soldavex.myschedule2.schedule.repository.MyScheduleRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.Instant
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class LogileSchedulingApiTest {
    /**
     * As a rule, the server is started before each test and shut down after it.
     */
    @get:Rule
    val server = MockWebServer()

    private fun at(iso: String) = Date.from(Instant.parse(iso))

    // The scheduling API is the local server; the employee is the debug override 4711.
    private lateinit var debug: DebugToolPreferences

    /**
     * Builds the real repository chain over the app's preferences. The base URL is the mock
     * server's root with its trailing slash dropped, and the employee id is set as a debug
     * override.
     */
    private suspend fun logileRepository(): LogileRepository {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsUtil(context)
        debug = DebugToolPreferences(context, prefs)
        debug.setLogileBaseUrl(server.url("").toString().trimEnd('/'))
        debug.setLogileEmployeeId("4711")
        // A DAO that stores nothing and never returns a profile.
        val dao = object : UserProfileDao {
            override fun upsert(userProfile: UserProfile) = Unit
            override fun getUserProfile(): UserProfile? = null
            override fun deleteAll() = Unit
        }
        val salesforce = CoreSalesforceWebService(debug)
        val profiles = UserProfileRepository(dao, debug, salesforce, AnalyticsRepository(context, salesforce))
        return LogileRepository(profiles, debug, prefs, LogileWebService(debug))
    }

    @Test
    fun theWeeksShiftsAreAskedFromThisMondayAndReadFromTheSchedule() = runBlocking {
        val logile = logileRepository()
        // Offsets count quarter hours: 32 is 8:00 and 66 is 16:30. The 510 minutes are those 8.5
        // hours.
        server.enqueue(MockResponse().setBody("""[{"employeeId":4711,"firstName":"Ana","lastName":"Diaz",
            "displayName":"Ana Diaz","masterScheduleId":7,"transitionScheduleId":8,"scheduleDate":"2030-06-10",
            "startTime":"2030-06-10T08:00:00-05","endTime":"2030-06-10T16:30:00-05","startOffset":32,"endOffset":66,
            "durationOffset":34,"durationMin":510,"chargeStoreNumber":"0042","jobCode":"CASHIER","taskList":null,
            "postRequestId":null}]"""))

        val shifts = MyScheduleRepository(Dispatchers.IO, Dispatchers.Default, logile, logile.logile,
            MyScheduleSalesforceService(debug)).refreshScheduledShifts()

        // In June, -05 is Central daylight time, so the label shows the local 8:00 and 16:30 from
        // startTime and endTime.
        assertEquals("08:00 AM - 04:30 PM", shifts.single().startAndEndTimeLabel)
        assertEquals("0042", shifts.single().chargeStoreNumber)
        // Only one reply was queued, so takeRequest gives the one schedule call.
        val sent = server.takeRequest().requestUrl!!
        assertTrue(sent.encodedPath.endsWith("/elmws/schedulingapi/getEmployeeSchedules"))
        // The start parameter is this week's Central Monday in API day format, not the date in the
        // reply.
        assertEquals(LogileDateUtils.mondayOfCurrentWeek.logileApiDate, sent.queryParameter("start"))
        assertEquals("REG,LID", sent.queryParameter("payTypeCode"))
    }

    @Test
    fun onlyDaysTakenByAnotherPendingOrApprovedTimeOffRequestOverlap() = runBlocking {
        val logile = logileRepository()
        // Requests 1–5 cover pending, approved, denied, an availability change without endDate,
        // and the request being edited.
        server.enqueue(MockResponse().setBody("""[
            {"requestId":1,"employeeId":"4711","requestTypeId":1,"requestStatusId":3,"startDate":"2030-06-10","endDate":"2030-06-11"},
            {"requestId":2,"employeeId":"4711","requestTypeId":15,"requestStatusId":1,"startDate":"2030-06-13","endDate":"2030-06-13"},
            {"requestId":3,"employeeId":"4711","requestTypeId":1,"requestStatusId":2,"startDate":"2030-06-12","endDate":"2030-06-12"},
            {"requestId":4,"employeeId":"4711","requestTypeId":2,"requestStatusId":3,"startDate":"2030-06-12"},
            {"requestId":5,"employeeId":"4711","requestTypeId":1,"requestStatusId":1,"startDate":"2030-06-14","endDate":"2030-06-14"}
        ]"""))

        // 05:00Z is Central daylight midnight, so the window runs from June 9 to June 14.
        val overlap = UseCaseRequestDateOverlap(logile).getPendingOrApprovedOverlappingTimeOffRequestDates(
            at("2030-06-09T05:00:00Z"), at("2030-06-14T05:00:00Z"), ignoredRequestId = 5
        )

        // pending time off on the 10th and 11th, an approved benefit on the 13th; the denied
        // request, the availability change and the request being edited don't count
        assertEquals(listOf("2030-06-10", "2030-06-11", "2030-06-13"), overlap.map { it.logileApiDate })
        val sent = server.takeRequest().requestUrl!!
        assertTrue(sent.encodedPath.endsWith("/elmws/schedulingapi/getEmployeeRequests"))
        // The employee id is sent as eid, taken from the debug override.
        assertEquals("4711", sent.queryParameter("eid"))
    }
}
