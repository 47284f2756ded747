package com.soldavex.partnernet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.FirebaseApp
import com.salesforce.androidsdk.accounts.UserAccountManager
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.partnernet.features.home.view.HEBHomeActivity
import com.soldavex.partnernet.network.SalesforceHealthCheckWebService
import com.soldavex.stubs.backend.BackendServer
import java.io.File
import org.junit.After
import androidx.navigation.findNavController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/**
 * The start (README): HEBMainApplication and the manifest's launcher under Robolectric, the backend stand-in on a
 * seed file (`-Dseed=path`, else start-seed.json), and the screen's text printed in order. SH-1, SH-2 and SH-12.
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class)
class AppStartTest {
    private lateinit var backend: BackendServer
    private lateinit var home: ActivityController<HEBHomeActivity>

    @Before
    fun start() {
        val seed = System.getProperty("seed")?.let { File(it).readText() }
            ?: javaClass.getResource("start-seed.json")!!.readText()
        backend = BackendServer.start(0, seed)
        System.setProperty(UserAccountManager.INSTANCE_URL_PROPERTY, backend.url())
        System.setProperty(SalesforceHealthCheckWebService.HEALTH_CHECK_URL_PROPERTY, backend.url() + BackendServer.HEALTH_CHECK_PATH)
        val app = RuntimeEnvironment.getApplication()
        home = Robolectric.buildActivity(HEBHomeActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()
    }

    @After
    fun stop() {
        home.pause().stop().destroy()
        FirebaseApp.clearInstancesForTest() // one process start per test: the next test starts the app again
        System.clearProperty(UserAccountManager.INSTANCE_URL_PROPERTY)
        System.clearProperty(SalesforceHealthCheckWebService.HEALTH_CHECK_URL_PROPERTY)
        backend.stop()
    }

    @Test
    fun signedInUserReachesHomeWithTheirTools() {
        assertTrue(RuntimeEnvironment.getApplication() is HEBMainApplication)
        val screen = screenUntil { it.containsAll(listOf("Returns", "Payroll", "Benefits", "Wiki")) }
        screen.forEach(::println)
        if (System.getProperty("seed") == null) assertTrue(screen.toString(), screen.containsAll(listOf("Returns", "Payroll", "Benefits", "Wiki")))
    }

    /** SH-12: a web tool opens its URL, a native tool its package's first screen. */
    @Test
    fun toolsOpenTheirUrlOrScreen() {
        screenUntil { "Wiki" in it }
        row("Benefits").performClick()
        assertEquals("https://tools.example/benefits", shadowOf(home.get()).nextStartedActivity.dataString)
        row("Returns").performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(com.soldavex.returntool.R.id.navigation_return_tool, home.get().findNavController(R.id.nav_host_container).currentDestination?.parent?.id)
    }

    private fun row(name: String): View {
        fun find(view: View): TextView? = when {
            view is TextView && view.text == name && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var view: View = find(home.get().window.decorView)!!
        while (view.id != R.id.cardview_shifts) view = view.parent as View
        return view
    }

    private fun screenUntil(done: (List<String>) -> Boolean): List<String> {
        var lines = emptyList<String>()
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            lines = mutableListOf<String>().also { text(home.get().window.decorView, it) }
            if (done(lines)) return lines
            Thread.sleep(20)
        }
        return lines
    }

    private fun text(view: View, out: MutableList<String>) {
        if (!view.isShown) return
        if (view is TextView && view.text.isNotBlank()) out += view.text.toString()
        if (view is ViewRootForTest) text(view.semanticsOwner.unmergedRootSemanticsNode, out)
        if (view is ViewGroup) for (i in 0 until view.childCount) text(view.getChildAt(i), out)
    }

    private fun text(node: SemanticsNode, out: MutableList<String>) {
        (node.config.getOrNull(SemanticsProperties.EditableText) ?: node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" "))
            ?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
        node.children.forEach { text(it, out) }
    }
}
