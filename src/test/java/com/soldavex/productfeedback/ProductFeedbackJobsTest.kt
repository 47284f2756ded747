/*
 * Runs the product feedback screens from the app's start against a seeded backend. Each test opens
 * Product Feedback, then either searches for a product by name and submits a rated, sourced entry,
 * or picks the product from a resolved barcode scan. Screen checks poll until the expected texts
 * appear, and the backend's REST query endpoint confirms what was stored.
 */
package com.soldavex.productfeedback

import android.Manifest
import android.widget.AutoCompleteTextView
import android.widget.ListView
import android.widget.RatingBar
import androidx.fragment.app.Fragment
import com.google.android.material.textfield.TextInputLayout
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.R as AppR
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.productfeedback.view.BarcodeScannerFragment
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.resolver.ResolvedContent
import com.torvefen.persistentsearchview.PersistentSearchView
import java.net.URL
import java.net.URLEncoder
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Product feedback from the app's start on the products seed (one earlier entry of the user's). */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class ProductFeedbackJobsTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        app = StartedApp(javaClass.getResource("/com/soldavex/myproducts/products-seed.json")!!.readText())
        app.screenUntil { "Product Feedback" in it }
        app.click("Product Feedback")
    }

    @After
    fun stop() = app.close()

    /**
     * Polls the screen, running settle between looks, until every text is shown, then asserts so
     * that a failure prints the whole screen; returns that screen for further checks.
     */
    private fun assertShows(vararg texts: String, settle: () -> Unit = { app.idle(50) }): List<String> {
        val screen = app.screenUntil(settle) { it.containsAll(texts.toList()) }
        assertTrue(screen.toString(), screen.containsAll(texts.toList()))
        return screen
    }

    /**
     * single() throws unless exactly one fragment of type T is a child of the nav host.
     */
    private inline fun <reified T : Fragment> shown(): T =
        app.activity.supportFragmentManager.findFragmentById(AppR.id.nav_host_container)!!
            .childFragmentManager.fragments.filterIsInstance<T>().single()

    /**
     * Goes from the history, which lists the seed's earlier entry, to the standard form, and waits
     * for its search prompt.
     */
    private fun openForm() {
        assertShows("Honeycrisp Apples")
        app.activity.findViewById<android.view.View>(R.id.floatingactionbutton_productfeedbackhistory)!!.performClick()
        app.idle()
        app.click("Standard feedback")
        assertShows("Search for the product or scan its barcode")
    }

    /** PF1, PF2: the user's history; a feedback found by name, rated, sourced and submitted is stored and listed. */
    @Test
    fun feedbackFoundByNameIsSubmitted() {
        openForm()
        app.activity.findViewById<PersistentSearchView>(R.id.persistentsearchview_productfeedback)!!.setInputQuery("whole milk")
        assertShows("Whole Milk 1 gal")
        app.click("Whole Milk 1 gal")
        assertShows("Product: Whole Milk 1 gal")
        app.activity.findViewById<RatingBar>(R.id.fiveStarRatingBar)!!.rating = 4f
        val source = app.activity.findViewById<TextInputLayout>(R.id.menu_productfeedback_source)!!.editText as AutoCompleteTextView
        // Waits until the source dropdown has its two options loaded.
        app.screenUntil { source.adapter?.count == 2 }
        // Invokes the item click listener for position 0, as a tap on the first option would; the
        // backend check below expects that option to be Customer.
        source.onItemClickListener.onItemClick(ListView(app.activity).apply { adapter = source.adapter }, null, 0, 0)
        app.click("Submit")
        val entry = "SELECT Five_Star_Rating__c, Source_of_Feedback__c FROM Product_Feedback_Entry__c WHERE Scan_Code__c = '4125010200'"
        // The entry is written asynchronously, so this waits until the query result names the
        // source.
        app.screenUntil { "Customer" in query(entry) }
        assertTrue(query(entry), query(entry).contains("\"Five_Star_Rating__c\":4") && query(entry).contains("\"Source_of_Feedback__c\":\"Customer\""))
        // Back on the history, the new entry is listed beside the earlier one.
        assertShows("Whole Milk 1 gal", "Honeycrisp Apples")
    }

    /** PF3: the product is picked by a scan (as the reader SDK hands it over). */
    @Test
    fun scannedBarcodePicksTheProduct() {
        openForm()
        // Camera permission is granted first so that the scan button opens the scanner.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        app.activity.findViewById<android.view.View>(com.torvefen.persistentsearchview.R.id.rightBtnIv)!!.performClick()
        app.step()
        // Delivers the scan result straight to the fragment; the expected texts show the 12-digit
        // 033383001012 as the scan code 3338300101, without its leading zero and last digit.
        shown<BarcodeScannerFragment>().onScanResolved(ResolvedContent(Payload("Barcode.UPCA.Normal.v1.033383001012"), "", "", "", ""))
        assertShows("Product: Honeycrisp Apples", "Scan code: 3338300101", settle = { app.step() })
    }

    /**
     * Returns the raw JSON body of the backend's query endpoint for the URL-encoded SOQL.
     */
    private fun query(soql: String): String =
        URL("${app.backend.url()}/services/data/v58.0/query?q=${URLEncoder.encode(soql, "UTF-8")}").readText()
}
