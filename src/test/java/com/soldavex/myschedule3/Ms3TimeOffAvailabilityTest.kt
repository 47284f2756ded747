package com.soldavex.myschedule3

import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** My Schedule 3's availability, time-off balances, other-store settings and announcement jobs, from the tools row. */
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
            val dismissed = app.stored("/services/apexrest/app-announcements/dismiss")
            assertTrue(dismissed, "an1" in dismissed && "654321" in dismissed)
        }
    }

    @Test
    fun settingsOpenTheNetworkingStores() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.clickDescribed("Settings")
            app.screenUntil { "Add or change networking locations" in it }
            app.click("Add or change networking locations")
            val screen = app.dump("NETWORK") { "0107 Riverside" in it }
            assertTrue(screen.toString(), "0107 Riverside" in screen && "Show me available shifts" in screen)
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
