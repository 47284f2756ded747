/*
 * Checks that a Salesforce RestClient sends a SOQL query to the configured instance URL and parses
 * the reply. The instance URL system property points the SDK at a MockWebServer, sign-in runs, and
 * ClientManager supplies the client. The test then checks the recorded request's method, path,
 * decoded q parameter and bearer header, and the JSON record returned. The @After hook clears the
 * property so later tests do not inherit it.
 */
package com.salesforce.androidsdk.rest

import android.app.Activity
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class RestClientTest {
    /**
     * As a JUnit rule, the server starts before each test and shuts down after it.
     */
    @get:Rule
    val server = MockWebServer()

    @After
    fun clearInstanceUrl() {
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
    }

    @Test
    fun queryIsSentToTheInstanceUrlAndItsJsonComesBack() {
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, server.url("/").toString())
        server.enqueue(MockResponse().setBody("""{"totalSize":1,"records":[{"Id":"a01"}]}"""))
        val app = RuntimeEnvironment.getApplication()
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        val client = ClientManager(app, sdk.accountType, true).peekRestClient()
        // The quote and the ampersand need URL encoding, so the decoded q matching this text
        // exactly shows that encoding round-trips.
        val soql = "SELECT Id FROM Tool__c WHERE Name = 'A&B'"

        val response = client.sendSync(RestRequest.getRequestForQuery("v42.0", soql))

        // Returns the request the server received, which is the one sendSync made.
        val request = server.takeRequest()
        assertEquals("GET", request.method)
        assertEquals("/services/data/v42.0/query", request.requestUrl!!.encodedPath)
        assertEquals(soql, request.requestUrl!!.queryParameter("q"))
        assertEquals("Bearer ${client.authToken}", request.getHeader("Authorization"))
        assertTrue(response.isSuccess)
        assertEquals(200, response.statusCode)
        assertEquals("a01", response.asJSONObject().getJSONArray("records").getJSONObject(0).getString("Id"))
    }
}
