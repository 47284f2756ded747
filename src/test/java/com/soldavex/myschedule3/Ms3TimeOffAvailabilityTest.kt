package com.soldavex.myschedule3

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.state.ToggleableState
import androidx.compose.ui.text.AnnotatedString
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** My Schedule 3's availability, time-off balances, other-store settings, A&P and announcement jobs, from the tools row. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class Ms3TimeOffAvailabilityTest {

    private fun StartedApp.dump(tag: String, done: (List<String>) -> Boolean = { false }): List<String> =
        screenUntil(done = done).also { lines -> lines.forEach { println("$tag| $it") } }

    private fun StartedApp.openMySchedule() {
        screenUntil { "My Schedule" in it }
        click("My Schedule")
        screenUntil { lines -> lines.any { "12:00pm" in it } }
    }

    /** Clicks the Compose node described as [description] (an icon button), as StartedApp.click does a text. */
    private fun StartedApp.clickDescribed(description: String) {
        fun find(node: SemanticsNode): SemanticsNode? =
            node.takeIf { description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }
                ?: node.children.firstNotNullOfOrNull(::find)
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windows().reversed().forEach(::walk)
        var node = roots.firstNotNullOf { find(it.semanticsOwner.unmergedRootSemanticsNode) }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    /** The Compose nodes of the shown windows, in order. */
    private fun StartedApp.nodes(): List<SemanticsNode> = mutableListOf<SemanticsNode>().also { out ->
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        fun views(v: View) { if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i)) }
        windows().forEach(::views)
    }

    /** The states of the shown switches, in order. */
    private fun StartedApp.switches() = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.ToggleableState) }

    private fun StartedApp.clickSwitch(index: Int) {
        nodes().filter { it.config.getOrNull(SemanticsProperties.ToggleableState) != null }[index].config[SemanticsActions.OnClick].action!!.invoke()
        idle()
    }

    private fun StartedApp.typeText(text: String) {
        nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun StartedApp.stored(path: String) = java.net.URL(backend.url() + path).readText()

    @Test
    fun myAvailabilityShowsThePublishedWeeksAvailableTimes() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Availability")
            val screen = app.dump("AV") { lines -> lines.any { "6:00am" in it && "10:00pm" in it } }
            assertTrue(screen.toString(), screen.any { "6:00am" in it && "10:00pm" in it })
        }
    }

    @Test
    fun timeOffShowsTheBalances() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Time off")
            val hours = app.dump("MYHOURS") { lines -> "64 hrs" in lines }
            assertTrue(hours.toString(), "Vacation" in hours && "64 hrs" in hours && "Sick Time" in hours && "40 hrs" in hours)
        }
    }

    @Test
    fun anAnnouncementIsShownAndDismissed() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.screenUntil { "Holiday hours" in it }
            app.click("Got it")
            val screen = app.dump("ANN") { "Holiday hours" !in it }
            assertFalse(screen.toString(), "Holiday hours" in screen)
            app.screenUntil { runCatching { app.stored("/services/apexrest/app-announcements/dismiss") }.isSuccess } // sent after the banner hides
            val dismissed = app.stored("/services/apexrest/app-announcements/dismiss")
            assertTrue(dismissed, "an1" in dismissed && "654321" in dismissed)
        }
    }

    /**
     * Job 26 and core's C-6: settings list the networking stores the store list holds open (not the home store, nor a
     * closed one), nearest first; one is opted into and out of again (its dialog worded as a question, not as its name),
     * each stored in Logile; a search matching none says so.
     */
    @Test
    fun shiftsAtOtherStores() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.clickDescribed("Settings")
            app.screenUntil { "Add or change networking locations" in it }
            app.click("Add or change networking locations")
            val screen = app.dump("NETWORK") { "0215 Hilltop" in it }
            assertEquals(screen.toString(), listOf("0107 Riverside", "0215 Hilltop"), screen.filter { it.matches(Regex("0\\d{3} .*")) })
            assertTrue(screen.toString(), "4500 Hilltop Dr" in screen)
            fun optedIn() = app.stored("/elmws/schedulingapi/getEmployeeRequests?eid=654321&type=22")
            app.clickSwitch(0)
            app.screenUntil { "\"isClearData\":false" in optedIn() && app.switches() == listOf(ToggleableState.On, ToggleableState.Off) }
            assertTrue(optedIn(), "\"gigToOrgId\":181" in optedIn() && app.switches() == listOf(ToggleableState.On, ToggleableState.Off))
            app.clickSwitch(0)
            val confirm = app.screenUntil { "Confirm" in it }
            assertTrue(confirm.toString(), "Are you sure you want to continue? If you have pending bids in this location, they will be canceled." in confirm)
            app.click("Confirm")
            app.screenUntil { "\"isClearData\":true" in optedIn() && app.switches().all { it == ToggleableState.Off } }
            assertTrue(optedIn(), "\"isClearData\":true" in optedIn() && "\"isClearData\":false" !in optedIn())
            app.typeText("Dallas")
            assertTrue(app.screen().toString(), "No stores match your current search" in app.dump("SEARCH") { "No stores match your current search" in it })
        }
    }

    /** Job 27: the A&P tab shows the attendance page in a web view, through Salesforce's front door with the session. */
    @Test
    fun aAndPShowsTheAttendancePage() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("A&P")
            fun webView(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { webView(g.getChildAt(it)) } }
            app.screenUntil { app.windows().any { webView(it) != null } }
            val url = Uri.parse(shadowOf(app.windows().firstNotNullOf(::webView)).lastLoadedUrl)
            assertEquals(app.backend.url() + "/secur/frontdoor.jsp", url.buildUpon().clearQuery().build().toString())
            assertEquals("https://attendance.example/points", url.getQueryParameter("retURL"))
            assertTrue(url.toString(), !url.getQueryParameter("sid").isNullOrBlank())
        }
    }

    companion object {
        /** The seed, written for the week of Monday 2026-12-14, with its dates moved to this week. */
        fun seed(): String {
            val weeks = ChronoUnit.WEEKS.between(LocalDate.of(2026, 12, 14), LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
            return Regex("\\d{4}-\\d{2}-\\d{2}").replace(Ms3TimeOffAvailabilityTest::class.java.getResource("ms3-requests-seed.json")!!.readText()) {
                LocalDate.parse(it.value).plusWeeks(weeks).toString()
            }
        }
    }
}
