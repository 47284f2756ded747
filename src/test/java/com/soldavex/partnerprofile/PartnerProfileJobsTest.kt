/*
 * Runs the partner profile screens end to end through StartedApp, with @After closing each test's
 * app. Each test builds its own seed from the partnerprofile-seed.json resource, changing entries
 * where a case needs it. Tests move between screens by clicking text or the Profile tab's view,
 * poll with screenUntil until an expected line shows, and assert on the screen's text lines. The
 * paycheck and time-off test starts from failing responses and swaps in the real ones by PUT on
 * the running backend before Try Again. The other tests check the About screens, the OnePass reset
 * intent and dark mode surviving re-creation.
 */
package com.soldavex.partnerprofile

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import com.soldavex.partnernet.AppStartRunner
import com.soldavex.partnernet.StartedApp
import com.soldavex.partnernet.app.HEBMainApplication
import java.net.HttpURLConnection
import java.net.URL
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper.shadowMainLooper
import com.soldavex.partnernet.R as AppR

/**
 * The profile from the app's start (one start: the app starts once a JVM): PP6 paycheck and PP7 time-off balances, each
 * shown on Try Again once the backend has them after a failed load; the time-off tab labels keep within the tabs'
 * 10-character limit (a longer label throws); PP9 the OnePass row's reset page; PP10 the theme choice; PP11 the About menu's app info.
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class PartnerProfileJobsTest {
    private lateinit var app: StartedApp

    @After
    fun stop() = app.close()

    @Test
    fun paycheckAndTimeOffShowOnTryAgainOnceTheBackendHasThem() {
        val seed = JSONObject(javaClass.getResource("partnerprofile-seed.json")!!.readText())
        val apex = seed.getJSONObject("apexrest")
        // remove() returns the seeded bodies, which are kept as strings for the later PUTs. Time
        // off is left with no entry at all.
        val paycheck = apex.remove(PAYCHECK).toString()
        val timeOff = apex.remove(TIME_OFF).toString()
        apex.put(PAYCHECK, JSONObject("""{"errorCode": "UNAVAILABLE", "message": "Payroll is down"}""")) // not a list: the load fails
        app = StartedApp(seed.toString())
        app.screenUntil { "My Tools" in it }
        app.activity.findViewById<View>(AppR.id.navigation_partnerprofile)!!.performClick() // the Profile tab (its label shows when selected)
        app.screenUntil { "Pay & time off" in it }
        app.click("Pay & time off")
        app.screenUntil { "My time off" in it }

        app.click("My paycheck")
        app.screenUntil { "Try Again" in it }
        // Replaces the backend's response for that path while the app runs, so the Try Again that
        // follows loads the real paycheck.
        put(PAYCHECK, paycheck)
        app.click("Try Again")
        val pay = app.screenUntil { "$1084.50" in it }
        // The whole screen is passed as the message, so a failure shows every line.
        assertTrue(pay.toString(), pay.containsAll(listOf("Total gross pay", "$1234.50", "Net Pay", "$1084.50")))
        assertFalse(pay.toString(), "Try Again" in pay)

        // Goes back to the list that holds "My time off".
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screenUntil { "My time off" in it }
        app.click("My time off")
        app.screenUntil { "Try Again" in it }
        put(TIME_OFF, timeOff)
        app.click("Try Again")
        val available = app.screenUntil { "40 hrs" in it }
        assertTrue(available.toString(), available.containsAll(listOf("Available", "Used hours", "Vacation", "40 hrs", "Sick Time", "24 hrs")))
        assertFalse(available.toString(), "Try Again" in available)
        app.click("Used hours")
        val used = app.screenUntil { "0 hrs" in it }
        // Only the lines ending in " hrs" are kept, in screen order, so labels are ignored.
        assertEquals(listOf("8 hrs", "0 hrs", "8 hrs"), used.filter { it.endsWith(" hrs") })
    }

    /** PP11: the profile's About menu: the version and details show the app's version; the release notes its changelog. */
    @Test
    fun aboutShowsTheVersionAndReleaseNotes() {
        app = StartedApp(javaClass.getResource("partnerprofile-seed.json")!!.readText())
        app.screenUntil { "My Tools" in it }
        app.activity.findViewById<View>(AppR.id.navigation_partnerprofile)!!.performClick()
        app.screenUntil { "Pay & time off" in it }
        // The menu item's id comes from the module's own R rather than AppR.
        shadowOf(app.activity).clickMenuItem(R.id.menuitem_partnerprofile_about)
        app.screenUntil { "Release notes" in it }
        app.click("Version and details")
        // A containment check, since the version is part of a longer line.
        val version = app.screenUntil { it.any { line -> "26.11.1" in line } }
        assertTrue(version.toString(), version.any { "26.11.1" in it })
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screenUntil { "Release notes" in it }
        app.click("Release notes")
        val notes = app.screenUntil { it.any { line -> "26.11.1 (10891)" in line } }
        assertTrue(notes.toString(), notes.any { "26.11.1 (10891)" in it })
    }

    /** PP9: the OnePass row opens the front door's password-reset page from app settings when the OnePass site can't be reached. */
    @Test
    fun onePassRowOpensTheResetPage() {
        val seed = JSONObject(javaClass.getResource("partnerprofile-seed.json")!!.readText())
        // An expiration date already in the past is what makes the row read "OnePass password
        // expired".
        seed.getJSONArray("User").getJSONObject(0).put("Onepass_Password_Expiration__c", "2020-01-10T00:00:00.000+0000")
        seed.getJSONObject("apexrest").getJSONObject("/services/apexrest/pnet/v1/app-settings")
            .getJSONObject("Partnernet Mobile App").put("PasswordReset_Url", "https://reset.example/onepass")
        app = StartedApp(seed.toString())
        app.screenUntil { "My Tools" in it }
        app.activity.findViewById<View>(AppR.id.navigation_partnerprofile)!!.performClick()
        app.screenUntil { "OnePass password expired" in it }
        app.click("OnePass password expired")
        var opened: Intent? = null
        // Pulls started intents until none is left and keeps the first ACTION_VIEW; earlier
        // intents that are not ACTION_VIEW are consumed along the way.
        app.screenUntil { opened = generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }
        assertTrue(opened?.dataString, opened!!.dataString!!.contains("secur/frontdoor.jsp") && "reset.example" in opened!!.dataString!!)
    }

    /** PP10: Settings → Theme → Dark Mode stays once the activity is re-created (night mode YES, not the mode loaded at start). */
    @Test
    fun darkModeStaysAfterTheActivityIsRecreated() {
        app = StartedApp(javaClass.getResource("partnerprofile-seed.json")!!.readText())
        try {
            app.screenUntil { "My Tools" in it }
            app.activity.findViewById<View>(AppR.id.navigation_partnerprofile)!!.performClick()
            app.screenUntil { "Settings" in it }
            app.click("Settings")
            app.screenUntil { "Theme" in it }
            app.click("Theme")
            app.screenUntil { "Dark Mode" in it }
            val before = app.activity
            // The first child of compose_view is taken as the Compose root, and its unmerged nodes
            // are listed in tree order.
            val nodes = (before.findViewById<ViewGroup>(R.id.compose_view)!!.getChildAt(0) as ViewRootForTest).semanticsOwner.getAllSemanticsNodes(false)
            // Searching from the "Dark Mode" label onwards, the first node with an OnClick action
            // is taken.
            nodes.drop(nodes.indexOfFirst { it.config.getOrNull(SemanticsProperties.Text)?.joinToString() == "Dark Mode" })
                .first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke() // the label's radio button
            repeat(1000) { if (app.activity === before) shadowMainLooper().runOneTask() } // up to the re-creation, which re-applied the start's mode
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
            app.screenUntil { "Dark Mode" in it }
            // Checked again after the screen settles, so a mode re-applied later would also fail
            // the test.
            assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM) // process-wide: later tests in this JVM start in the default
        }
    }

    /**
     * Replaces a path's response on the running backend. Kotlin's toByteArray writes UTF-8, and
     * any status other than 200 fails the test here.
     */
    private fun put(path: String, body: String) {
        val connection = URL(app.backend.url() + path).openConnection() as HttpURLConnection
        connection.requestMethod = "PUT"
        connection.doOutput = true
        connection.outputStream.use { it.write(body.toByteArray()) }
        assertEquals(200, connection.responseCode)
    }

    companion object {
        /**
         * The same apexrest paths serve as the seed's keys and as the PUT targets.
         */
        private const val PAYCHECK = "/services/apexrest/pnet/paycheck"
        private const val TIME_OFF = "/services/apexrest/pnet/timeoff"
    }
}
