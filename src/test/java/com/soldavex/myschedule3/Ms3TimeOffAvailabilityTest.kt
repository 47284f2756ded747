package com.soldavex.myschedule3

import android.content.Intent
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
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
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

    /** Moves the text field's cursor to [at] and types [text] there, as the keyboard does. */
    private fun StartedApp.typeAt(at: Int, text: String) {
        fun field() = nodes().first { it.config.getOrNull(SemanticsActions.InsertTextAtCursor) != null }
        field().config[SemanticsActions.SetSelection].action!!.invoke(at, at, true)
        idle()
        field().config[SemanticsActions.InsertTextAtCursor].action!!.invoke(AnnotatedString(text))
        idle()
    }

    private fun StartedApp.stored(path: String) = java.net.URL(backend.url() + path).readText()

    @Test
    fun myAvailabilityShowsThePublishedWeeksAvailableTimes() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Availability")
            fun on(lines: List<String>, day: String, from: String, to: String) = lines.zipWithNext().any { (d, t) -> d == day && from in t && to in t }
            val screen = app.dump("AV") { lines -> on(lines, "Mon", "6:00am", "10:00pm") }
            assertTrue(screen.toString(), on(screen, "Mon", "6:00am", "10:00pm") && on(screen, "Tue", "12:00pm", "8:00pm"))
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
            app.screenUntil { "\"isClearData\":true" in optedIn() && app.switches() == listOf(ToggleableState.Off, ToggleableState.Off) }
            assertTrue(optedIn(), "\"isClearData\":true" in optedIn() && "\"isClearData\":false" !in optedIn())
            app.typeText("Dallas")
            assertTrue(app.screen().toString(), "No stores match your current search" in app.dump("SEARCH") { "No stores match your current search" in it })
            app.typeText("Hiltop")
            app.typeAt(3, "l") // a letter typed mid-text goes in at the cursor
            val found = app.dump("SEARCH") { "0215 Hilltop" in it }
            assertTrue(found.toString(), "Hilltop" in found && "0215 Hilltop" in found)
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

    /** Every Compose node shown, the topmost window's first, in tree order. */
    private fun StartedApp.topNodes(): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        fun views(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) views(view.getChildAt(i))
        }
        windows().reversed().forEach(::views)
        return out
    }

    private fun SemanticsNode.text(): String =
        (config.getOrNull(SemanticsProperties.EditableText) ?: config.getOrNull(SemanticsProperties.Text)?.joinToString(" "))?.toString().orEmpty()

    private fun StartedApp.clickNode(found: SemanticsNode, settle: () -> Unit = { idle() }) {
        var node = found
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Clicks the [nth] node whose text holds [text]. */
    private fun StartedApp.press(text: String, nth: Int = 0, settle: () -> Unit = { idle() }) {
        val found = topNodes().filter { text in it.text() }
        assertTrue("\"$text\" #$nth is not on the screen: ${screen()}", found.size > nth)
        clickNode(found[nth], settle)
    }

    /** Clicks the control (a switch, a radio button) that sits beside the text [text]. */
    private fun StartedApp.pressBeside(text: String) {
        var node: SemanticsNode? = topNodes().first { it.text() == text }
        while (node != null) {
            fun clickable(n: SemanticsNode): SemanticsNode? =
                n.takeIf { it.config.getOrNull(SemanticsActions.OnClick) != null } ?: n.children.firstNotNullOfOrNull(::clickable)
            clickable(node)?.let { return clickNode(it) }
            node = node.parent
        }
    }

    private fun StartedApp.type(text: String, nth: Int = 0) {
        topNodes().filter { it.config.getOrNull(SemanticsActions.SetText) != null }[nth].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        idle()
    }

    /** Waits (moving the clock: NavHost moves on animations) until some line holds [shows]. */
    private fun StartedApp.waitFor(shows: String): List<String> {
        val screen = screenUntil({ idle(100) }) { lines -> lines.any { shows in it } }
        assertTrue("\"$shows\" is not on the screen: $screen", screen.any { shows in it })
        return screen
    }

    private fun StartedApp.tap(text: String, shows: String) {
        click(text)
        waitFor(shows)
    }

    private fun StartedApp.requests() = stored("/elmws/schedulingapi/getEmployeeRequests?eid=654321")

    private val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY))

    /** Job 2: my schedule shared, as text, through the system share sheet. */
    @Test
    fun shareMySchedule() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.clickDescribed("Share")
            val chooser = shadowOf(app.activity).nextStartedActivity
            assertEquals(Intent.ACTION_CHOOSER, chooser.action)
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            val text = send.getStringExtra(Intent.EXTRA_TEXT)!!
            assertTrue(text, Intent.ACTION_SEND == send.action && "Here's my schedule!" in text && "7:00am" in text)
        }
    }

    /** Job 6: available shifts filtered to a day of the week. */
    @Test
    fun filterAvailableShifts() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.tap("Available shifts", "Grocery Opening")
            assertTrue(app.screen().toString(), app.screen().any { "Produce Closing" in it })
            app.clickDescribed("Filter")
            app.waitFor("Day of the week")
            app.press("Sa")
            app.click("Filter")
            val screen = app.waitFor("Grocery Opening")
            assertFalse(screen.toString(), screen.any { "Produce Closing" in it })
            app.type("Grocry")
            app.screenUntil { lines -> "Grocry" in lines && lines.none { "Grocery Opening" in it } } // matches none
            app.typeAt(4, "e") // a letter typed mid-text goes in at the cursor
            assertTrue(app.screen().toString(), "Grocery" in app.waitFor("Grocery Opening"))
        }
    }

    /** Job 19: my availability requests (pending and closed), the pending one opened and cancelled. */
    @Test
    fun availabilityRequestCancelled() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Availability")
            app.waitFor("10:00pm")
            app.tap("Requests", "Temporary change")
            app.tap("Permanent change", "School schedule")
            val details = app.screen()
            assertTrue(details.toString(), "8:00am–5:00pm" in details && "9:00am–3:00pm" in details && "15 hr 0 min" in details)
            app.tap("Cancel request", "Are you sure you'd like to cancel this request?")
            app.tap("Cancel request", "Your request has been canceled")
            assertFalse(app.requests(), "\"requestId\":5004" in app.requests())
            app.tap("OK", "Temporary change")
            assertTrue(app.screen().toString(), app.screen().containsAll(listOf("Permanent change", "Canceled"))) // under Closed
        }
    }

    /** Job 21: the weekly hours preference changed and saved. */
    @Test
    fun workPreferencesSaved() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Availability")
            app.waitFor("10:00pm")
            app.tap("Preference", "20-32 hours")
            app.tap("Hours per week preference", "What is your preferred weekly minimum and maximum hours?")
            app.type("8", 0)
            app.type("30", 1)
            app.tap("Save", "8-30 hours")
            val stored = app.stored("/services/apexrest/scheduling/preference/userId/654321")
            assertTrue(stored, "\"Max_Hours_Preference__c\":30" in stored && "\"Min_Hours_Preference__c\":8" in stored)
        }
    }

    private fun StartedApp.pressDescribed(description: String, nth: Int) =
        clickNode(topNodes().filter { description in it.config.getOrElse(SemanticsProperties.ContentDescription) { emptyList() } }[nth])

    /** Whether the clickable holding [text] is enabled. */
    private fun StartedApp.enabled(text: String): Boolean {
        var node: SemanticsNode? = topNodes().first { it.text() == text }
        while (node != null && node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent
        return node != null && node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Job 20: a new permanent availability asked for, open on every day. */
    @Test
    fun newAvailabilityRequest() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Availability")
            app.waitFor("10:00pm")
            app.tap("Requests", "Temporary change")
            app.tap("Request new availability", "Permanent availability")
            app.pressBeside("Permanent availability")
            app.pressDescribed("Dropdown menu", 0)
            app.press(monday.plusWeeks(2).format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US)))
            app.pressDescribed("Dropdown menu", 1)
            app.press("School schedule")
            app.tap("Continue", "Start with open availability")
            app.tap("Start with open availability", "Total available hours: 168")
            app.tap("Review", "168 hr 0 min")
            app.tap("Submit", "Your availability request has been submitted")
            assertEquals(app.requests(), 3, Regex("\"requestTypeId\":2,").findAll(app.requests()).count())
            app.tap("OK", "Permanent change") // listed, with its times (the stand-in answers them as Logile does)
            val listed = app.screenUntil { lines -> lines.count { it == "Permanent change" } == 2 } // no end date: permanent
            assertEquals(listed.toString(), 2, listed.count { it == "Permanent change" })
        }
    }

    /** Touches the field showing [text] and waits until [shows] is on the screen. */
    private fun StartedApp.touch(text: String, shows: String) {
        touch(text)
        val screen = screenUntil({ step() }) { lines -> lines.any { shows in it } }
        assertTrue("\"$shows\" is not on the screen: $screen", screen.any { shows in it })
    }

    /** From the start to the new time-off request form, its type menu open. */
    private fun StartedApp.openTimeOffTypes() {
        openMySchedule()
        screenUntil { "Holiday hours" in it }
        click("Got it") // the announcement's overlay takes touches meant for the screen under it
        screenUntil { "Holiday hours" !in it }
        click("Time off")
        waitFor("My hours")
        tap("Request time off", "Select a type")
        pressDescribed("Dropdown menu", 0)
    }

    /** Picks [day] alone in the form's date sheet and saves it. */
    private fun StartedApp.pickDay(day: LocalDate) {
        touch("Select dates", "Choose a start date")
        press(day.format(DateTimeFormatter.ofPattern("MMMM d, yyyy", Locale.US))) { step() } // the open sheet never lets idle() return
        screenUntil({ step() }) { "Choose an end date or save" in it }
        press("Save") { step() }
    }

    /**
     * Job 24: a time-off request from the start, its types and reasons, Continue held back while the reason and dates are
     * missing; a day picked, the request submitted, stored in Logile and listed.
     */
    @Test
    fun requestTimeOffNeedsAReasonAndDates() {
        StartedApp(seed()).use { app ->
            app.openTimeOffTypes()
            app.waitFor("Paid time off")
            app.press("Unpaid time off")
            app.pressDescribed("Dropdown menu", 1)
            app.waitFor("Appointment")
            assertFalse(app.screen().toString(), "Visiting family" in app.screen())
            assertFalse(app.enabled("Continue"))
            app.press("Appointment")
            assertFalse(app.enabled("Continue"))
            val day = monday.plusDays(4)
            app.pickDay(day)
            app.screenUntil({ app.step() }) { app.enabled("Continue") }
            app.tap("Continue", "Submit")
            app.tap("Submit", "Your time off request has been submitted")
            val stored = app.requests()
            assertTrue(stored, Regex("\"requestTypeId\":1,").findAll(stored).count() == 2 && "\"reasonCodeId\":32" in stored && "\"$day" in stored)
            app.tap("OK", "Pending manager review")
            val listed = app.screenUntil({ app.idle(100) }) { lines -> lines.count { "Pending manager review" in it } == 2 }
            assertEquals(listed.toString(), 2, listed.count { "Pending manager review" in it }) // the new request beside 5002
        }
    }

    /** Job 24's paid branch: a vacation day asks for its hours and the balance note's acknowledgement, and goes as an entitlement. */
    @Test
    fun paidTimeOffIsRequestedAsAnEntitlement() {
        StartedApp(seed()).use { app ->
            app.openTimeOffTypes()
            app.waitFor("Vacation")
            app.press("Vacation")
            app.pressDescribed("Dropdown menu", 1)
            app.waitFor("Rest and family")
            app.press("Rest and family")
            val day = monday.plusDays(4)
            app.pickDay(day)
            app.touch("Select hours", "mins")
            app.press("Save") { app.step() } // the picker's default, 8 hours
            app.screenUntil({ app.step() }) { "8 hr" in it }
            assertFalse(app.enabled("Continue")) // the balance note is not yet acknowledged
            app.pressBeside("Acknowledge and accept")
            assertTrue(app.enabled("Continue"))
            app.tap("Continue", "Submit")
            app.tap("Submit", "Your unscheduled time off request has been submitted")
            val stored = app.requests()
            assertTrue(stored, Regex("\"requestTypeId\":15,").findAll(stored).count() == 2 && "\"reasonCodeId\":61" in stored
                && "\"startDate\":\"$day\"" in stored && "\"durationOffset\":32" in stored) // beside the seeded 5006
        }
    }

    /** Job 25: a pending time-off request's details, the request cancelled. */
    @Test
    fun timeOffRequestCancelled() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Time off")
            app.waitFor("My hours")
            app.tap("Requests", "Unpaid time off")
            app.tap("Unpaid time off", "Visiting family")
            app.tap("Cancel request", "Are you sure you want to cancel this request?")
            app.tap("Cancel request", "Your request has been canceled")
            assertFalse(app.requests(), "\"requestId\":5002" in app.requests())
            app.tap("OK", "Vacation")
            assertTrue(app.screen().toString(), app.screenUntil { "Unpaid time off" in it }.containsAll(listOf("Unpaid time off", "Canceled"))) // under Closed
        }
    }

    /** Job 25: a pending time-off request edited: its reason changed. */
    @Test
    fun timeOffRequestEdited() {
        StartedApp(seed()).use { app ->
            app.openMySchedule()
            app.click("Time off")
            app.waitFor("My hours")
            app.tap("Requests", "Unpaid time off")
            app.tap("Unpaid time off", "Visiting family")
            app.tap("Edit", "Holiday travel")
            app.pressDescribed("Dropdown menu", 1)
            app.press("Appointment")
            app.tap("Continue", "Submit")
            app.tap("Submit", "Your time off request has been submitted")
            val stored = app.requests()
            assertTrue(stored, Regex("\"requestId\":5002,[^}]*\"reasonCodeId\":32").containsMatchIn(stored))
            app.tap("OK", "Pending manager review")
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
