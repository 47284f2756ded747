/*
 * Robolectric tests of the My Schedule timesheet flows: missed punches, punch and entitlement
 * requests, and the mobile clock-in. Before each test, setUp fakes a GPS fix, biometrics that can
 * authenticate, Bluetooth on and location and scan permissions. It then starts the app and opens
 * My Schedule, which lands on the missed-punch prompt, and @After closes it. Steps go through tap,
 * until and touch, which move the app with step() until an expected text appears. Readiness is
 * read from the SharedViewModel and the biometric callback from BiometricViewModel, both by
 * reflection. Results are checked against the requests and timesheets the backend stored.
 */
package com.soldavex.myschedule3

import android.Manifest
import android.app.Application
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.hardware.biometrics.BiometricManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import androidx.biometric.BiometricPrompt
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager

/**
 * My Schedule 3's timesheet jobs from the start (the My Schedule tool) on ms3-timesheets-seed.json: a missed punch last
 * week (so My Schedule opens on the missed-punch prompt), the device at store 0042 (a Mist site and a mobile clock).
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class Ms3TimesheetJobsTest {
    private lateinit var app: StartedApp

    @Before
    fun openMySchedule() {
        val context = RuntimeEnvironment.getApplication()
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // The provider must be enabled for the simulated fix to be reported.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // A GPS fix stamped with the current time, available to the clock-in screen's store
        // lookup.
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 29.8834; longitude = -97.9415; time = System.currentTimeMillis() })
        // Biometrics report that they can authenticate, so the clock punch shows its biometric
        // prompt.
        Shadow.extract<ShadowBiometricManager>(context.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true)
        // Granted up front, so no permission dialog interrupts the flows.
        shadowOf(context as Application).grantPermissions(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        app = StartedApp(seed())
        app.screenUntil { "My Schedule" in it }
        app.click("My Schedule")
        // Every test starts with this prompt on the screen, shown because of last week's missed
        // punch.
        until("You have missed punches")
    }

    @After
    fun close() = app.close()

    /**
     * Jobs 10, 12, 16: the missed-punch prompt lists the day; its details; the missed punch fixed (comment first, then
     * another store and its department, then the time: Review waits for the time) and the request stored.
     */
    @Test
    fun missedPunchPromptDayDetailsAndFix() {
        // The prompt lists the missed day's shift before its details are opened.
        until("7:00am—3:32pm")
        tap("12/9", "Fix missed punch") // the day with three punches and no punch out
        tap("Fix missed punch", "Missed punch 1")
        typeLast("Forgot to punch out")
        touch("(00042) San Marcos Main St", "(00107) New Braunfels Riverside")
        tap("(00107) New Braunfels Riverside", "Select a subdepartment")
        touch("Select a subdepartment", "Produce")
        tap(" Produce", "Produce") // the picker's name: "(00107) Produce" without its store
        assertFalse(enabled("Review")) // no time chosen
        touch("Please select a time", "Save")
        tap("Save", "Review")
        assertTrue(enabled("Review"))
        tap("Review", "Submit")
        tap("Submit", "Your punch request has been submitted")
        // [^{]* keeps the first part inside the request object, before its punch list. [^}]* keeps
        // the rest inside the first punch, which must carry punch type 2 and the chosen store's
        // org id 181.
        assertTrue(requests(), Regex("\"requestTypeId\":12,[^{]*\"freeTextReason\":\"Forgot to punch out\"[^{]*\"punchDetails\":\\[\\{[^}]*\"punchType\":2,[^}]*\"orgId\":181").containsMatchIn(requests()))
    }

    /** Job 14: an entitlement requested for a timesheet day, stored Pending. */
    @Test
    fun requestAnEntitlement() {
        leavePrompt()
        tap("Timesheets", "7:00am—3:32pm")
        // The entitlement form opened after viewing request 5004 must start empty.
        lookAtThenAdd("Vacation", "Flu day", "Add entitlement") // after looking at request 5004
        openMenu("Select a type", "Vacation")
        tap("Vacation", "Select a reason")
        openMenu("Select a reason", "Illness")
        tap("Illness", "Select hours")
        touch("Select hours", "Save")
        tap("Save", "Review")
        toggle()
        tap("Review", "Submit")
        tap("Submit", "Your unscheduled time off request has been submitted")
        val r = requests() // stored as a new request, the looked-at one still Approved
        // The viewed request keeps status 1 unchanged, and a second type-15 request exists beside
        // it.
        assertTrue(r, "\"requestId\":5004,\"requestTypeId\":15,\"requestType\":\"Entitlement\",\"requestStatusId\":1," in r && Regex("\"requestTypeId\":15,").findAll(r).count() == 2)
    }

    /** Job 15 refused: last Monday is before the punch workflow's start (payroll closed): the dialog stays, nothing is stored. */
    @Test
    fun addAPunchForAClosedDay() {
        leavePrompt()
        // Monday of last week, a day the seed places before the punch workflow's start.
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusWeeks(1)
        tap("Timesheets", "7:00am—3:32pm")
        // Day rows are labelled month/day without padding, as in "12/9".
        clickAfter("${monday.monthValue}/${monday.dayOfMonth}", "Add punch or entitlement")
        until("Punch request")
        tap("Punch request", "Continue")
        tap("Continue", "Punch request can't be placed")
        // Waits until the first punch card has its home department, so any late check has already
        // run.
        app.screenUntil({ app.step() }) { shared().punchCardsData.value.firstOrNull()?.selectedDeptId != null } // the home department loaded
        // Twenty more steps give the dialog time to close, if it ever would.
        repeat(20) { app.step() }
        assertTrue(app.screen().toString(), "Punch request can't be placed" in app.screen())
        tap("OK", "7:00am—3:32pm")
        // The refused day must have nothing stored for it.
        assertFalse(requests(), "\"startDate\":\"$monday\"" in requests())
    }

    /** Jobs 15, 17: two punches added to a timesheet day of four (Review waits for the second one's time), stored Pending; then edited. */
    @Test
    fun addAPunch() {
        leavePrompt()
        tap("Timesheets", "7:00am—3:32pm")
        repeat(2) { // a change: Back asks, on a form opened after a changed one was left too
            tap("7:00am—3:32pm", "Add punch")
            tap("Add punch", "New punch 1")
            typeLast("Late lunch")
            // Waits until exactly one collector watches showDialogOnBackClick. A second collector
            // would come from a form that was left earlier.
            app.screenUntil({ app.step() }) { shared().showDialogOnBackClick.subscriptionCount.value == 1 }
            assertEquals(1, shared().showDialogOnBackClick.subscriptionCount.value) // a left form's watcher would race this one's
            clickDescribed("Back")
            until("Exit without saving")
            tap("Exit", "7:00am—3:32pm")
        }
        tap("7:00am—3:32pm", "Add punch")
        tap("Add punch", "New punch 1")
        backUntouched("Add punch")
        tap("Add punch", "New punch 1")
        openMenu("Select a type", "Lunch start")
        tap("Lunch start", "Please select a time")
        touch("Please select a time", "Save")
        pickTime(12, 5)
        tap("Save", "12:05pm")
        tap("Add another punch", "New punch 2")
        openMenu("Select a type", "Lunch end")
        tap("Lunch end", "Please select a time")
        assertFalse(enabled("Review")) // no time chosen
        touch("Please select a time", "Save")
        pickTime(12, 35)
        tap("Save", "12:35pm")
        assertTrue(enabled("Review"))
        typeLast("Late lunch")
        tap("Review", "Submit")
        tap("Submit", "Your punch request has been submitted")
        // Both times must sit in consecutive punch objects of the request that holds the comment.
        assertTrue(requests(), Regex("Late lunch\"[^{]*\"punchDetails\":\\[\\{[^}]*T12:05[^}]*\\},\\{[^}]*T12:35").containsMatchIn(requests()))
        // job 17: the request edited: each card shows the subdepartment it is stored with (the home one)
        tap("OK", "Pending")
        clickAfter("Pending", "Punch request")
        tap("Edit", "Grocery Your home subdepartment")
        assertFalse(app.screen().toString(), "Select a subdepartment" in app.screen())
        assertTrue(app.screen().toString(), "New punch 1" in app.screen() && "New punch 2" in app.screen()) // each card its number
        backUntouched("Edit")
        tap("Edit", "Grocery Your home subdepartment") // the comment changed: reviewed and stored once
        // Finds the comment field by its current text and replaces it, rather than typing into the
        // last field.
        nodes().first { "Late lunch" in it.config.getOrNull(SemanticsProperties.EditableText)?.text.orEmpty() }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Late lunch, kiosk froze"))
        // The form's first scrollable list scrolls to item 3 so Review comes into view. Item 2 is
        // used once a card has been deleted.
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(3) // to Review
        app.step()
        tap("Review", "Submit")
        // The review shows the comment only once, not once per card.
        assertEquals(app.screen().toString(), 1, Regex("Late lunch").findAll(app.screen().toString()).count())
        tap("Submit", "Your punch request has been submitted")
        // One stored reason with the new text, and "Late lunch" only once in the whole body, so
        // the edit replaced the old text instead of adding more.
        assertEquals(requests(), 1, Regex("\"freeTextReason\":\"Late lunch, kiosk froze\"").findAll(requests()).count()) // no blank line for card 2
        assertEquals(requests(), 1, Regex("Late lunch").findAll(requests()).count())
        tap("OK", "Pending") // Delete on card 1: its box shows the card left's comment, as Review shows and the request stores
        clickAfter("Pending", "Punch request")
        tap("Edit", "Grocery Your home subdepartment")
        clickAfter("New punch 1", "Delete")
        app.screenUntil({ app.step() }) { lines -> lines.none { "New punch 2" in it } }
        // The text left in the last comment field after card 1 is deleted.
        val shown = nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsProperties.EditableText].text
        nodes().first { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.config[SemanticsActions.ScrollToIndex].action!!.invoke(2) // to Review
        app.step()
        tap("Review", "Submit")
        val review = nodes().mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        // On the review screen the text right after the "Comments to manager" label must equal
        // that field's text.
        assertEquals(review.toString(), shown, review[review.indexOf("Comments to manager") + 1])
        tap("Submit", "Your punch request has been submitted")
        assertTrue(requests(), "\"freeTextReason\":\"$shown\"" in requests())
    }

    /** The top bar's back arrow on an untouched punch form (its home department applied) leaves to [shows], asking nothing. */
    private fun backUntouched(shows: String) {
        // Waits for the home department to be applied, so the form is fully set up before Back is
        // pressed.
        app.screenUntil({ app.step() }) { shared().punchCardsData.value.firstOrNull()?.selectedDeptId != null }
        clickDescribed("Back")
        val screen = until(shows)
        // An untouched form must leave without the exit dialog.
        assertFalse(screen.toString(), screen.any { "Exit without saving" in it })
    }

    /** Turns the time sheet's wheels (hour, minute, AM/PM) to [hour]:[minute] pm: to the row, then a nudge so each comes to rest there. */
    private fun pickTime(hour: Int, minute: Int) {
        // The last three scrollable nodes are taken to be the hour, minute and AM/PM wheels, in
        // that order.
        val wheels = nodes().filter { it.config.getOrNull(SemanticsActions.ScrollToIndex) != null }.takeLast(3)
        // Rows are hour−1, minute and 1. pickTime(12, 35) therefore scrolls to rows 11, 35 and 1,
        // assuming hours start at 1 in row 0 and PM is the second row.
        listOf(hour - 1, minute, 1).zip(wheels).forEach { (row, wheel) ->
            wheel.config[SemanticsActions.ScrollToIndex].action!!.invoke(row)
            app.step()
            // A one-pixel scroll after the jump, then five steps, so each wheel settles on that
            // row.
            wheel.config[SemanticsActions.ScrollBy].action!!.invoke(0f, 1f)
            repeat(5) { app.step() }
        }
    }

    /** Whether the button showing [text] takes clicks. */
    private fun enabled(text: String): Boolean {
        // Uses the last node with the exact text, so a button at the bottom of the form wins over
        // a label above it. The loop requires a clickable ancestor.
        var node = nodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text }
        while (node.config.getOrNull(SemanticsActions.OnClick) == null) node = node.parent!!
        // A clickable without the Disabled property counts as enabled.
        return node.config.getOrNull(SemanticsProperties.Disabled) == null
    }

    /** Job 13 and core C-7: today's clock-in screen finds the store the device is in (Mist), and a clock punch is placed there. */
    @Test
    fun clockInAtTheStoreTheDeviceIsIn() {
        leavePrompt()
        tap("Timesheets", "Add punch or unscheduled time off or clock in")
        app.click("Add punch or unscheduled time off or clock in")
        val shared = shared()
        val located = app.screenUntil({ app.step() }) { lines -> lines.any { "location detected" in it } }
        // The failure message adds the shared view model's location data, to show why no store was
        // detected.
        assertTrue("$located ${shared.lastKnownHebLocation.value} ${shared.supportedMobileClockInLocations} ${shared.ms3AppSettings.value?.logileClockPunchList}", "Enabled H-E-B location detected" in located)
        tap("Place a clock punch", "Submit a punch for")
        assertTrue(app.screen().toString(), app.screen().any { "0042" in it })
        // The callback before submitting. A different instance afterwards marks a new prompt.
        val unlock = biometricCallback()
        app.click("Submit") { app.step() }
        app.screenUntil({ app.step() }) { biometricCallback() !== unlock } // the clock punch's biometric prompt
        // AuthenticationResult has no public constructor, so one is built by reflection, with no
        // crypto object and the biometric type. The prompt's callback is then told it succeeded.
        biometricCallback()!!.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first().apply { isAccessible = true }
            .newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult)
        until("Clock punch successful")
        val sheets = URL(app.backend.url() + "/elmws/timesheetmanagerapi/getEmployeeTimesheets?employeeIds=654321").readText()
        // The clock punch must create a timesheet entry for today.
        assertTrue(sheets, "\"timesheetDate\":\"${LocalDate.now()}\"" in sheets)
    }

    private fun shared(): com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel {
        // The fragment currently shown by the NavHost inside nav_host_container.
        val fragment = app.activity.supportFragmentManager.findFragmentById(com.soldavex.partnernet.R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!
        // A Kotlin property declared "by" a delegate keeps that delegate in a field named with
        // "$delegate". The Lazy is read directly, so the shown fragment must declare
        // sharedViewModel that way.
        return (fragment.javaClass.getDeclaredField("sharedViewModel\$delegate").apply { isAccessible = true }.get(fragment) as Lazy<*>).value
            as com.soldavex.myschedule3.models.sharedviewmodel.SharedViewModel
    }

    /** Leaves the missed-punch prompt by its close button and Exit. */
    private fun leavePrompt() {
        clickDescribed("Back")
        until("Exit")
        tap("Exit", "My shifts")
    }

    /** The callback of the activity's latest biometric prompt (as BiometricPrompt keeps it). */
    private fun biometricCallback(): BiometricPrompt.AuthenticationCallback? {
        // The activity's ViewModelProvider hands back the BiometricViewModel that, per the doc
        // comment, BiometricPrompt keeps.
        @Suppress("UNCHECKED_CAST")
        val model = ViewModelProvider(app.activity)[Class.forName("androidx.biometric.BiometricViewModel") as Class<ViewModel>]
        // Any reflection failure, or a missing callback, gives null.
        return runCatching { model.javaClass.getDeclaredMethod("getClientCallback").apply { isAccessible = true }.invoke(model) as BiometricPrompt.AuthenticationCallback }.getOrNull()
    }

    /**
     * All of the employee's requests, so the counts include seeded entries.
     */
    private fun requests() = URL(app.backend.url() + "/elmws/schedulingapi/getEmployeeRequests?eid=654321").readText()

    private fun until(shows: String): List<String> {
        // step() runs between checks until some line holds the text. The assertion then fails with
        // the last screen if it never appeared.
        val screen = app.screenUntil({ app.step() }) { lines -> lines.any { shows in it } }
        assertTrue("\"$shows\": $screen", screen.any { shows in it })
        return screen
    }

    /** Clicks [text] and waits until [shows] is on the screen (NavHost moves on animations: the clock is moved). */
    private fun tap(text: String, shows: String) {
        // Clicks with step() as the settle, then waits the same way as until.
        app.click(text) { app.step() }
        val screen = app.screenUntil({ app.step() }) { lines -> lines.any { shows in it } }
        assertTrue("\"$shows\" after \"$text\": $screen", screen.any { shows in it })
    }

    /**
     * Windows in their given order, so last matches come from later windows.
     */
    private fun nodes(): List<SemanticsNode> {
        val nodes = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { nodes += n; n.children.forEach(::walk) }
        fun views(v: View) { if (v is ViewRootForTest) walk(v.semanticsOwner.unmergedRootSemanticsNode); if (v is ViewGroup) for (i in 0 until v.childCount) views(v.getChildAt(i)) }
        app.windows().forEach(::views)
        return nodes
    }

    private fun clickNode(node: SemanticsNode) {
        var n = node
        // Climbs to the nearest ancestor with OnClick, stopping at the root.
        while (n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent ?: break
        n.config[SemanticsActions.OnClick].action!!.invoke()
        app.step()
    }

    /** Clicks the first node showing [text] after the one showing [after] (in that day's row, that section). */
    private fun clickAfter(after: String, text: String) {
        fun shows(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")
        // dropWhile skips everything before the first node reading [after]. first then takes the
        // first node reading [text] from there, such as a day's own "Add punch or entitlement".
        clickNode(nodes().dropWhile { shows(it) != after }.first { shows(it) == text })
    }

    /**
     * Takes the last match in window order, so a later window's icon wins.
     */
    private fun clickDescribed(description: String) = clickNode(nodes().last { description in it.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty() })

    /** Opens the dropdown whose field shows [placeholder] (the menu box's click; the read-only field's own only focuses it). */
    private fun openMenu(placeholder: String, shows: String) {
        // Retries up to 20 times, because the menu only opens once its data has loaded and enabled
        // the field.
        repeat(20) { // the menu opens once the field is enabled (after the data it needs has loaded)
            var node = nodes().first { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == placeholder }
            // Climbs past the read-only text field, which has EditableText, to the menu box whose
            // click opens the list.
            while (node.config.getOrNull(SemanticsActions.OnClick) == null || node.config.getOrNull(SemanticsProperties.EditableText) != null) node = node.parent!!
            clickNode(node)
            // Up to ten steps 50 ms apart, leaving as soon as the expected item shows.
            repeat(10) { app.step(); if (app.screen().any { shows in it }) return; Thread.sleep(50) }
        }
        // Reached only if no attempt worked. It asserts the item is shown and fails with the
        // screen.
        until(shows)
    }

    /** Touches the field showing [text] and waits until [shows] is on the screen. */
    private fun touch(text: String, shows: String) {
        app.touch(text)
        until(shows)
    }

    /** Checks the screen's checkbox. */
    private fun toggle() = clickNode(nodes().first { it.config.getOrNull(SemanticsProperties.ToggleableState) != null })

    /** Types into the screen's last text field (the comments box). */
    private fun typeLast(text: String) {
        // The comment box is the last text field, and nodes() lists later windows last.
        nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        app.step()
    }

    private companion object {
        /** The seed, written for the week of Monday 2026-12-14, with its dates moved to this week. */
        fun seed(): String {
            // Same shift as the other test class: every yyyy-mm-dd in ms3-timesheets-seed.json
            // moves by the whole weeks between the seed's Monday and this week's, which keeps
            // weekdays.
            val weeks = ChronoUnit.WEEKS.between(LocalDate.of(2026, 12, 14), LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))
            return Regex("\\d{4}-\\d{2}-\\d{2}").replace(Ms3TimesheetJobsTest::class.java.getResource("ms3-timesheets-seed.json")!!.readText()) {
                LocalDate.parse(it.value).plusWeeks(weeks).toString()
            }
        }
    }

    /** Job 15 after looking at a punch request: a day's Add punch starts empty and stores a new request; left with Back, it leaves no punches on another day's forms. */
    @Test
    fun addAPunchAfterLookingAtARequest() {
        leavePrompt()
        tap("Timesheets", "7:00am—3:32pm")
        lookAtThenAdd("Punch request", "Forgot to punch in", "Add punch")
        openMenu("Select a type", "Lunch start")
        tap("Lunch start", "Please select a time")
        touch("Please select a time", "Save")
        tap("Save", "Review")
        typeLast("Late lunch")
        tap("Review", "Submit")
        tap("Submit", "Your punch request has been submitted")
        val r = requests() // the looked-at request still Approved, beside a new one
        // Request 5003 keeps status 1 unchanged, and a second type-12 request exists beside it.
        assertTrue(r, "\"requestId\":5003,\"requestTypeId\":12,\"requestType\":\"Punch\",\"requestStatusId\":1," in r && Regex("\"requestTypeId\":12,").findAll(r).count() == 2)
        // jobs 14, 15: after the punched day's Add punch left with Back, last Saturday's forms (started by date) show none of its punches
        tap("OK", "Pending")
        // Last Saturday: two days before this week's Monday.
        val saturday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).minusDays(2)
        fun afterBackOpen(choice: String) {
            tap("Timesheets", "7:00am—3:32pm")
            tap("7:00am—3:32pm", "Add punch")
            tap("Add punch", "New punch 1")
            backUntouched("Add punch")
            // System back leaves the form's screen for the timesheet list.
            app.activity.onBackPressedDispatcher.onBackPressed()
            until("Add punch or entitlement")
            // Opens last Saturday's add sheet by its month/day label.
            clickAfter("${saturday.monthValue}/${saturday.dayOfMonth}", "Add punch or entitlement")
            tap(choice, "Continue")
            tap("Continue", "Select a type")
        }
        afterBackOpen("Entitlement request")
        // The Saturday form must not carry over a punch from the punched day, such as its "Shift
        // end".
        assertFalse(app.screen().toString(), "Shift end" in app.screen()) // one of the punched day's punches
        clickDescribed("Back")
        app.screenUntil({ app.step() }) { "Select a type" !in it } // on the request types
        clickDescribed("Back")
        until("7:00am—3:32pm")
        afterBackOpen("Punch request")
        openMenu("Select a type", "Lunch start")
        tap("Lunch start", "Please select a time")
        touch("Please select a time", "Save")
        tap("Save", "Review")
        tap("Review", "Submit")
        // The review of Saturday's punch request must not show the other day's punches either.
        assertFalse(app.screen().toString(), "Shift end" in app.screen())
    }

    /** Opens the [type] request showing [looked], goes back, then [form] on the punched day: it starts empty. */
    private fun lookAtThenAdd(type: String, looked: String, form: String) {
        tap("Requests", type)
        tap(type, looked)
        // System back from the request details to the requests list.
        app.activity.onBackPressedDispatcher.onBackPressed()
        until("Timesheets")
        tap("Timesheets", "7:00am—3:32pm")
        tap("7:00am—3:32pm", form)
        tap(form, "Select a type")
        // The new form must not show anything from the viewed request.
        assertFalse(app.screen().toString(), app.screen().any { looked in it })
    }
}
