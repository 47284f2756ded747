/*
 * Drives the Schedule Manager screens end to end on a started app whose backend serves
 * msm2-seed.json, with the seed's times rewritten around the current store time. start() opens
 * home, finds the visible "Schedule Manager" text, climbs to its card, clicks it and waits for the
 * day's list. Each test taps through Views or Compose semantics nodes, then polls the backend's
 * stored shift until the change lands. Every helper follows one pattern: act, idle the main
 * looper, then read the screen or backend again, because the app's calls run on real threads.
 */
package com.soldavex.msm2

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.R
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.HttpURLConnection
import java.net.URL
import java.time.LocalDate
import java.time.LocalTime
import java.time.ZoneId
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

/**
 * Schedule Manager (msm2) jobs 48-55, 57 and 61-63 from the start: home's tools row "Schedule Manager" on msm2-seed.json,
 * whose Front End (16) shifts are timed around now (store time): Ann on a task with a break due (and in Lane 1), Bob starting
 * soon, Cara on a break, Dan starting in five hours; Eve starts in an hour in Grocery (08), a staff group not chosen at first.
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class Msm2JobsTest {
    private lateinit var app: StartedApp
    /**
     * today and now are taken in this zone so the seed's dates and times agree with the store-time
     * schedule.
     */
    private val zone = ZoneId.of("US/Central")
    private val today = LocalDate.now(zone)
    /**
     * Minutes since midnight, the unit the seed's shift times use: 14:35 gives 875.
     */
    private val now = LocalTime.now(zone).let { it.hour * 60 + it.minute }

    @Before
    fun start() {
        // "@today" becomes the ISO date. Each quoted "@now+N" or "@now-N" becomes an unquoted
        // number, now plus N, clamped to 0..1439. At 23:50 (1430), "@now+30" gives 1439 rather
        // than a time past midnight.
        val seed = javaClass.getResource("msm2-seed.json")!!.readText()
            .replace("@today", today.toString())
            .replace(Regex("\"@now([+-]\\d+)\"")) { (now + it.groupValues[1].toInt()).coerceIn(0, 1439).toString() }
        app = StartedApp(seed)
        app.screenUntil { "Schedule Manager" in it }
        // Depth-first search for the first shown TextView reading exactly "Schedule Manager";
        // copies that are not shown are skipped.
        fun find(view: View): TextView? = when {
            view is TextView && view.text == "Schedule Manager" && view.isShown -> view
            view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
            else -> null
        }
        var row: View = find(app.activity.window.decorView)!!
        // Climbs until the ancestor whose id is cardview_shifts, which is the view that gets
        // clicked; a cast error results if the text has no such ancestor.
        while (row.id != R.id.cardview_shifts) row = row.parent as View
        row.performClick()
        // Bob starts soon, so his name on Upcoming shows the day's shifts have loaded.
        waitFor("Upcoming", "Bob J.")
    }

    @After
    fun stop() = app.close()

    /** 48: the day opens on Upcoming with the shifts due (not "caught up"); the Shifts tab lists every shift by start. */
    @Test
    fun storeScheduleForTheDay() {
        val upcoming = app.screen()
        // Ann and Cara are under way and Dan starts five hours out, so Upcoming shows the first
        // two but not Dan.
        assertTrue(upcoming.toString(), upcoming.containsAll(listOf("Ann S.", "Cara L.")) && "Dan W." !in upcoming)
        assertFalse(upcoming.toString(), "You're all caught up: no shifts are coming up." in upcoming)
        app.click("Shifts")
        val all = waitFor("Dan W.")
        val started = if (now > 120) listOf("Cara L.", "Ann S.") else listOf("Ann S.", "Cara L.") // before 2:00 AM both start at 12:00 AM: by name
        // Partner names are picked out as short texts ending in a period, such as "Bob J.", so the
        // list checked is the order of shifts by start.
        assertEquals(all.toString(), started + listOf("Bob J.", "Dan W."), all.filter { it.endsWith(".") && it.length < 8 })
    }

    /** 49: the title opens the date picker; a picked day loads that day (none tomorrow), the chevrons (tapped) go back and on. */
    @Test
    fun changeTheDate() {
        app.click("Today")
        // The picker is a dialog fragment, so its date is set through its binding rather than by
        // touch.
        val picker = app.activity.supportFragmentManager.findFragmentByTag("MSM2MainDatePicker") as HEBDatePickerDialog
        val tomorrow = today.plusDays(1)
        // DatePicker months are zero-based, hence monthValue - 1.
        picker.binding.datePicker.updateDate(tomorrow.year, tomorrow.monthValue - 1, tomorrow.dayOfMonth)
        val screen = waitFor("Tomorrow", "No published shifts")
        assertFalse(screen.toString(), "Upcoming" in screen || "Bob J." in screen)
        tapView(R.id.imageview_left_chevron)
        // Going back from tomorrow returns to today, where Dan and the Shifts tab show again.
        assertTrue(waitFor("Today", "Dan W.").toString(), "Shifts" in app.screen())
        tapView(R.id.imageview_right_chevron)
        waitFor("Tomorrow", "No published shifts")
    }

    /** Taps the view [id] where it is shown (a view with no size takes no tap: its parent gets it). */
    private fun tapView(id: Int) {
        val view = app.activity.findViewById<View>(id)!!
        // Window coordinates match the decor view's dispatch, so the touch lands at the view's
        // centre.
        val at = IntArray(2).also(view::getLocationInWindow)
        val time = SystemClock.uptimeMillis()
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP))
            // DOWN and UP share one timestamp, so the gesture reads as a tap rather than a long
            // press.
            app.activity.window.decorView.dispatchTouchEvent(MotionEvent.obtain(time, time, action, at[0] + view.width / 2f, at[1] + view.height / 2f, 0))
        // Runs the work the tap posted to the main looper before the next check.
        app.idle()
    }

    /** 50: start a shift, back it up, restart a lunch; a stale shift (changed elsewhere) is refused with the service's message. */
    @Test
    fun moveAPartnerThroughTheShift() {
        app.click("Shifts")
        action("Bob J.", "Start Shift")
        // Starting the shift moves the backend's current segment to S2-1.
        assertEquals("S2-1", until("S2") { it.optString("currentSegmentId") == "S2-1" }.optString("currentSegmentId"))
        action("Bob J.", "Back Up One Segment")
        // Backing up from the segment just started leaves the shift with no current segment.
        until("S2") { it.isNull("currentSegmentId") }
        action("Cara L.", "Restart Lunch")
        // The restarted segment, index 1, must have an actual start at or after the test's now.
        until("S3") { it.getJSONArray("shiftSegments").getJSONObject(1).optInt("actualStartTime") >= now }
        // someone else hides Dan's shift: the app's copy is stale
        assertEquals(200, put("/services/apexrest/msm/v2/shifts/location/0042/staffGroup/16?shift=S4&action=4&lastUpdateId=1"))
        assertTrue(ShadowToast.showedToast("Shift Updated"))
        // Cleared so the check at the end only sees toasts from Dan's action.
        ShadowToast.reset()
        action("Dan W.", "Start Shift")
        waitFor("This shift was changed since it was loaded. Refresh and try again.")
        // The refused action left Dan's stored shift not started.
        assertTrue(stored("S4").isNull("currentSegmentId"))
        assertFalse(ShadowToast.showedToast("Shift Updated")) // refused: not updated
    }

    /** 51: hide a shift from its action sheet, then show it again from the Hidden tab. */
    @Test
    fun hideAndUnhideAShift() {
        app.click("Shifts")
        action("Dan W.", "Hide/Remove Shift")
        waitFor("Shift visibility")
        app.click("Shift hidden")
        app.click("Save")
        // Saving must set hidden on S4 in the backend.
        until("S4") { it.getBoolean("hidden") }
        // waitUntil idles until Dan leaves the screen, and the assertion fails if he never does.
        assertFalse(waitUntil { "Dan W." !in it }.contains("Dan W."))
        app.click("Hidden")
        waitFor("Dan W.", "Unhide shift")
        app.click("Unhide shift")
        until("S4") { !it.getBoolean("hidden") }
    }

    /** 52: fill Greeter 1 and Lane 2 from the Activity tab; Ann keeps Lane 1; after a change, only the chosen staff group's partners are offered. */
    @Test
    fun assignActivityAndLane() {
        app.click("Activity")
        waitFor("Greeter", "Lane", "Add")
        app.click("Add")
        waitFor("Add a partner", "Bob Jones")
        app.click("Bob Jones")
        // The first Add fills Greeter 1 with the partner picked.
        until("S2") { it.optString("activityName") == "Greeter 1" }
        assertEquals("Lane 1", stored("S1").optString("activityName"))
        app.click("Add")
        // Eve's shift is in Grocery, which is not chosen, so she must not be offered.
        assertFalse("Eve Park" in waitFor("Add a partner", "Cara Lee"))
        app.click("Cara Lee")
        until("S3") { it.optString("activityName") == "Lane 2" }
        val filled = waitFor("Bob J.", "Cara L.")
        // Headers and names in screen order: Bob under Greeter, then Ann (Lane 1) and Cara (Lane
        // 2) under Lane.
        assertEquals(filled.toString(), listOf("Greeter", "Bob J.", "Lane", "Ann S.", "Cara L."), filled.filter { it in listOf("Greeter", "Lane", "Ann S.", "Bob J.", "Cara L.") })
    }

    /** 53: tag a shift and highlight it from the Tags tab; the highlight picker shows the shift's highlight. */
    @Test
    fun tagAndHighlightAShift() {
        app.click("Tags")
        waitFor("Tag", "Hi-lite")
        app.click("Tag")
        waitFor("Trainee", "Closer")
        // The check box before "Trainee" is tapped, not the label.
        tap(control("Trainee"))
        app.click("Save")
        assertEquals("t1", until("S1") { it.getJSONArray("shiftTags").length() == 1 }.getJSONArray("shiftTags").getJSONObject(0).getString("id"))
        app.click("Hi-lite")
        waitFor("Red", "Floaters")
        tap(control("Red"))
        app.click("Save")
        // Red is stored as the hex code #FF0000.
        until("S1") { it.optString("highlightCode") == "#FF0000" }
        // Lets the save finish before the picker reopens, so the picker shows the stored
        // highlight.
        app.idle(1000)
        app.click("Hi-lite")
        waitFor("Red", "Floaters")
        // Selected is read from the control's semantics, not from how it looks.
        assertTrue(control("Red").config[SemanticsProperties.Selected])
        assertFalse(control("Floaters").config[SemanticsProperties.Selected])
    }

    /** 54: edit a shift from its details: another task for its first segment. */
    @Test
    fun editAShift() {
        app.click("Shifts")
        app.click("Bagger")
        waitFor("Edit shift")
        app.click("Edit shift")
        // The control before "Bagger" on the edit screen opens the task picker.
        tap(control("Bagger"))
        waitFor("Pick a task", "Stocker")
        app.click("Stocker")
        tap(nodes().last { text(it) == "Save" }) // the task picker's
        app.click("Save") // the shift's
        assertEquals("Stocker", until("S2") { it.getJSONArray("shiftSegments").getJSONObject(0).optString("taskName") == "Stocker" }
            .getJSONArray("shiftSegments").getJSONObject(0).getString("taskName"))
    }

    /** 55: write a shift's notes on its details. */
    @Test
    fun writeShiftNotes() {
        app.click("Shifts")
        app.click("Bagger")
        waitFor("Notes:")
        // The first node that accepts SetText is the notes field.
        val editor = nodes().first { it.config.getOrNull(SemanticsActions.SetText) != null }
        // Sets the text through semantics, as typing would, without a keyboard.
        editor.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Covers register 4"))
        app.idle()
        app.click("Save")
        until("S2") { it.optString("shiftNotes") == "Covers register 4" }
    }

    /** 57: a partner's profile from their shift row: contact, celebrations and emergency contact from their records. */
    @Test
    fun partnerProfile() {
        app.click("Shifts")
        app.click("Ann S.")
        // the week comes from the scheduling (Logile) stand-in
        waitFor("ann.smith@store.example", "512-555-0199", "Sam Smith", "Spouse", "April 12", "05:00 AM", "Total hours 5.75")
    }

    /** 61: with Grocery chosen beside Front End, a change to a Front End shift leaves Grocery's shift on the list. */
    @Test
    fun aChangeKeepsTheOtherStaffGroupsShifts() {
        app.click("Settings")
        for (row in listOf("16 - Front End", "08 - Grocery")) {
            waitFor(row)
            app.click(row)
        }
        // Leaves the staff-group list with both groups chosen.
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Multiple departments selected")
        shadowOf(app.activity).clickMenuItem(android.R.id.home) // Up reloads the shifts
        waitFor("Eve P.", "Bob J.")
        action("Bob J.", "Start Shift")
        // The toast shows the update completed before the list is checked.
        waitUntil { ShadowToast.showedToast("Shift Updated") }
        app.idle()
        // After the update, Eve's Grocery shift must still be listed beside Front End's.
        assertTrue(app.screen().toString(), "Eve P." in app.screen())
    }

    /** 61: system Back from settings reloads the shifts as Up does, with the staff group just chosen. */
    @Test
    fun backFromSettingsReloadsTheShifts() {
        app.click("Settings")
        for (row in listOf("16 - Front End", "08 - Grocery")) {
            waitFor(row)
            app.click(row)
        }
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Multiple departments selected")
        // The second Back leaves settings without Up, and must reload the list the same way.
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Eve P.", "Bob J.")
    }

    /** 62, 63: the lunch buffer and an activity's count changed in settings; both read back after a reload. */
    @Test
    fun settingsKeptAfterAReload() {
        app.click("Settings")
        waitFor("Lunch buffer", "0 minutes", "Greeter")
        for ((row, value) in listOf("Lunch buffer" to "9", "Greeter" to "3")) {
            app.click(row)
            // Gives the editor time to open before its field is searched.
            app.idle(500)
            // The last node that accepts text is the field the row just opened.
            nodes().last { it.config.getOrNull(SemanticsActions.SetText) != null }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
            app.idle()
            app.click("Save")
            app.idle(500)
        }
        // Back leaves settings; waiting for "Tags" shows the main screen is back.
        app.activity.onBackPressedDispatcher.onBackPressed()
        waitFor("Tags")
        app.click("Settings")
        // Reopened settings must show the saved 9-minute buffer and a Greeter count of 3.
        waitFor("9 minutes", "Greeter", "3", "Activities")
    }

    /**
     * screenUntil returns the screen's texts once all are shown or when it gives up; the assertion
     * then reports what was on screen.
     */
    private fun waitFor(vararg texts: String) = app.screenUntil { it.containsAll(texts.toList()) }.also {
        assertTrue("${texts.toList()} not in $it", it.containsAll(texts.toList()))
    }

    /**
     * Idles 100 ms between reads so background work can finish between them.
     */
    private fun waitUntil(done: (List<String>) -> Boolean) = app.screenUntil(settle = { app.idle(100) }, done = done)

    /** Long-presses the row showing [row] and picks [action] on its action sheet. */
    private fun action(row: String, action: String) {
        var node = nodes().first { text(it) == row }
        // Climbs from the text node to the nearest ancestor with a long-click action: the row.
        while (node.config.getOrNull(SemanticsActions.OnLongClick) == null) node = node.parent!!
        node.config[SemanticsActions.OnLongClick].action!!.invoke()
        // Gives the action sheet time to open before its entry is looked for.
        app.idle(500)
        waitFor(action)
        app.click(action)
        app.idle(500)
    }

    /** The clickable control before the text [label] among its siblings: its check box, radio button or edit pencil. */
    private fun control(label: String): SemanticsNode {
        val node = nodes().first { text(it) == label }
        val siblings = node.parent!!.children
        // Takes the nearest clickable sibling before the label; this throws if none comes before
        // it.
        return siblings.subList(0, siblings.indexOfFirst { it.id == node.id }).last { it.config.getOrNull(SemanticsActions.OnClick) != null }
    }

    private fun tap(node: SemanticsNode) {
        var clickable = node
        // Climbs to the nearest clickable ancestor, so a text node taps its row or button.
        while (clickable.config.getOrNull(SemanticsActions.OnClick) == null) clickable = clickable.parent!!
        clickable.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle(300)
    }

    private fun nodes(): List<SemanticsNode> {
        val roots = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) roots += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        // Every window is walked, so nodes in dialogs and sheets are found as well as on the main
        // screen.
        app.windows().reversed().forEach(::walk)
        val out = mutableListOf<SemanticsNode>()
        fun add(node: SemanticsNode) {
            out += node
            node.children.forEach(::add)
        }
        // The unmerged tree keeps each text and action on its own node instead of merging them
        // into the clickable parent.
        roots.forEach { add(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }

    /**
     * Joins multi-part text with spaces; null when the node has no text.
     */
    private fun text(node: SemanticsNode) = node.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")

    /** The stand-in's stored shift [id] once [done] holds for it (polled: the app's calls run on real threads). */
    private fun until(id: String, done: (JSONObject) -> Boolean): JSONObject {
        // Up to 250 rounds of a 100 ms idle plus a 20 ms sleep, about 30 seconds, before failing
        // with the stored shift and the screen.
        repeat(250) {
            app.idle(100)
            stored(id).takeIf(done)?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("Shift $id never changed as asked: ${stored(id)} ${app.screen()}")
    }

    private fun stored(id: String): JSONObject {
        // Reads shifts back for location 0042, staff group 16 and today only, so only Front End
        // shifts can be looked up here.
        val shifts = JSONObject(URL("${app.backend.url()}/services/apexrest/msm/v2/shifts/location/0042?staffGroups=16&date=$today").readText())
            .getJSONArray("shifts")
        return (0 until shifts.length()).map { shifts.getJSONObject(it) }.first { it.getString("uniqueShiftId") == id }
    }

    /**
     * Sends an empty JSON object as the body and returns the HTTP status code.
     */
    private fun put(path: String): Int = (URL(app.backend.url() + path).openConnection() as HttpURLConnection).run {
        requestMethod = "PUT"
        doOutput = true
        outputStream.use { it.write("{}".toByteArray()) }
        responseCode
    }
}
