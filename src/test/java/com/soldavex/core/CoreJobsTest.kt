/*
 * Runs whole-app scenarios against a seeded backend. StartedApp launches the application with the
 * given seed JSON, screenUntil steps until a condition holds, and click presses visible text. The
 * report tests share ipmReport, which opens the report, finds the current fragment in
 * nav_host_container, and waits until its IpmReportingViewModel has report data or an error. Seed
 * variants are made by string replacement on the resource text. The schedule test reaches a
 * fragment's shared view model through reflection, the location test feeds simulated GPS fixes to
 * a new Mist manager, and each test's app is closed in @After.
 */
package com.soldavex.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.lifecycle.ViewModelProvider
import androidx.room.Room
import com.soldavex.core.features.ipm.models.viewModels.IpmReportingViewModel
import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.features.mistsdk.JuniperMistManager
import com.soldavex.core.features.mistsdk.MistRepository
import com.soldavex.core.features.mistsdk.MistWebService
import com.soldavex.core.features.storeLocations.repository.LocationsRepository
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.partnernet.app.database.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Core jobs from the start (core-seed.json: store 0042 with two cashiers, three stores, two Mist sites). */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class CoreJobsTest {
    private lateinit var app: StartedApp
    /**
     * Read fresh on each access, so every test's replace works on its own copy of the resource
     * text.
     */
    private val seed get() = javaClass.getResource("core-seed.json")!!.readText()
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = app.close()

    private fun ipmReport(seed: String): IpmReportingViewModel {
        // Stored in app so the @After hook can close it.
        app = StartedApp(seed)
        app.screenUntil { "Items Per Minute" in it }
        app.click("Items Per Minute") { app.step() } // the report's loading animation never lets the looper idle
        val ipm = app.activity.supportFragmentManager.findFragmentById(com.soldavex.partnernet.R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!
        // ViewModelProvider keyed by this fragment and class returns the instance the screen
        // itself uses.
        val viewModel = ViewModelProvider(ipm)[IpmReportingViewModel::class.java]
        // Either field being set ends the wait, and the caller checks which outcome it expected.
        app.screenUntil({ app.step() }) { viewModel.ipmUiInformation.value != null || viewModel.errorDialog.value != null }
        return viewModel
    }

    /**
     * C-1: the tools row opens the store's items-per-minute report: the store's figures and its partners by name, sorted.
     * (The report is Compose that this host does not compose again once loaded, so its state is read from the screen's view model.)
     */
    @Test
    fun ipmReportForMyStore() {
        val report = ipmReport(seed).ipmUiInformation.value!!
        assertEquals("Store #42", report.title)
        // The expected pairs put the higher figure for today first.
        assertEquals(listOf("Jo S." to "21", "Sam L." to "14"), report.partnerIpmDetailsListInfo.detailsList.map { it.partnerName to it.todayIpm })
    }

    /** C-1 with an eight-digit employee id, which Salesforce holds without its first two digits: the partner is named. */
    @Test
    fun ipmReportNamesAPartnerWithALongEmployeeId() {
        // Only the employee id text in the seed changes, so both names resolving shows the longer
        // id still matches its record.
        val report = ipmReport(seed.replace("\"employeeId\": 234567", "\"employeeId\": 10234567")).ipmUiInformation.value!!
        assertEquals(listOf("Jo S.", "Sam L."), report.partnerIpmDetailsListInfo.detailsList.map { it.partnerName })
    }

    /** C-1 with a store the service does not know: the error dialog, no report. */
    @Test
    fun ipmReportForUnknownStore() {
        val viewModel = ipmReport(seed.replaceFirst("\"Pay_Location__c\": \"0042\"", "\"Pay_Location__c\": \"0555\"")) // the User record comes first
        assertEquals(null, viewModel.ipmUiInformation.value)
        // The dialog value's text is the failure message, so a failing run shows what the screen
        // held.
        assertTrue(viewModel.errorDialog.value.toString(), viewModel.errorDialog.value != null)
    }

    /**
     * C-5: My Schedule holds the signed-in partner's announcements (for one who never opened Debug Tools: the profile's
     * employee id); a dismiss reaches the backend. (The announcements are a lazy list this host does not lay out again, so
     * they are read from the screen's shared view model, and the dismiss is pressed as its text's click does.)
     */
    @Test
    fun announcementsForMyScheduleAndDismiss() {
        // Starts from the schedule start seed and adds two dismissable announcements under the
        // apexrest map, keyed by request path.
        val ms3 = org.json.JSONObject(com.soldavex.myschedule3.MySchedule3StartTest.seed())
        ms3.getJSONObject("apexrest").put("/services/apexrest/app-announcements", org.json.JSONArray("""[
            {"id": "A1", "title": "Inventory Saturday", "message": "Counting starts at 6am", "variant": "primary", "canBeDismissed": true, "dismiss": {"buttonText": "Got it"}},
            {"id": "A2", "title": "New uniforms", "message": "Pick yours up at the desk", "variant": "neutral", "canBeDismissed": true, "dismiss": {"buttonText": "Later"}}]"""))
        app = StartedApp(ms3.toString())
        app.screenUntil { "My Schedule" in it }
        app.click("My Schedule")
        app.screenUntil { "My shifts" in it }
        val fragment = app.activity.supportFragmentManager.findFragmentById(com.soldavex.partnernet.R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!
        // Reads the backing field that Kotlin generates for a by-delegated property and forces its
        // Lazy. This gives the exact shared view model instance the fragment holds.
        val shared = (fragment.javaClass.getDeclaredField("sharedViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value
            as com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
        app.screenUntil { shared.announcements.value.size == 2 }
        assertEquals(listOf("Inventory Saturday", "New uniforms"), shared.announcements.value.map { it.title })
        // Calls the handler the dismiss text's click would call, with the first announcement's id.
        shared.announcements.value.first().dismiss!!.onDismissPressed("A1")
        val dismissed = app.backend.url() + "/services/apexrest/app-announcements/dismiss"
        // Waits until the stub's dismiss path can be read, which is taken as the sign that the
        // dismiss request arrived.
        app.screenUntil { runCatching { java.net.URL(dismissed).readText() }.isSuccess }
        assertEquals("A1", org.json.JSONObject(java.net.URL(dismissed).readText()).getString("id"))
        assertEquals("654321", org.json.JSONObject(java.net.URL(dismissed).readText()).getString("employeeId"))
        // The dismissed announcement is also gone from the local list.
        assertEquals(listOf("New uniforms"), shared.announcements.value.map { it.title })
    }

    /** C-7: the store the device is in (as myschedule3's mobile clock-in asks), and none away from every site. */
    @Test
    fun storeTheDeviceIsIn() {
        app = StartedApp(seed)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // Each call simulates a fix, builds a new manager, loads the sites synchronously, and
        // starts it. It returns whatever the listener has received by the time start returns, or
        // null if nothing arrived.
        fun detected(lat: Double, lng: Double): String? {
            // The fix is stamped with the current time so that it counts as recent.
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
            val manager = JuniperMistManager(MistRepository(MistWebService()))
            var town: String? = null
            manager.addListener { town = it }
            runBlocking { manager.refreshSites() }
            manager.start(context)
            return town
        }
        // The first point lies within a seeded site. The second lies away from every site and
        // gives null.
        assertEquals("Austin", detected(30.2702, -97.7401))
        assertEquals(null, detected(35.0, -90.0))
    }
}
