package com.soldavex.myproducts

import android.content.Intent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.RatingBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.soldavex.myproducts.view.MyProductsScannerFragment
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.R as AppR
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.resolver.ResolvedContent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Products from the app's start on products-seed.json: store 42 (the user's), two stores, three products. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class MyProductsJobsTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        app = StartedApp(javaClass.getResource("products-seed.json")!!.readText())
        app.screenUntil { "My Products" in it }
        app.click("My Products")
        assertShows("Alamo Heights #42", "Change store", "Search")
    }

    @After
    fun stop() = app.close()

    private fun assertShows(vararg texts: String, settle: () -> Unit = { app.idle(50) }) {
        val screen = app.screenUntil(settle) { it.containsAll(texts.toList()) }
        assertTrue(screen.toString(), screen.containsAll(texts.toList()))
    }

    private inline fun <reified T : Fragment> shown(): T =
        app.activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<T>().single()

    private fun barcode(protocol: String, value: String) = ResolvedContent(Payload("Barcode.$protocol.Normal.v1.$value"), "", "", "", "")

    /** MP3: a camera scan (as the reader SDK hands it over) opens the product; an unknown item code is "not found". */
    @Test
    fun scannedBarcodeOpensTheProduct() {
        app.activity.findViewById<View>(R.id.fab_my_products_scanning)!!.performClick()
        app.step()
        val scanner = shown<MyProductsScannerFragment>()
        scanner.onScanResolved(barcode("CODE39", "999999"))
        assertShows("Item not found", settle = { app.step() })
        app.click("OK")
        scanner.onScanResolved(barcode("UPCA", "041250102007"))
        assertShows("Whole Milk 1 gal", "$3.49/each", "UPC: 4125010200", "Units on hand: 17", settle = { app.step() })
    }

    /** MP4, MP6, MP7, MP9: a hardware scan of an item code opens its details, a shelf card its map, "View All" every location. */
    @Test
    fun hardwareScanOpensDetailsMapAndLocations() {
        app.home.newIntent(Intent("com.soldavex.partnernet.MyProductScan")
            .putExtra("com.symbol.datawedge.data_string", "760014").putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE39"))
        assertShows("Whole Milk 1 gal", "$3.49/each", "Primary", "Secondary", "Dairy cooler", "End cap")
        app.click("View All")
        assertShows("Whole Milk 1 gal", "2 locations", "Dairy cooler", "End cap", "Aisle:", "Total Capacity:")
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertShows("Primary")
        app.click("Primary")
        assertShows("Detailed Location", "Dairy cooler")
    }

    /** MP3-MP6: system Back on a product's details leaves them for My Products, as Up does. */
    @Test
    fun backLeavesTheProductDetails() {
        app.home.newIntent(Intent("com.soldavex.partnernet.MyProductScan")
            .putExtra("com.symbol.datawedge.data_string", "041250102007").putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-UPCA"))
        assertShows("Whole Milk 1 gal")
        app.activity.onBackPressedDispatcher.onBackPressed()
        assertShows("Alamo Heights #42", "Change store")
        app.idle(500)
        assertFalse(app.screen().toString(), "Whole Milk 1 gal" in app.screen())
    }

    /**
     * MP5 and M-17: a blank search stays put; a text search lists the store's matching products, one opens (MP6 with no
     * Product_Scan_Code__c for it: the analytics lookup finds none).
     */
    @Test
    fun textSearchListsMatchesAndOpensOne() {
        app.click("Search")
        val field = app.activity.findViewById<TextView>(R.id.edittext_myproducts_search)!!
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idle()
        assertTrue(field.isShown)
        field.text = "milk"
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        val results = app.screenUntil { "Chocolate Milk 1/2 gal" in it }
        assertTrue(results.toString(), results.containsAll(listOf("Whole Milk 1 gal", "Chocolate Milk 1/2 gal", "Aisle 12")))
        assertFalse("Honeycrisp Apples" in results)
        app.click("Chocolate Milk 1/2 gal")
        assertShows("Chocolate Milk 1/2 gal", "$2.29/each", "UPC: 4125010300")
    }

    /** M-16: at a Central Market store (financial division 6) the search goes to its catalogue, with the store's products. */
    @Test
    fun centralMarketStoreSearchesItsCatalogue() {
        app.click("Change store")
        app.screenUntil { "Mueller #790" in it }
        app.click("Mueller #790")
        assertShows("Mueller #790", "Search")
        app.click("Search")
        val field = app.activity.findViewById<TextView>(R.id.edittext_myproducts_search)!!
        field.text = "milk"
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        assertShows("Whole Milk 1 gal")
        assertFalse("Chocolate Milk 1/2 gal" in app.screen())
    }

    /**
     * MP8: the stock of the product at the other stores, on cards with their units on hand, and on the map a pin for
     * the user's store and one for each other store (the map is Play services' maps module's: a stand-in here).
     */
    @Test
    fun nearbyStoresShowTheirStock() {
        openNearbyStores()
        assertShows("Mueller", "Units on hand:", "5", "Phone:", "512-555-0790")
        app.screenUntil { MapsModuleStandIn.markers.size == 2 }
        assertEquals(listOf("Alamo Heights" to 29.471, "Mueller" to 30.302), MapsModuleStandIn.markers.map { it.title to it.position.latitude })
    }

    /** Whole Milk scanned with the hardware scanner, then its nearby stores (the map page first). */
    private fun openNearbyStores() {
        MapsModuleStandIn.install()
        app.home.newIntent(Intent("com.soldavex.partnernet.MyProductScan")
            .putExtra("com.symbol.datawedge.data_string", "041250102007").putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-UPCA"))
        assertShows("Whole Milk 1 gal")
        app.click("Check Nearby Store")
    }

    /** The activity recreated (a rotation) on the nearby-stores map page: the stores come back with their stock. */
    @Test
    fun nearbyStoresRecreated() {
        openNearbyStores()
        assertShows("Mueller", "Units on hand:", "5")
        app.home.recreate()
        assertShows("Map", "List", "Mueller", "Units on hand:", "5")
    }

    /**
     * MP11: "Give Feedback" opens product feedback on the product shown; up from its type screen, and a submitted
     * feedback, come back to the product (both popped by a deep link Uri taken as a route: SerializationException).
     */
    @Test
    fun feedbackOpensOnTheProductShown() {
        app.home.newIntent(Intent("com.soldavex.partnernet.MyProductScan")
            .putExtra("com.symbol.datawedge.data_string", "041250102007").putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-UPCA"))
        assertShows("Whole Milk 1 gal")
        app.click("Give Feedback")
        assertShows("Standard feedback")
        shadowOf(app.activity).clickMenuItem(android.R.id.home)
        assertShows("Whole Milk 1 gal", "Give Feedback")
        app.click("Give Feedback")
        assertShows("Standard feedback")
        app.click("Standard feedback")
        assertShows("Product: Whole Milk 1 gal", "Scan code: 4125010200")
        app.activity.findViewById<RatingBar>(com.soldavex.productfeedback.R.id.fiveStarRatingBar)!!.rating = 5f
        val source = app.activity.findViewById<TextInputLayout>(com.soldavex.productfeedback.R.id.menu_productfeedback_source)!!.editText as AutoCompleteTextView
        app.screenUntil { source.adapter?.count == 2 }
        source.onItemClickListener.onItemClick(ListView(app.activity).apply { adapter = source.adapter }, null, 1, 1)
        app.click("Submit")
        assertShows("Whole Milk 1 gal", "Give Feedback")
    }
}
