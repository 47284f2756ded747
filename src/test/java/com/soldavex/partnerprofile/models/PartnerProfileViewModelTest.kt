/*
 * Checks the partner profile view model end to end against a test backend seeded with one JSON
 * document that holds both query tables and apex REST responses. setUp starts the backend, points
 * the SDK at it through system properties, signs in, and builds the real repository and view model
 * on the shared static REST client; tearDown undoes each of those steps. The view model loads
 * asynchronously, so setUp waits for partnerProfile to be posted, idling the main looper between
 * checks. One test rewrites two backend responses with HTTP PUT and reloads, to show the profile
 * still loads when the benefits call fails.
 */
package com.soldavex.partnerprofile.models

import android.app.Activity
import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.salesforce.androidsdk.app.SalesforceSDKManager
import com.salesforce.androidsdk.rest.ClientManager
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.utils.ViewModelLoadingUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.partnerprofile.analytics.PartnerProfileAmplitudeManager
import com.soldavex.partnerprofile.repository.PartnerProfileRepository
import com.soldavex.partnerprofile.repository.PartnerProfileSalesforceService
import com.soldavex.stubs.backend.BackendServer
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PartnerProfileViewModelTest {
    /**
     * lateinit because both are assigned in setUp before each test; the backend is stopped again
     * in tearDown.
     */
    private lateinit var backend: BackendServer
    private lateinit var viewModel: PartnerProfileViewModel

    @Before
    fun setUp() {
        backend = BackendServer.start(0, SEED)
        // Both properties are set ahead of initNative and signIn so the signed-in account refers
        // to this backend and this user id; tearDown clears them so a later test does not see this
        // run's URL.
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        System.setProperty(UserAccountManager.USER_ID_PROPERTY, "005000000000001AAA")
        val app = RuntimeEnvironment.getApplication()
        SalesforceSDKManager.initNative(app, Activity::class.java)
        val sdk = SalesforceSDKManager.getInstance()
        sdk.userAccountManager.signIn()
        // restClient is a static field shared by every service built below, so it must be set
        // before they make calls, and it is reset to null in tearDown.
        BaseSalesforceService.restClient = ClientManager(app, sdk.accountType, true).peekRestClient()
        val prefs = DebugToolPreferences(app, SharedPrefsUtil(app))
        val core = CoreSalesforceWebService(prefs)
        val repository = PartnerProfileRepository(Dispatchers.IO, Dispatchers.Default,
            PartnerProfileSalesforceService(prefs), WebContentUtil(core), core, prefs)
        viewModel = PartnerProfileViewModel(repository, ViewModelLoadingUtil(), prefs, Dispatchers.Default,
            SavedStateHandle(), PartnerProfileAmplitudeManager())
        viewModel.init()
        // Polls at most 200 rounds of a main-looper idle plus a 10 ms sleep, stopping early once
        // the profile is posted; it never fails on timeout, so a load that never finishes surfaces
        // as the !! in a test.
        repeat(200) {
            if (viewModel.partnerProfile.value == null) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
    }

    @After
    fun tearDown() {
        BaseSalesforceService.restClient = null
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
        System.clearProperty(UserAccountManager.USER_ID_PROPERTY)
        backend.stop()
    }

    @Test
    fun profileFromMyProfileTakesTheUserFieldsOfTheSoqlQuery() {
        val profile = viewModel.partnerProfile.value!!
        // The seed's User table has AboutMe "Loves kolaches" and Role__c "Baker" while the
        // myprofile response has "stale" and null, so these expectations show that aboutMe and
        // role come from the queried User record.
        assertEquals("Pat", profile.user?.firstName)
        // This value appears only in the myprofile response, as sEmployee_ID__c.
        assertEquals("1234567", profile.user?.peoplesoftId)
        assertEquals("Loves kolaches", profile.user?.aboutMe)
        assertEquals("Baker", profile.user?.role)
        assertEquals("Jo Partner", profile.profile?.emergencyContactName)
        assertEquals("2018", profile.profile?.pspYear)
    }

    @Test
    fun healthBenefitsShowOnlyThePlansAlightDisplaysAndTheEligibilityProgress() {
        val benefits = viewModel.healthBenefits.value!!
        // The seed's medical plan "PPO" and coverage "Employee + Family" are expected joined by a
        // bullet into one type string.
        assertEquals("PPO • Employee + Family", benefits.medicalPlan?.type)
        assertEquals("https://find.example/doctor", benefits.medicalPlan?.doctorUrl)
        // Null even though the seed names a dental plan, because Display_Dental_Row__c is false;
        // medical and vision have their display flags set to true and are kept.
        assertNull(benefits.dentalPlan)
        assertEquals("https://vision.example/coverage", benefits.visionPlan?.coverageDetailsUrl)
        assertTrue(benefits.displayBenefitsEligability)
        assertEquals("Yellow", benefits.benefitsEligabilityStatusColor)
        // The seed's Eligible_Hours_Total__c 450.0 over Eligible_Hours__c 1000 gives the fraction
        // text below and equals 0.45, as does Eligibility_Progress__c 45 divided by 100.
        assertEquals(0.45f, benefits.eligabilityProgress)
        assertEquals("450.0/1000", benefits.elgibilityFractionalText)
        // The seed's ISO-formatted Coverage_Through_Date__c is expected back written out with the
        // month name.
        assertEquals("December 31, 2026", benefits.coverageThroughDate)
    }

    @Test
    fun profileStillLoadsWhenTheHealthBenefitsFail() {
        // Starts from the seed's own myprofile body, so only the emergency contact differs from
        // what setUp already loaded.
        val myProfile = JSONObject(SEED).getJSONObject("apexrest").getJSONObject(MY_PROFILE)
        myProfile.getJSONObject("profile").put("Emergency_Contact_Name__c", "Sam Partner")
        put(MY_PROFILE, myProfile.toString())
        put("/services/apexrest/pnet/v2/getHealthBenefits", "[]") // not an object: the benefits load fails
        // A second init reloads; the old profile is already set, so the loop below waits for the
        // new contact name rather than for a non-null value.
        viewModel.init()
        repeat(200) {
            if (viewModel.partnerProfile.value?.profile?.emergencyContactName != "Sam Partner") { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        }
        assertEquals("Sam Partner", viewModel.partnerProfile.value?.profile?.emergencyContactName)
    }

    /**
     * Sends body with PUT to the backend path, which the test above uses to change what that
     * endpoint answers on the next load; any status other than 200 fails the test at once.
     */
    private fun put(path: String, body: String) {
        val connection = URL(backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    companion object {
        private const val MY_PROFILE = "/services/apexrest/pnet/myprofile"
        /**
         * The top-level User array answers SOQL queries on User, and the apexrest map keys each
         * REST path to the JSON body it returns.
         */
        private val SEED = """{
          "User": [{"FirstName": "Pat", "AboutMe": "Loves kolaches", "Role__c": "Baker", "Favorite_OB__c": "Salsa",
                    "Onepass_Password_Expiration__c": null}],
          "apexrest": {
            "/services/apexrest/pnet/myprofile": {
              "user": {"Id": "005000000000001AAA", "FirstName": "Pat", "LastName": "Partner", "sEmployee_ID__c": "1234567",
                       "Service_Date_Public__c": "", "AboutMe": "stale", "Role__c": null},
              "profile": {"PSP_Flag__c": "2018", "Emergency_Contact_Name__c": "Jo Partner"}},
            "/services/apexrest/pnet/v2/getHealthBenefits": {
              "Alight_Benefits": {"Display_Benefits_Overview__c": true, "Display_New_Hire_Banner__c": false,
                "Display_Healthcare_FSA__c": false, "Display_Dependent_Care_FSA__c": false, "Coverage_Through_Date__c": "2026-12-31",
                "Display_Medical_Row__c": true, "Formatted_Medical_Plan__c": "PPO", "Formatted_Medical_Coverage__c": "Employee + Family",
                "Display_Dental_Row__c": false, "Formatted_Dental_Plan__c": "Basic",
                "Display_Vision_Row__c": true, "Formatted_Vision_Plan__c": "Vision", "Formatted_Vision_Coverage__c": "Employee",
                "Eligible_Hours__c": 1000, "Eligible_Hours_Total__c": 450.0, "Hours_Needed__c": 550.0,
                "Future_Eligible_Status__c": "Earning", "Eligibility_Progress__c": 45},
              "Partner_Profile": {"Is_Hourly__c": true},
              "PNet_Content": [],
              "Benefits_Content": {"Display_FSA_Carryover__c": false, "Medical_Find_a_Doctor_Link__c": "https://find.example/doctor",
                "Vision_Coverage_Link__c": "https://vision.example/coverage"}}}}"""
    }
}
