package com.soldavex.myschedule2

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import android.widget.RadioButton
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.core.ui.HEBDatePickerDialog
import com.soldavex.myschedule2.ui.DateAndTimePickerDialog
import com.soldavex.myschedule2.ui.TimeDurationPickerDialog
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.URL
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.time.temporal.TemporalAdjusters
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * myschedule2 jobs (30–44, 46, 47), each from the start: home's tools row "My Schedule" (tool id myschedule2) on
 * ms2-seed.json (the Logile stand-in's week of shifts, a shift posted by another partner, requests of each kind).
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class MySchedule2JobsTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        app = StartedApp(seed())
        app.screenUntil { "My Schedule" in it }
        app.click("My Schedule")
        app.screenUntil { "Produce Stocking" in it }
    }

    @After
    fun stop() = app.close()

    /** 30: the week's shifts; the arrow moves to the next week. */
    @Test
    fun weekOfShifts() {
        assertShown("Stocking", "Produce Stocking", "Multiple shifts", week(0))
        app.activity.findViewById<View>(R.id.imagebutton_scheduledshifts_rightarrow)!!.performClick()
        assertTrue(app.screenUntil { week(1) in it }.toString(), week(1) in app.screen())
    }

    /** 31: a day of two shifts opens that day's shifts. */
    @Test
    fun oneDaysShifts() {
        app.click("Multiple shifts")
        assertEquals(R.id.ms2_fragment_scheduledshifts_day_destination, destination())
        assertShown("Cashier", "Bakery")
    }

    /** 32: posting a shift (the stand-in's Post request), then cancelling the post. */
    @Test
    fun postAndCancelShift() {
        app.click("Post")
        app.screenUntil { "Post shift" in it }
        app.click("OK")
        app.screenUntil { "Shift posted" in it }
        assertStored { it.contains("\"requestType\":\"Post\"") }
        app.click("OK")
        app.screenUntil { "Cancel" in it }
        app.click("Cancel")
        app.screenUntil { "Cancel posted shift" in it }
        app.click("OK")
        app.screenUntil { "Cancel posted shift" !in it && "Cancel" !in it }
        assertStored { !it.contains("\"requestType\":\"Post\"") || it.contains("\"requestStatus\":\"Deleted\"") }
    }

    /** 33: available shifts at other stores; a bid placed (six-day notice, other store) and cancelled. */
    @Test
    fun bidAndCancelBid() {
        app.click("Bids")
        assertShown("Produce Closing", "Jordan Lee")
        app.click("Bid")
        if ("Acknowledge" in app.screenUntil { "Acknowledge" in it || "OK" in it }) app.click("Acknowledge")
        if ("Not your home store" in app.screenUntil { "Not your home store" in it }) app.click("OK")
        app.screenUntil { "Cancel" in it }
        assertStored { it.contains("\"requestType\":\"Bid\"") }
        app.click("Cancel")
        app.screenUntil { "Cancel bid" in it }
        app.click("OK")
        assertTrue(app.screenUntil { "Bid" in it }.toString(), "Bid" in app.screen())
    }

    /** 34: the requests hub, its four tabs, and the add button of a tab (time off: the new request form). */
    @Test
    fun requestsHub() {
        app.click("Requests")
        assertShown("Availability", "Time off", "Benefits", "Punches")
        app.click("Time off")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        assertEquals(R.id.ms2_fragment_new_timeoffrequests_destination, destination())
    }

    /** 35: a request's details. */
    @Test
    fun requestDetails() {
        tab("Time off")
        app.screenUntil { pageTexts().any { s -> s.contains("12/23/") } }
        clickInPage(pageTexts().first { it.contains("12/23/") })
        assertEquals(R.id.ms2_fragment_request_details_destination, destination())
        assertShown("Holiday travel")
    }

    /** 36: availability-change requests listed; one deleted (gone from the stand-in). */
    @Test
    fun availabilityRequestDeleted() {
        tab("Availability")
        assertInPage("Pending")
        clickInPage("Delete")
        app.screenUntil { "Delete request" in it }
        app.click("Yes")
        app.screenUntil { "Delete request" !in it }
        assertStored { !it.contains("\"requestId\":5004") }
    }

    /** 37: a permanent availability change from a week, with a reason; no day set refused, then Monday set and submitted (the stand-in's new request). */
    @Test
    fun availabilityChangeRequested() {
        tab("Availability")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        assertShown("Permanent change", "Temporary change", "Select dates")
        app.click("Permanent change")
        app.click("Select dates")
        app.screenUntil { radios().isNotEmpty() }
        val radio = radios().first()
        radio.performClick()
        app.idle()
        app.screenUntil { "Reason" in it }
        app.activity.findViewById<View>(R.id.availability_reason_code_layout)!!.performClick()
        app.idle()
        radioFor(app.screenUntil { "School schedule" in it }.let { "School schedule" }).performClick()
        app.click("Submit")
        app.screenUntil { "School schedule" in it && "Submit" in it }
        app.click("Start with open availability")
        app.click("Submit")
        assertShown("No availability set")
        app.click("Cancel")
        app.activity.findViewById<RecyclerView>(R.id.availabile_dates_recycler_view)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.totally_available_switch)!!.performClick()
        app.click("Submit")
        app.screenUntil { "Permanent change" !in it }
        assertStored { Regex("\"requestTypeId\":2,[^\\]]*\"timeRanges\":\\[\\{\"dayNum\":0,[^{]*\\}\\]").containsMatchIn(it) }
    }

    /** 38: time-off requests listed; one cancelled in the stand-in. */
    @Test
    fun timeOffRequestCancelled() {
        tab("Time off")
        clickInPage("Cancel")
        app.screenUntil { "Cancel request" in it }
        app.click("Delete")
        app.screenUntil { "Cancel request" !in it }
        assertStored { !Regex("\"requestId\":5002,[^}]*\"requestStatus\":\"Pending\"").containsMatchIn(it) }
    }

    /** 39: a time-off request on a day already requested: the overlap named with its date, submitted anyway, listed; an hours-only one from 6 PM keeps its midnight finish. */
    @Test
    fun timeOffRequested() {
        tab("Time off")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        app.click("From")
        val day = LocalDate.parse("2026-12-23").plusWeeks(weeks)
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply {
            updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        val overlap = "This request overlaps with another request on " + day.format(DateTimeFormatter.ofPattern("MM/dd/yy"))
        assertTrue(app.screenUntil { it.any { s -> s.startsWith(overlap) } }.toString(), app.screen().any { it.startsWith(overlap) })
        app.activity.findViewById<View>(R.id.reasonCodeLayout)!!.performClick()
        app.idle()
        radioFor(app.screenUntil { "Appointment" in it }.let { "Appointment" }).performClick()
        app.click("Submit")
        app.screenUntil { "Appointment" in it && "From" in it }
        app.click("Submit")
        app.screenUntil { "Overlapping request" in it }
        app.click("Submit")
        app.screenUntil { "Overlapping request" !in it && "From" !in it }
        assertStored { it.contains("\"reasonCodeName\":\"Appointment\"") }
        assertInPage("On " + day.format(DateTimeFormatter.ofPattern("MM/dd/yy")), "12:00 AM - 11:59 PM")
        // hours only, 6 PM to midnight: the finish stays midnight (not start plus 15 minutes)
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        app.activity.findViewById<View>(R.id.all_day_switch)!!.performClick()
        app.activity.findViewById<View>(R.id.toDateLayout)!!.performClick()
        app.idle()
        for (hour in listOf(18, 0)) (ShadowDialog.getLatestDialog() as TimePickerDialog).apply {
            updateTime(hour, 0)
            getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            app.idle()
        }
        assertEquals("6:00 PM - 12:00 AM", app.activity.findViewById<TextView>(R.id.toDateText)!!.text.toString())
        assertEquals("6h", app.activity.findViewById<TextView>(R.id.totalAmountText)!!.text.toString())
    }

    /** 40: benefit requests listed. */
    @Test
    fun benefitRequests() {
        tab("Benefits")
        assertInPage("Vacation", "Pending")
    }

    /** 41: punch requests listed. */
    @Test
    fun punchRequests() {
        tab("Punches")
        assertInPage("Pending", "Approved")
    }

    /** 42: a punch request's summary (its store, its four punch rows, the start shift's day and time). */
    @Test
    fun timecardRequestSummary() {
        tab("Punches")
        clickInPage("Pending")
        assertEquals(R.id.ms2_fragment_timecard_edit_summary_destination, destination())
        assertShown("Location", "(00042) San Marcos Main St", "Punches", "Start shift", "Start lunch", "End lunch", "End shift",
            LocalDate.parse("2026-12-11").plusWeeks(weeks).format(mmddyy), "7:00 AM")
        assertTrue(app.screen().toString(), "Entitlement request" !in app.screen())
    }

    /** 42: a punch request's summary opened while the Logile stand-in answers the store list with an error: the error is shown (the app does not crash). */
    @Test
    fun timecardRequestSummaryLocationFails() {
        tab("Punches")
        assertInPage("Pending")
        SharedPrefsUtil(app.activity).save(DebugToolPreferences.LOGILE_BASE_URL_OVERRIDE, app.backend.url() + "/gone") // Logile's calls now answer 404
        clickInPage("Pending")
        assertShown("Something went wrong")
    }

    /** 42: Edit on a pending punch request opens with its store; a changed time and comment, kept over the reason list, are stored with the chosen reason under its id, whose Edit opens again. */
    @Test
    fun punchRequestEdited() {
        tab("Punches")
        clickInPage("Edit")
        assertShown("(00042) San Marcos Main St")
        punch(R.id.start_shift_layout, 8)
        app.activity.findViewById<EditText>(R.id.comment_edit_text)!!.setText("Badge failed twice")
        choose(R.id.punch_reason_code_layout, "Forgot to punch")
        submit()
        assertStored { Regex("\"requestId\":5006,[^\\]]*\"reasonCodeId\":41,\"freeTextReason\":\"Badge failed twice\"[^\\]]*T08:00:00").containsMatchIn(it) }
        assertInPage("Pending")
        clickInPage("Edit")
        assertShown("(00042) San Marcos Main St")
    }

    /** 43: a benefit request (type, reason, three days, hours of one) over a day already requested: the overlap named, submitted anyway, stored and listed; its Edit shows its reason and resubmits it. */
    @Test
    fun benefitRequested() {
        tab("Benefits")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        choose(R.id.entitlement_type_layout, "Vacation")
        choose(R.id.benefit_reason_code_layout, "Appointment")
        val start = LocalDate.parse("2026-12-29").plusWeeks(weeks)
        pickBenefitDates(start)
        assertShown("This request overlaps with another request on " + start.plusDays(1).format(mmddyy), "Tuesday", "Wednesday", "Thursday")
        app.activity.findViewById<RecyclerView>(R.id.request_dates_recycler_view)!!.findViewHolderForAdapterPosition(0)!!
            .itemView.findViewById<View>(R.id.hoursAndMinutesLayout)!!.performClick()
        app.idle()
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java) // as a scroll of the wheel sets it
            .apply { isAccessible = true }.invoke(dialog<TimeDurationPickerDialog>().binding.hourPicker, 8, true)
        app.click("OK")
        assertShown("8 hours 0 minutes")
        submit()
        app.screenUntil { "Overlapping request" in it }
        app.click("Submit")
        assertInPage("${start.format(mmddyy)} - ${start.plusDays(2).format(mmddyy)}")
        assertStored { it.contains("\"startDate\":\"$start\",\"endDate\":\"${start.plusDays(2)}\",\"isClearData\":false,\"reasonCodeId\":32,") && it.contains("\"durationMin\":480") && it.split("\"payTypeName\":\"Vacation\"").size == 3 }
        views(page()).filter { it is TextView && it.isShown && it.text.toString() == "Edit" }[1].performClick() // latest start first: 5005, then this one
        app.idle()
        assertShown("Appointment")
        app.activity.findViewById<EditText>(R.id.notes_edit_text)!!.setText("Edited")
        submit()
        app.screenUntil { "Overlapping request" in it }
        app.click("Submit")
        assertStored { it.contains("\"reasonCodeId\":32,\"freeTextReason\":\"Edited\"") }
    }

    /** 43: the activity recreated (a rotation) while the form's date picker, then its duration picker, is open: the restored picker closes, and new picks reach the form. */
    @Test
    fun benefitPickersRecreated() {
        tab("Benefits")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        choose(R.id.entitlement_type_layout, "Vacation")
        app.screenUntil { app.activity.findViewById<View>(R.id.entitlement_start_date_layout)?.isShown == true }
        app.activity.findViewById<View>(R.id.entitlement_start_date_layout)!!.performClick()
        recreate()
        val start = LocalDate.parse("2026-12-29").plusWeeks(weeks)
        pickBenefitDates(start)
        assertShown("Vacation", "Tuesday", "Wednesday", "Thursday")
        val hours = { app.activity.findViewById<RecyclerView>(R.id.request_dates_recycler_view)!!.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.hoursAndMinutesLayout)!! }
        hours().performClick()
        recreate()
        hours().performClick()
        app.idle()
        NumberPicker::class.java.getDeclaredMethod("setValueInternal", Int::class.java, Boolean::class.java)
            .apply { isAccessible = true }.invoke(dialog<TimeDurationPickerDialog>().binding.hourPicker, 8, true)
        app.click("OK")
        assertShown("8 hours 0 minutes")
    }

    /** 44: a missed punch at a chosen store and department, its chosen reason shown; times out of order refused, then sent, stored and listed; system Back on the form first returns to the hub. */
    @Test
    fun missedPunchRequested() {
        tab("Punches")
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.idle()
        assertEquals(R.id.ms2_fragment_requests_destination, destination())
        app.activity.findViewById<View>(R.id.request_floating_action_button)!!.performClick()
        app.idle()
        choose(R.id.department_location, "(00042) San Marcos Main St")
        choose(R.id.department_staff_group, "Grocery")
        choose(R.id.punch_reason_code_layout, "Forgot to punch")
        assertEquals("Forgot to punch", app.activity.findViewById<TextView>(R.id.punch_reason_code_tap_to_edit_text)!!.text.toString())
        punch(R.id.start_shift_layout, 7)
        punch(R.id.end_shift_layout, 6)
        app.activity.findViewById<EditText>(R.id.comment_edit_text)!!.setText("Missed the clock")
        app.click("Submit")
        assertShown(app.activity.getString(R.string.ms2_ms_timecard_edit_invalid_times_message))
        app.click("OK")
        punch(R.id.end_shift_layout, 15)
        submit()
        assertInPage(LocalDate.now(ZoneId.of("America/Chicago")).format(mmddyy))
        assertStored { Regex("\"reasonCodeId\":41,\"freeTextReason\":\"Missed the clock\",\"punchDetails\":\\[\\{\"punchType\":1,[^\\]]*T07:00:00[^\\]]*\"orgId\":177[^\\]]*T15:00:00").containsMatchIn(it) }
    }

    /** 46: the work-week preferences shown, a change saved (stand-in's record) and shown. */
    @Test
    fun workWeekPreferencesSaved() {
        app.click("Settings")
        app.screenUntil { "Work week preferences" in it }
        app.click("Work week preferences")
        assertShown("20-32 hours")
        clickAfter("20-32 hours")
        app.screenUntil { "Maximum hours" in it }
        val fields = nodes { it.config.getOrNull(SemanticsActions.SetText) != null }
        fields[0].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("24"))
        fields[1].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("36"))
        app.idle()
        app.click("Save")
        assertShown("24-36 hours")
        val stored = URL(app.backend.url() + "/services/apexrest/scheduling/preference/userId/654321").readText()
        assertTrue(stored, "\"Max_Hours_Preference__c\":36" in stored && "\"Min_Hours_Preference__c\":24" in stored)
    }

    /** 47: stores near home that take partners from other stores (their networking answer late); one opted into (the stand-in's netWORKing request). */
    @Test
    fun shiftsAtOtherStores() {
        app.backend.answerLate("/elmws/schedulingapi/getGigOrgs", 2000) // the store list comes first
        app.click("Settings")
        app.screenUntil { "Shifts in other locations" in it }
        app.click("Shifts in other locations")
        assertShown("Riverside #107", "900 River Rd, New Braunfels, TX 78130")
        clickAfter("Riverside #107")
        assertShown("REMOVE")
        assertStored { it.contains("\"requestTypeId\":22") }
    }

    private val weeks = ChronoUnit.WEEKS.between(LocalDate.of(2026, 12, 14), LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)))

    /** The seed, written for the week of Monday 2026-12-14, with its dates moved to this week. */
    private fun seed(): String = Regex("\\d{4}-\\d{2}-\\d{2}").replace(javaClass.getResource("ms2-seed.json")!!.readText()) {
        LocalDate.parse(it.value).plusWeeks(weeks).toString()
    }

    /** The shown week's label ("Dec 14 - Dec 20"), [plus] weeks from this one. */
    private fun week(plus: Long): String {
        val monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(plus)
        val f = DateTimeFormatter.ofPattern("MMM d", Locale.US)
        return "${monday.format(f)} - ${monday.plusDays(6).format(f)}"
    }

    private fun tab(name: String) {
        app.click("Requests")
        app.screenUntil { name in it }
        app.click(name)
        app.idle()
    }

    /** The shown request tab's page (the pager keeps its other pages laid out beside it). */
    private fun page(): View {
        val host = app.activity.supportFragmentManager.findFragmentById(com.soldavex.partnernet.R.id.nav_host_container)!!
        val requests = host.childFragmentManager.primaryNavigationFragment!!
        val pager = requests.requireView().findViewById<androidx.viewpager.widget.ViewPager>(R.id.fragment_view_pager)!!
        return requests.childFragmentManager.findFragmentByTag("android:switcher:${pager.id}:${pager.currentItem}")!!.requireView()
    }

    private fun pageTexts() = views(page()).filterIsInstance<TextView>().filter { it.isShown && it.text.isNotBlank() }.map { it.text.toString() }

    /** Waits for the shown request tab to read [texts]. */
    private fun assertInPage(vararg texts: String) {
        app.screenUntil { runCatching { pageTexts().containsAll(texts.toList()) }.getOrDefault(false) } // the hub may not be back yet
        assertTrue(pageTexts().toString(), pageTexts().containsAll(texts.toList()))
    }

    /** Clicks the view reading [text] in the shown request tab (or its nearest clickable parent). */
    private fun clickInPage(text: String) {
        app.screenUntil { text in pageTexts() }
        var v: View = views(page()).first { it is TextView && it.isShown && it.text.toString() == text }
        while (!v.isClickable && v.parent is View) v = v.parent as View
        v.performClick()
        app.idle()
    }

    private fun assertShown(vararg texts: String) {
        val screen = app.screenUntil { it.containsAll(texts.toList()) }
        assertTrue(screen.toString(), screen.containsAll(texts.toList()))
    }

    private fun destination() = app.activity.findNavController(com.soldavex.partnernet.R.id.nav_host_container).currentDestination?.id

    /** The signed-in partner's requests as the Logile stand-in holds them. */
    private fun requests() = URL(app.backend.url() + "/elmws/schedulingapi/getEmployeeRequests?eid=654321").readText()

    /** Waits for the stand-in's requests to pass [check] (the app sends them on its own threads). */
    private fun assertStored(check: (String) -> Boolean) {
        var stored = requests()
        app.screenUntil { stored = requests(); check(stored) }
        assertTrue(stored, check(stored))
    }

    private val mmddyy = DateTimeFormatter.ofPattern("MM/dd/yy")

    /** The shown dialog of type [T] (the form's pickers). */
    private inline fun <reified T> dialog(): T = app.activity.supportFragmentManager.fragments.filterIsInstance<T>().last()

    /** Picks the benefit form's start date [start] and end date two days later, each in its date picker. */
    private fun pickBenefitDates(start: LocalDate) {
        for ((layout, day) in listOf(R.id.entitlement_start_date_layout to start, R.id.entitlement_end_date_layout to start.plusDays(2))) {
            app.screenUntil { app.activity.findViewById<View>(layout)?.isShown == true }
            app.activity.findViewById<View>(layout)!!.performClick()
            app.idle()
            dialog<HEBDatePickerDialog>().binding.datePicker.updateDate(day.year, day.monthValue - 1, day.dayOfMonth)
            app.idle()
        }
    }

    /** Opens the form's list behind [layout], chooses [entry] (a row's radio button) and submits the choice. */
    private fun choose(layout: Int, entry: String) {
        app.activity.findViewById<View>(layout)!!.performClick()
        app.screenUntil { entry in it }
        val label = app.windows().flatMap(::views).first { it is TextView && it.isShown && it.text.toString() == entry }
        (label as? RadioButton ?: views(label.parent as View).filterIsInstance<RadioButton>().first()).performClick()
        app.click("Submit")
        app.idle()
    }

    /** Sets the punch behind [layout] to today at [hour]:00 (the picker's date step, then its time). */
    private fun punch(layout: Int, hour: Int) {
        app.activity.findViewById<View>(layout)!!.performClick()
        app.idle()
        app.click("OK")
        dialog<DateAndTimePickerDialog>().binding.timePicker.apply { this.hour = hour; minute = 0 }
        app.click("OK")
    }

    /** Recreates the activity as a rotation does (its fragments restored from their saved state); no picker is left open. */
    private fun recreate() {
        app.idle()
        app.home.recreate()
        app.idle()
        assertTrue(app.activity.supportFragmentManager.fragments.toString(),
            app.activity.supportFragmentManager.fragments.none { it is HEBDatePickerDialog || it is TimeDurationPickerDialog })
    }

    /** Submits the timecard form (its button enabled) and certifies the times. */
    private fun submit() {
        assertTrue(app.activity.findViewById<View>(R.id.button_newtimecardedit_submit)!!.isEnabled)
        app.click("Submit")
        app.screenUntil { "Yes" in it }
        app.click("Yes")
    }

    private fun views(view: View = app.windows().last()): List<View> =
        listOf(view) + if (view is ViewGroup && view.isShown) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun radios() = app.windows().flatMap(::views).filterIsInstance<RadioButton>().filter { it.isShown }

    /** The radio button of the list row reading [text]. */
    private fun radioFor(text: String): RadioButton {
        val label = app.windows().flatMap(::views).first { it is TextView && it !is RadioButton && it.text.toString() == text && it.isShown }
        return views(label.parent as View).filterIsInstance<RadioButton>().first()
    }

    /** Compose nodes of the shown windows, in order, that [match]. */
    private fun nodes(match: (SemanticsNode) -> Boolean): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { if (match(node)) out += node; node.children.forEach(::walk) }
        fun roots(view: View) {
            if (view is ViewRootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) roots(view.getChildAt(i))
        }
        app.windows().forEach(::roots)
        return out
    }

    /** Clicks the first clickable Compose node after the one reading [text] (an icon with no text of its own). */
    private fun clickAfter(text: String) {
        var seen = false
        val target = nodes {
            if (it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == text) seen = true
            seen && it.config.getOrNull(SemanticsActions.OnClick) != null
        }.first()
        target.config[SemanticsActions.OnClick].action!!.invoke()
        app.idle()
    }
}
