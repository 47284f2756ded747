package com.soldavex.myschedule3

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.amplitude.ampli.LoadOptions
import com.amplitude.ampli.ampli
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.amplitude.core.events.BaseEvent
import com.amplitude.core.platform.Plugin
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.URL
import java.util.concurrent.CopyOnWriteArrayList
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** My Schedule 3's jobs from the start (the My Schedule tool), on ms3-seed.json, each reaching its result on screen and in the Logile stand-in. */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class Ms3JobsTest {
    private lateinit var app: StartedApp

    @Before
    fun openMySchedule() {
        app = StartedApp(MySchedule3StartTest.seed())
        app.screenUntil { "My Schedule" in it }
        app.click("My Schedule")
        app.screenUntil { lines -> lines.any { "12:00pm" in it } }
    }

    @After
    fun close() = app.close()

    /** Jobs 3, 4, 8, 9: a shift's details, offered up with a comment, listed in my requests, then the offer cancelled. */
    @Test
    fun offerAShiftAndCancelTheOffer() {
        tap("7:00am—3:30pm", "Offer up shift")
        tap("Offer up shift", "Post to available shifts")
        type("Doctor visit")
        tap("Post to available shifts", "Shift offered up to Partners")
        assertTrue(requests().contains("\"freeTextReason\":\"Doctor visit\""))
        tap("OK", "Offer pending")
        tap("Requests", "Sent to available shifts")
        tap("Offer", "Cancel offer")
        tap("Cancel offer", "Are you sure you want to cancel this offer?")
        tap("Cancel offer", "Your offer has been canceled")
        assertFalse(requests(), "\"requestTypeId\":4" in requests())
        tap("OK", "Canceled") // listed under Closed
    }

    /** Jobs 5, 7: a shift another partner posted, bid on, the bid then cancelled. */
    @Test
    fun bidOnAnAvailableShiftAndCancelTheBid() {
        tap("Available shifts", "Produce Closing")
        assertTrue(app.screen().toString(), "Tomas Reyes" in app.screen()) // the poster's name from his profile
        tap("Produce Closing", "Bid on shift")
        assertTrue(app.screen().toString(), "Tomas's shift" in app.screen())
        tap("Bid on shift", "Submit bid on shift")
        tap("Submit bid on shift", "Bid request sent")
        assertTrue(requests(), "\"requestTypeId\":6" in requests())
        tap("OK", "1 Bid")
        tap("Produce Closing", "Cancel bid")
        tap("Cancel bid", "Are you sure you want to cancel this bid?")
        tap("Cancel bid", "Your bid has been canceled")
        assertFalse(requests(), "\"requestTypeId\":6" in requests())
    }

    /** Job 5: entering Available shifts from its top tab tracks its screen viewed, with the shift count. */
    @Test
    fun availableShiftsScreenViewedIsTracked() {
        val tracked = tracked()
        tap("Available shifts", "Produce Closing")
        app.screenUntil({ app.idle(100) }) { tracked.any { it.eventType == "Available_Shifts_Screen_Viewed" } }
        val viewed = tracked.firstOrNull { it.eventType == "Available_Shifts_Screen_Viewed" }?.eventProperties
        assertEquals(tracked.map { it.eventType }.toString(), mapOf("available_shift_count" to 1, "active_filter_count" to 0, "source" to "top_tab"), viewed)
    }

    /** Job 11: my timesheets, this week and last, with the punched day and the vacation entitlement. */
    @Test
    fun myTimesheets() {
        tap("Timesheets", "7:00am—3:32pm")
        assertTrue(app.screen().toString(), "Vacation" in app.screen())
    }

    /** Job 17: my timesheet requests. */
    @Test
    fun timesheetRequests() {
        tap("Timesheets", "7:00am—3:32pm")
        tap("Requests", "Punch request")
        assertTrue(app.screen().toString(), "Approved" in app.screen())
    }

    /** Jobs 23, 25: my time-off requests, one's details with its cancel button. */
    @Test
    fun timeOffRequestDetails() {
        tap("Time off", "My hours") // the Shifts screen has its own "Requests" tab: wait until Time off is shown
        tap("Requests", "Unpaid time off")
        tap("Unpaid time off", "Visiting family")
        assertTrue(app.screen().toString(), "Cancel request" in app.screen())
    }

    /** Job 18: my availability, week by week, asked for the published weeks (earliest first). */
    @Test
    fun myAvailability() {
        tap("Availability", "Request new availability")
        val screen = app.screenUntil({ app.idle(100) }) { lines -> lines.any { "6:00am" in it } }
        assertTrue(screen.toString(), screen.any { "6:00am" in it })
    }

    /** Job 22: my time-off balances. */
    @Test
    fun timeOffBalances() {
        tap("Time off", "My hours")
        val screen = app.screenUntil({ app.idle(100) }) { lines -> lines.any { "64" in it } }
        assertTrue(screen.toString(), screen.any { "64" in it })
    }

    /** Job 28: a request opened from its notification (the home activity's deep link). */
    @Test
    fun requestOpenedFromItsNotification() {
        app.home.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://pn.shop.example/msnoti?requestId=5002")))
        val screen = app.screenUntil({ app.idle(100) }) { lines -> lines.any { "Visiting family" in it } }
        assertTrue(screen.toString(), screen.any { "Visiting family" in it })
    }

    /** Job 29: an announcement shown over My Schedule, dismissed, and the dismissal sent; it stays dismissed. */
    @Test
    fun announcementDismissed() {
        tap("Got it", "My shifts")
        assertFalse(app.screen().toString(), "Holiday store hours are posted" in app.screen())
        app.screenUntil({ app.idle(100) }) { dismissal().contains("an1") }
        assertTrue(dismissal(), dismissal().contains("\"employeeId\":\"654321\""))
        app.activity.onBackPressedDispatcher.onBackPressed() // the tool opened again: the banner stays dismissed
        app.screenUntil { "My Schedule" in it }
        app.click("My Schedule")
        app.screenUntil({ app.idle(100) }) { lines -> lines.any { "12:00pm" in it } }
        repeat(10) { Thread.sleep(50); app.idle(100) } // the announcements' answer
        assertFalse(app.screen().toString(), "Holiday store hours are posted" in app.screen())
    }

    /** The events the app tracks from now on (Ampli loaded with an offline client, as AmpliTest does). */
    private fun tracked() = CopyOnWriteArrayList<BaseEvent>().also { seen ->
        val client = Amplitude(Configuration("test-key", RuntimeEnvironment.getApplication()).apply { offline = true })
        client.add(object : Plugin {
            override val type = Plugin.Type.Enrichment
            override lateinit var amplitude: com.amplitude.core.Amplitude
            override fun execute(event: BaseEvent) = event.also { seen += it }
        })
        ampli.load(RuntimeEnvironment.getApplication(), LoadOptions(client = client))
    }

    private fun dismissal() = runCatching { URL(app.backend.url() + "/services/apexrest/app-announcements/dismiss").readText() }.getOrDefault("")

    private fun requests() = URL(app.backend.url() + "/elmws/schedulingapi/getEmployeeRequests?eid=654321").readText()

    /** Clicks [text] and waits until [shows] is on the screen (NavHost moves on animations: the clock is moved). */
    private fun tap(text: String, shows: String) {
        app.click(text)
        val screen = app.screenUntil({ app.idle(100) }) { lines -> lines.any { shows in it } }
        assertTrue("\"$shows\" after \"$text\": $screen", screen.any { shows in it })
    }

    private fun type(text: String) {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        fun views(v: View) { if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i)) }
        app.windows().forEach(::views)
        nodes.first { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.idle()
    }
}
