/*
 * Drives the started app through its Compose screens by semantics. screenUntil waits until the
 * visible texts satisfy a predicate and returns them, and click acts on a text. The helpers below
 * search the unmerged semantics trees of every shown window for nodes to click, type into or test.
 * The test opens an existing ticket and checks its details, creates a ticket, and then reads it
 * back through the same service-desk proxy the app uses.
 */
package com.soldavex.servicenow

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The service desk from the app's start (one start: the app starts once a JVM): SN3 a ticket's details, SN4 a new ticket. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class ServiceNowJobsTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        // Each test starts the app from the seed resource beside this class, and stop closes it
        // again.
        app = StartedApp(javaClass.getResource("servicenow-seed.json")!!.readText())
    }

    @After
    fun stop() = app.close()

    @Test
    fun aTicketShowsItsDetailsAndANewTicketIsSentAndListed() {
        app.screenUntil { "Service desk" in it }
        app.click("Service desk")
        app.screenUntil { "INC0002" in it }
        app.click("INC0002")
        val details = app.screenUntil { "Store Equipment" in it }
        assertTrue(details.toString(), details.containsAll(listOf("Request number", "INC0002", "Status", "New", "Department", "Produce",
            "Location", "00042 Alamo Store", "Assignment group", "Store Equipment", "Description", "Scale in produce reads high")))

        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screenUntil { "INC0001" in it }
        // The add button is the first clickable node with no text in or under it. Its action is
        // invoked directly because click needs a text to find.
        node { it.config.getOrNull(SemanticsActions.OnClick) != null && texts(it).isEmpty() }!!
            .config[SemanticsActions.OnClick].action!!.invoke() // the add button
        app.screenUntil { "00042 Alamo Store" in it && "Submit request" in it }
        // Submit stays disabled while the text field is empty.
        assertFalse("sent with no text", enabled("Submit request"))
        // Types into the first editable node, and idle lets the screen recompose before the button
        // is tested again.
        node { it.config.getOrNull(SemanticsActions.SetText) != null }!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Freezer 2 is warm"))
        app.idle()
        assertTrue(enabled("Submit request"))
        app.click("Submit request")

        val list = app.screenUntil { "INC10001" in it }
        assertTrue(list.toString(), list.containsAll(listOf("INC10001", "Freezer 2 is warm", "INC0002")))
        // Reads the new ticket back as the app would request it; the stored row must hold the
        // text, the store and 654321.
        val stored = proxy("""{"requestPath": "/now/table/incident?number=INC10001", "requestMethod": "GET"}""")
        assertTrue(stored, stored.contains("Freezer 2 is warm") && stored.contains("00042 Alamo Store") && stored.contains("654321"))
    }

    private fun enabled(text: String): Boolean {
        // Starts at the node whose texts are exactly this one, then climbs to the nearest
        // clickable ancestor, since the text may sit in a child. A missing Disabled property means
        // the button is enabled.
        var node = node { texts(it) == listOf(text) }!!
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        return node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /**
     * Collects a node's own texts first, then its children's, depth first.
     */
    private fun texts(node: SemanticsNode): List<String> =
        node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + node.children.flatMap(::texts)

    private fun node(predicate: (SemanticsNode) -> Boolean): SemanticsNode? {
        // A pre-order depth-first search: each node is tested before its children.
        fun find(node: SemanticsNode): SemanticsNode? = node.takeIf(predicate) ?: node.children.firstNotNullOfOrNull(::find)
        // A hidden view is dropped together with everything under it, so hidden windows and views
        // yield no roots.
        fun roots(view: View): List<ViewRootForTest> = if (!view.isShown) emptyList() else (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            (if (view is ViewGroup) (0 until view.childCount).flatMap { roots(view.getChildAt(it)) } else emptyList())
        return app.windows().flatMap(::roots).firstNotNullOfOrNull { find(it.semanticsOwner.unmergedRootSemanticsNode) }
    }

    /** A ServiceNow request through the service-desk proxy, as the app sends it; the answer's body. */
    private fun proxy(request: String): String {
        val connection = URL(app.backend.url() + "/services/apexrest/mobile/api/v1/proxy/endpoint/AndroidSnowProd").openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(request.toByteArray()) }
        assertEquals(200, connection.responseCode)
        return connection.inputStream.bufferedReader().readText()
    }
}
