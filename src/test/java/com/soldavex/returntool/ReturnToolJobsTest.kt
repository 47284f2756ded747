/*
 * Runs the return tool from the app's start on its seed: each test opens Returns, starts scanning,
 * waits for the scan fragment, and then feeds barcodes to it as resolved reader results. The main
 * test scans two known items and one unknown item, then shelves the two in the order the shelving
 * screen lists them. It checks through the backend's query endpoint that one trip and four events
 * were uploaded and tied to it. The other tests cover resuming a trip after the app is
 * backgrounded and going back from the scan screen.
 */
package com.soldavex.returntool

import androidx.navigation.findNavController
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.returntool.view.ScanReturnItemsFragment
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.resolver.ResolvedContent
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import com.soldavex.partnernet.R as AppR

/** The return tool from the app's start: RT3 scan, RT4 shelve in walking order (Pyxis stand-in), RT5 upload. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class ReturnToolJobsTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        // The seed is loaded relative to this class's package.
        app = StartedApp(javaClass.getResource("returntool-seed.json")!!.readText())
        app.screenUntil { "Returns" in it }
        app.click("Returns")
        app.screenUntil { "0042 Alamo Store" in it && "Start scanning" in it }
        app.click("Start scanning")
        // The scan fragment is created asynchronously, so setup waits until it is the nav host's
        // primary fragment.
        app.screenUntil { scanner() != null }
    }

    @After
    fun stop() = app.close()

    @Test
    fun scannedItemsAreShelvedInWalkingOrderAndTheTripIsUploaded() {
        scan("012345678905")
        app.screenUntil { "Paper towels 6 roll" in it }
        scan("041220000012")
        app.screenUntil { "Dish soap 24 oz" in it }
        scan("036000291452") // no product has this code
        assertTrue(app.screenUntil { "The item could not be looked up. Try again." in it }.toString(),
            "The item could not be looked up. Try again." in app.screen())

        app.click("Start shelving")
        val shelving = app.screenUntil { "0 of 2 items shelved" in it }
        // Dish soap was scanned second but must be listed before the paper towels, so the list
        // follows walking order, not scan order.
        assertTrue(shelving.toString(), shelving.indexOf("Dish soap 24 oz") in 0 until shelving.indexOf("Paper towels 6 roll"))
        for (item in listOf("Dish soap 24 oz", "Paper towels 6 roll")) {
            // Waits for the item and for the previous confirmation to be gone before tapping, so
            // each click reaches the current item.
            app.screenUntil { item in it && "Item shelved" !in it }
            app.click(item)
            app.screenUntil { "Item shelved" in it }
            app.click("Item shelved")
        }

        assertTrue(app.screenUntil { "2 items shelved" in it }.toString(), "2 items shelved" in app.screen())
        // Waits up to about 10 seconds (500 tries of 20 ms) for all four events, two scans and two
        // shelvings, to be uploaded.
        repeat(500) { if (query("SELECT Id FROM Product_Return_Tool_Event__c").length() < 4) Thread.sleep(20) }
        val trip = query("SELECT Id, Location__c FROM Product_Return_Trip_Logs__c")
        assertEquals("a0L000000000042AAA", trip.getJSONObject(0).getString("Location__c"))
        val events = query("SELECT Type__c, Product_ID__c, Parent_Trip__c FROM Product_Return_Tool_Event__c")
        val logged = (0 until events.length()).map { events.getJSONObject(it) }
        // Sorted so the check does not depend on upload order.
        assertEquals(
            listOf("Product Scanned a0P000000000001AAA", "Product Scanned a0P000000000002AAA", "Product Shelved a0P000000000001AAA", "Product Shelved a0P000000000002AAA"),
            logged.map { it.getString("Type__c") + " " + it.getString("Product_ID__c") }.sorted()
        )
        // Every event belongs to the single trip read above.
        assertTrue(logged.all { it.getString("Parent_Trip__c") == trip.getJSONObject(0).getString("Id") })
    }

    /** RT5: back from the background with a trip under way, the scan screen offers to pick it up again. */
    @Test
    fun backFromTheBackgroundOffersToPickUpTheTrip() {
        scan("012345678905")
        app.screenUntil { "Paper towels 6 roll" in it }
        // Pauses and stops the home activity, as going to the background would.
        app.home.pause().stop()
        app.idle(1000) // the process counts as stopped 700 ms after its last activity
        app.home.restart().resume()
        assertTrue(app.screenUntil { "Pick up where you left off?" in it }.toString(), "Pick up where you left off?" in app.screen())
    }

    /** Back on the scanning screen returns to the tools list (the back stack popped to the tools deep link). */
    @Test
    fun backOnTheScanScreenReturnsToTheTools() {
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(AppR.id.fragment_tools_destination, app.activity.findNavController(AppR.id.nav_host_container).currentDestination?.id)
    }

    /**
     * Returns null while the scan fragment is not yet shown, so it can be polled.
     */
    private fun scanner() = app.activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_container)
        ?.childFragmentManager?.primaryNavigationFragment as? ScanReturnItemsFragment

    /** A barcode as the reader SDK hands it over once resolved. */
    private fun scan(upcA: String) = scanner()!!.onResolved(ResolvedContent(Payload("Barcode.UPCA.ReBar.v1.$upcA"), "", "", "", ""))

    /**
     * Returns the records array from the backend's query endpoint for the URL-encoded SOQL.
     */
    private fun query(soql: String) =
        JSONObject(URL(app.backend.url() + "/services/data/v42.0/query?q=" + URLEncoder.encode(soql, "UTF-8")).readText()).getJSONArray("records")
}
