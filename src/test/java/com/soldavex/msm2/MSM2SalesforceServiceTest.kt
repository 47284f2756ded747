/*
 * Tests that MSM2SalesforceService.updateShift sends a shift action as a PUT to the apexrest shift
 * path for the location and staff group. The query carries the shift id, the numeric action and
 * the last update id. The SDK is pointed at a MockWebServer and signed in, and its REST client is
 * installed into BaseSalesforceService before the service is built. tearDown resets the client and
 * the property so later tests do not inherit them.
 */
package com.soldavex.msm2

import android.app.Activity
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.msm2.models.ActionId
import com.soldavex.msm2.repository.MSM2SalesforceService
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MSM2SalesforceServiceTest {
  @get:Rule
  val server = MockWebServer()

  @After
  fun tearDown() {
    BaseSalesforceService.restClient = null
    System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
  }

  @Test
  fun shiftActionIsSentAsThePutOfTheShiftWithItsActionNumber() = runBlocking {
    val app = RuntimeEnvironment.getApplication()
    System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, server.url("/").toString())
    SalesforceSDKManager.initNative(app, Activity::class.java)
    val sdk = SalesforceSDKManager.getInstance()
    sdk.userAccountManager.signIn()
    BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
    val service = MSM2SalesforceService(DebugToolPreferences(app, SharedPrefsUtil(app)))
    // One canned reply for each of the two calls below.
    server.enqueue(MockResponse().setBody("{}"))
    server.enqueue(MockResponse().setBody("{}"))

    // The arguments are location, staff group, shift id, action and last update id; REGRESS_SHIFT
    // is expected to go out as action=2.
    service.updateShift("00099A", "07", "s1", ActionId.REGRESS_SHIFT, "5")
    // PROGRESS_SHIFT is expected to go out as action=1; the server hands requests back in the
    // order they were sent.
    service.updateShift("00099A", "07", "s1", ActionId.PROGRESS_SHIFT, "6")

    val regress = server.takeRequest()
    assertEquals("PUT", regress.method)
    // The whole path is compared, including the order of the query parameters, so reordering them
    // fails this test.
    assertEquals("/services/apexrest/msm/v2/shifts/location/00099A/staffGroup/07?shift=s1&action=2&lastUpdateId=5", regress.path)
    assertEquals("/services/apexrest/msm/v2/shifts/location/00099A/staffGroup/07?shift=s1&action=1&lastUpdateId=6", server.takeRequest().path)
  }
}
