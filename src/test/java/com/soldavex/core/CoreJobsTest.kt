package com.soldavex.core

import android.content.Context
import android.location.Location
import android.location.LocationManager
import androidx.room.Room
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
    private val seed get() = javaClass.getResource("core-seed.json")!!.readText()
    private val context get() = RuntimeEnvironment.getApplication()

    @After
    fun stop() = app.close()

    /** C-1: the tools row opens the store's items-per-minute report with its partners by name. */
    @Test
    fun ipmReportForMyStore() {
        app = StartedApp(seed)
        app.screenUntil { "Items Per Minute" in it }
        app.click("Items Per Minute")
        val screen = app.screenUntil({ app.idle(100) }) { it.containsAll(listOf("Jo S.", "Sam L.")) }
        println(screen)
        assertTrue(screen.toString(), screen.containsAll(listOf("Jo S.", "Sam L.")))
    }

    /** C-1 with a store the service does not know: the error dialog, no report. */
    @Test
    fun ipmReportForUnknownStore() {
        app = StartedApp(seed.replace("\"Pay_Location__c\": \"0042\", \"Alternate", "\"Pay_Location__c\": \"0555\", \"Alternate"))
        app.screenUntil { "Items Per Minute" in it }
        app.click("Items Per Minute")
        val screen = app.screenUntil({ app.idle(100) }) { s -> s.any { it.contains("error", ignoreCase = true) } }
        println(screen)
        assertTrue(screen.toString(), screen.any { it.contains("error", ignoreCase = true) } && "Jo S." !in screen)
    }

    /** C-6: the store list (as myschedule3's networking locations load it) holds the open stores, in number order. */
    @Test
    fun storeListHoldsOpenStores() {
        app = StartedApp(seed)
        val prefs = DebugToolPreferences(context, SharedPrefsUtil(context))
        val database = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val stores = runBlocking { LocationsRepository(database.hebStoreLocationsDao(), CoreSalesforceWebService(prefs), NetworkCache(context)).fetchHebStoreLocations(true) }
        database.close()
        assertEquals(listOf("Hilltop", "Riverside Market"), stores.map { it.customStoreName })
    }

    /** C-7: the store the device is in (as myschedule3's mobile clock-in asks), and none away from every site. */
    @Test
    fun storeTheDeviceIsIn() {
        app = StartedApp(seed)
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        fun detected(lat: Double, lng: Double): String? {
            shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = lat; longitude = lng; time = System.currentTimeMillis() })
            val manager = JuniperMistManager(MistRepository(MistWebService()))
            var town: String? = null
            manager.addListener { town = it }
            runBlocking { manager.refreshSites() }
            manager.start(context)
            return town
        }
        assertEquals("Austin", detected(30.2702, -97.7401))
        assertEquals(null, detected(35.0, -90.0))
    }
}
