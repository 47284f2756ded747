/*
 * Exercises ServiceNowRepository against a local backend seeded with three store locations and
 * three incidents, reached through the Salesforce API proxy with a signed-in rest client. One test
 * submits a ticket and finds it among the user's requests; the other reads a store's tickets.
 * setUp installs the client and the instance URL process-wide, and tearDown clears both and stops
 * the server.
 */
package com.soldavex.servicenow.repository

import android.app.Activity
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.usecases.SalesforceApiProxyUseCase
import com.soldavex.servicenow.models.ServiceNowResponseItem
import com.soldavex.stubs.backend.BackendServer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ServiceNowRepositoryTest {
    /**
     * INC1 and INC2 differ only in state, and INC3 belongs to another store. The blank location
     * row sits beside the two real ones.
     */
    private val seed = """{"serviceNow": {
        "cmn_location": [{"u_location_structure": "00042 Alamo Store"}, {"u_location_structure": "00007 Bay Store"}, {"u_location_structure": ""}],
        "incident": [
          {"number": "INC1", "location.name": "00042 Alamo Store", "active": "true", "state": "New", "opened_at": "03/15/2024 02:30:00 PM"},
          {"number": "INC2", "location.name": "00042 Alamo Store", "active": "true", "state": "7", "opened_at": "03/15/2024 02:30:00 PM"},
          {"number": "INC3", "location.name": "00007 Bay Store", "active": "true", "state": "New", "opened_at": "03/15/2024 02:30:00 PM"}]}}"""
    private lateinit var backend: BackendServer
    private lateinit var repository: ServiceNowRepository

    @Before
    fun setUp() {
        // Each test gets a new server, so a ticket submitted in one test is never seen by the
        // other.
        backend = BackendServer.start(0, seed)
        val app = RuntimeEnvironment.getApplication()
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        val preferences = DebugToolPreferences(app, SharedPrefsUtil(app))
        repository = ServiceNowRepository(
            SalesforceApiProxyUseCase(Dispatchers.Default, Dispatchers.IO), SalesforceServiceNowService(preferences),
            Dispatchers.IO, CoreSalesforceWebService(preferences)
        )
    }

    @After
    fun tearDown() {
        backend.stop()
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun submittedTicketIsAmongTheUsersOpenRequests() = runBlocking {
        // The ticket is created for user 654321 at store 00042, with an apostrophe in its text.
        val ticket = ServiceNowResponseItem.createDefaultServiceNowIncident("654321", "onepass1", "00042 Alamo Store", "Printer's jammed")

        val created = repository.submitIncident(ticket)?.result

        val mine = repository.getUserIncidentRequests("654321")
        // The user's list holds exactly the submitted ticket, matched by its number.
        assertEquals(listOf(created?.number), mine.map { it.number })
        // the proxy body is sent single-quoted, so the text's own apostrophe travels as ’
        assertEquals("Printer’s jammed", mine.single().description)
        // Another user's id finds nothing.
        assertEquals(emptyList<Any>(), repository.getUserIncidentRequests("111111"))
    }

    @Test
    fun storeRequestsAreTheOpenTicketsOfTheZeroPaddedStore() = runBlocking {
        // With no alternate location given, "42" is expected to be read as store 00042.
        val requests = repository.getStoreIncidentRequests(alternateLocationId = "", defaultLocationId = "42")

        // Only INC1 comes back: INC3 belongs to another store, and INC2's state keeps it out.
        assertEquals(listOf("INC1"), requests.map { (it as ServiceNowResponseItem.ServiceNowIncident).number })
    }
}
