package com.soldavex.myschedule2.logile

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.features.home.models.UserProfile
import com.soldavex.core.features.home.repository.UserProfileDao
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myschedule2.logile.repository.LogileRepository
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
class UseCaseRequestDateOverlapTest {
    @get:Rule
    val server = MockWebServer()

    private fun at(iso: String) = Date.from(Instant.parse(iso))

    @Test
    fun onlyDaysTakenByAnotherPendingOrApprovedTimeOffRequestOverlap() = runBlocking {
        val context = RuntimeEnvironment.getApplication()
        val prefs = SharedPrefsUtil(context)
        val debug = DebugToolPreferences(context, prefs)
        debug.setLogileBaseUrl(server.url("").toString().trimEnd('/'))
        debug.setLogileEmployeeId("4711")
        val dao = object : UserProfileDao {
            override fun upsert(userProfile: UserProfile) = Unit
            override fun getUserProfile(): UserProfile? = null
            override fun deleteAll() = Unit
        }
        val salesforce = CoreSalesforceWebService(debug)
        val profiles = UserProfileRepository(dao, debug, salesforce, AnalyticsRepository(context, salesforce))
        val logile = LogileRepository(profiles, debug, prefs, LogileWebService(debug))
        server.enqueue(MockResponse().setBody("""[
            {"requestId":1,"employeeId":"4711","requestTypeId":1,"requestStatusId":3,"startDate":"2030-06-10","endDate":"2030-06-11"},
            {"requestId":2,"employeeId":"4711","requestTypeId":15,"requestStatusId":1,"startDate":"2030-06-13","endDate":"2030-06-13"},
            {"requestId":3,"employeeId":"4711","requestTypeId":1,"requestStatusId":2,"startDate":"2030-06-12","endDate":"2030-06-12"},
            {"requestId":4,"employeeId":"4711","requestTypeId":2,"requestStatusId":3,"startDate":"2030-06-12"},
            {"requestId":5,"employeeId":"4711","requestTypeId":1,"requestStatusId":1,"startDate":"2030-06-14","endDate":"2030-06-14"}
        ]"""))

        val overlap = UseCaseRequestDateOverlap(logile).getPendingOrApprovedOverlappingTimeOffRequestDates(
            at("2030-06-09T05:00:00Z"), at("2030-06-14T05:00:00Z"), ignoredRequestId = 5
        )

        // pending time off on the 10th and 11th, an approved benefit on the 13th; the denied
        // request, the availability change and the request being edited don't count
        assertEquals(listOf("2030-06-10", "2030-06-11", "2030-06-13"), overlap.map { it.logileApiDate })
        val sent = server.takeRequest().requestUrl!!
        assertTrue(sent.encodedPath.endsWith("/elmws/schedulingapi/getEmployeeRequests"))
        assertEquals("4711", sent.queryParameter("eid"))
    }
}
