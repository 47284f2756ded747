/*
 * Starts the app from its launcher on a JSON seed, waits until the screen shows the expected
 * tools, and checks where tool rows lead. Each test gets a fresh StartedApp in start(), which
 * stop() closes. The seed comes from the file named by the seed system property when one is given,
 * otherwise from the start-seed.json resource beside this class.
 */
package com.soldavex.partnernet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import com.soldavex.partnernet.app.HEBMainApplication
import java.io.File
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The start (README): HEBMainApplication and the manifest's launcher under Robolectric, the backend stand-in on a
 * seed file (`-Dseed=path`, else start-seed.json), and the screen's text printed in order. SH-1, SH-2 and SH-12.
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class)
class AppStartTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        // With -Dseed the text is read from that file path. Without it the bundled resource is
        // used, and !! fails at once if that resource is missing.
        app = StartedApp(System.getProperty("seed")?.let { File(it).readText() } ?: javaClass.getResource("start-seed.json")!!.readText())
    }

    @After
    fun stop() = app.close()

    @Test
    fun signedInUserReachesHomeWithTheirTools() {
        assertTrue(RuntimeEnvironment.getApplication() is HEBMainApplication)
        val screen = app.screenUntil { it.containsAll(listOf("Returns", "Payroll", "Benefits", "Wiki")) }
        screen.forEach(::println)
        // A custom seed may hold other tools, so the names are asserted only on the bundled seed.
        // The screen is printed either way.
        if (System.getProperty("seed") == null) assertTrue(screen.toString(), screen.containsAll(listOf("Returns", "Payroll", "Benefits", "Wiki")))
    }

    /** SH-12: a web tool opens its URL, a native tool its package's first screen. */
    @Test
    fun toolsOpenTheirUrlOrScreen() {
        app.screenUntil { "Wiki" in it }
        row("Benefits").performClick()
        assertEquals("https://tools.example/benefits", shadowOf(app.activity).nextStartedActivity.dataString)
        row("Returns").performClick()
        // Idling the main looper lets the navigation started by the click finish before the
        // destination is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The check reads the parent of the current destination, meaning the nested graph the
        // tool's first screen belongs to.
        assertEquals(com.soldavex.returntool.R.id.navigation_return_tool, app.activity.findNavController(R.id.nav_host_container).currentDestination?.parent?.id)
    }

    /**
     * Searches depth-first from the decor view for the first shown TextView whose text equals
     * name, then climbs parents to the enclosing card. It throws if the text is absent or no
     * ancestor has that card id.
     */
    private fun row(name: String): View {
        fun find(view: View): TextView? = when {
            view is TextView && view.text == name && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View = find(app.activity.window.decorView)!!
        while (view.id != R.id.cardview_shifts) view = view.parent as View
        return view
    }
}
