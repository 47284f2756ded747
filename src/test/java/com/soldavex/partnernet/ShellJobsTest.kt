/*
 * Drives the app shell on shell-seed.json (other seeds for cold starts), reading screen text
 * through StartedApp and checking backend records over HTTP. The app starts lazily on the first
 * read of app. A test that needs a different launch intent assigns started before touching app,
 * and stop() closes whichever one exists. Waits go through until, which advances the looper clock
 * 50 ms between screen reads. Backend state is changed with POST and DELETE requests and read back
 * with SOQL queries.
 */
package com.soldavex.partnernet

import android.app.Activity
import android.app.Dialog
import android.app.KeyguardManager
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.biometric.BiometricPrompt
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.canhub.cropper.CropImage
import com.soldavex.core.app.pushnotifications.receivers.PushNotificationActionReceiver
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.partnernet.base.activity.HEBBioAuthActivity
import com.soldavex.partnernet.features.profilepicture.models.ProfilePictureViewModel
import com.soldavex.partnernet.features.tools.models.ToolsFragmentViewModel
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** App shell jobs from the start (shell-seed.json: the user's OnePass expired, two favourites, two notifications). */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class ShellJobsTest {
    /**
     * Stays null until some code needs the app. stop() closes it only if it was set, so a test
     * that never touched app closes nothing.
     */
    private var started: StartedApp? = null
    /** The app from its launcher on shell-seed.json, started at first use (a test that starts it otherwise sets [started]). */
    private val app get() = started ?: StartedApp(javaClass.getResource("shell-seed.json")!!.readText()).also { started = it }
    private val context get() = RuntimeEnvironment.getApplication()
    /**
     * Read fresh on each use. Tests check that no line of the screen equals this generic error
     * title.
     */
    private val errorTitle get() = context.getString(com.soldavex.core.R.string.error_dialog_generic_exception_title)

    @After
    fun stop() { started?.close() }

    /** The screen until [done] holds, moving the looper clock so that layout passes (and Compose measuring) run. */
    private fun until(done: (List<String>) -> Boolean) = app.screenUntil({ app.idle(50) }, done)

    /** Selects a tab as the tab row's click does (ToolsTabs calls onTabSelected with the tab's position). */
    private fun selectTab(name: String) {
        // The provider is scoped to the shown fragment, so it returns the view model instance that
        // fragment already uses.
        val viewModel = ViewModelProvider(fragment())[ToolsFragmentViewModel::class.java]
        // The tab's position is its index in tabNames. A name with no match gives -1, which is
        // passed on as is.
        viewModel.onTabSelected(viewModel.tabNames.value!!.indexOfFirst { it.name == name })
        app.idle(50)
    }

    private val navController get() = app.activity.findNavController(R.id.nav_host_container)

    /**
     * The fragment the nav host currently shows, that is, the primary navigation fragment of the
     * host's child manager. Throws if either one is absent.
     */
    private fun fragment(): Fragment = app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!

    /**
     * URL-encodes the SOQL, GETs the query endpoint, and returns only the first record. Throws if
     * the result has no records.
     */
    private fun query(soql: String): JSONObject = JSONObject(URL(app.backend.url() + "/services/data/v42.0/query?q=" + URLEncoder.encode(soql, "UTF-8")).readText()).getJSONArray("records").getJSONObject(0)

    /** SH-11 (and the start): the tools load once with no error dialog; a category tab; a pull to refresh reads the list again. (The tab row is Compose that this host does not lay out again after the list loads, so tabs are chosen as its click does.) */
    @Test
    fun homeLoadsToolsWithoutErrorThenTabsAndRefresh() {
        var screen = until { it.containsAll(listOf("Payroll", "Benefits")) }
        // Filtering to the three names keeps their order on screen, so the first tab shows exactly
        // the two favourites, Payroll before Benefits.
        assertEquals(listOf("Payroll", "Benefits"), screen.filter { it in listOf("Payroll", "Benefits", "Wiki") }) // Favorites first
        assertFalse(screen.toString(), errorTitle in screen)
        selectTab("HR")
        // Waits until the HR tab's list has replaced the previous one: neither Wiki nor Payroll
        // may still show.
        screen = until { "Wiki" !in it && "Payroll" !in it }
        assertTrue(screen.toString(), "Benefits" in screen && "Payroll" !in screen)
        // Posts a tools list holding one HR Portal tool to the backend. The 200 confirms the write
        // before the refresh reads the list again.
        val post = URL(app.backend.url() + "/services/apexrest/mobile/api/v2/tools/").openConnection() as HttpURLConnection
        post.requestMethod = "POST"; post.doOutput = true
        post.outputStream.write("""[{"id": "hr", "display_name": "HR Portal", "tool_type": "External", "url": "https://tools.example/hr", "category": "HR", "salesforce_id": "a05", "favorite_sequence_number": null, "show_web_navigation": false}]""".toByteArray())
        assertEquals(200, post.responseCode)
        (fragment() as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        assertTrue(until { "HR Portal" in it }.toString(), "HR Portal" in app.screen())
    }

    /** SH-3: back within the unlock window (no prompt), the loading dialog shown on resume goes away. */
    @Test
    fun resumeWithinUnlockWindowDismissesLoading() {
        until { "Payroll" in it }
        // the start's unlock: the biometric prompt succeeds (its callback as BiometricPrompt calls it)
        val authenticator = HEBBioAuthActivity::class.java.getDeclaredField("authenticator").apply { isAccessible = true }.get(app.activity)
        val callback = authenticator.javaClass.getDeclaredField("authCallback").apply { isAccessible = true }.get(authenticator) as BiometricPrompt.AuthenticationCallback
        // The result is built through its first declared constructor, made accessible, with a null
        // crypto object and the biometric result type.
        callback.onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult::class.java.declaredConstructors.first().apply { isAccessible = true }.newInstance(null, BiometricPrompt.AUTHENTICATION_RESULT_TYPE_BIOMETRIC) as BiometricPrompt.AuthenticationResult)
        // Reports the device as secure before the resume cycles below.
        shadowOf(context.getSystemService(android.content.Context.KEYGUARD_SERVICE) as KeyguardManager).setIsDeviceSecure(true)
        app.idle()
        app.home.pause().resume()
        // Read right after the resume, so this is the dialog that resume showed. The same dialog
        // object is watched through both rounds.
        val loading: Dialog = ShadowDialog.getLatestDialog()
        until { !loading.isShowing }
        assertFalse(loading.isShowing)
        // back while an auth error's dialog still waits: the loading dialog goes, the security view still covers the content
        callback.onAuthenticationError(BiometricPrompt.ERROR_LOCKOUT, "Too many attempts")
        app.idle()
        app.home.pause().resume()
        until { !loading.isShowing }
        assertFalse(loading.isShowing)
        assertEquals(android.view.View.VISIBLE, app.activity.binding.appSecurityView.root.visibility)
    }

    /** SH-7: the drawer's Release Notes show the changelog; About shows the app's version. */
    @Test
    fun drawerReleaseNotesAndAbout() {
        until { "Payroll" in it }
        // Runs the drawer item as its tap would, without opening the drawer.
        app.activity.binding.navigationViewHome.menu.performIdentifierAction(R.id.menuitem_home_releasenotes, 0)
        assertTrue(until { s -> s.any { "26.11.1" in it } }.toString(), app.screen().any { it.startsWith("Release Notes") })
        // Back leaves the release notes, so the About item starts from home.
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.activity.binding.navigationViewHome.menu.performIdentifierAction(R.id.menuitem_home_app_information, 0)
        // About shows a label followed by a colon and the app's version.
        assertTrue(until { s -> s.any { it.endsWith(": 26.11.1") } }.toString(), app.screen().any { it.endsWith(": 26.11.1") })
    }

    /** SH-10: tapping a push notification opens the app on Notifications and records it opened; the history still reads. */
    @Test
    fun pushTapRecordsOpened() {
        until { "Payroll" in it }
        // Sends the tap's broadcast to the receiver with a notification's composite key and
        // number.
        context.sendBroadcast(Intent(context, PushNotificationActionReceiver::class.java)
            .putExtra("compositeKey", "N-0001-005000000000001AAA").putExtra("notificationNumber", "1"))
        var launch: Intent? = null
        // The receiver starts an activity. The wait repeats until an intent has been started, then
        // that intent goes to the running home activity as a new intent.
        until { launch = shadowOf(context).nextStartedActivity; launch != null }
        app.home.newIntent(launch!!)
        val key = "N-0001-005000000000001AAA"
        // Opened is written to the backend over the network, so the test polls the record. The
        // comparison needs a JSON boolean true.
        until { query("SELECT Opened__c FROM User_Notification__c WHERE Composite_Key__c = '$key'").get("Opened__c") == true }
        assertEquals(true, query("SELECT Opened__c FROM User_Notification__c WHERE Composite_Key__c = '$key'").get("Opened__c"))
        assertEquals(R.id.navigation_notification_feed_tab, app.activity.binding.bottomnavigationviewHome.selectedItemId)
        // Half a second more of looper time lets the history reload. Neither the error title nor
        // an "Expected a boolean" message may appear in any line.
        app.idle(500)
        assertFalse(app.screen().toString(), app.screen().any { errorTitle in it || "Expected a boolean" in it })
    }

    /** SH-13: a favourite unstarred leaves the Favorites tab, also after switching tabs. */
    @Test
    fun unstarredToolLeavesFavorites() {
        until { it.containsAll(listOf("Payroll", "Benefits")) }
        selectTab("All")
        until { "Wiki" in it }
        // The holder at adapter position 1 must already be bound; the !! throws if it is not. The
        // star is its favourite toggle.
        val star = app.activity.findViewById<android.view.View>(R.id.tools_recycler_view).let { list ->
            (list as androidx.recyclerview.widget.RecyclerView).findViewHolderForAdapterPosition(1)!!.itemView.findViewById<android.widget.CompoundButton>(R.id.action_favorites_image)!!
        }
        assertTrue(star.isChecked) // Benefits, Payroll, Wiki by name: Payroll is the second
        star.performClick()
        // Polls the backend's tool list until its first entry has no favourite sequence number,
        // which shows the unstar reached the server.
        until { org.json.JSONArray(URL(app.backend.url() + "/services/apexrest/mobile/api/v2/tools/").readText()).getJSONObject(0).isNull("favorite_sequence_number") }
        // Switching tabs after the write shows that the Favorites list is rebuilt from the new
        // state rather than kept from before.
        selectTab("Favorites")
        val screen = until { "Payroll" !in it }
        assertTrue(screen.toString(), "Benefits" in screen && "Payroll" !in screen)
    }

    /** SH-14 and SH-15: back from Debug Tools the photo reminder shows (counted once); Upload opens the picture screen, whose upload changes the photo, and a failed upload says so. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // real decoding: legacy graphics has no ImageDecoder.nCreate(FileDescriptor, long, ...) of SDK 34+, so a file's decoder is null
    fun photoReminderThenUpload() {
        until { "Payroll" in it }
        val prefs = SharedPrefsUtil(context)
        // Enables the reminder through the debug preferences and saves a total-times value before
        // the trip through Debug Tools.
        DebugToolPreferences(context, prefs).setLocalDevProfileImageReminderEnabled(true)
        prefs.save("image_modal_reminder_total_times", "3")
        // Going to Debug Tools and back returns to home, where the reminder must then show.
        navController.navigate(R.id.fragment_debug_tools_destination)
        app.idle()
        app.activity.onBackPressedDispatcher.onBackPressed()
        val reminder = context.getString(com.soldavex.core.R.string.remind_me_later_message)
        assertTrue(until { reminder in it }.toString(), reminder in app.screen())
        // The counter under this key reads 1 after the one showing; 0 is the default when it is
        // absent.
        assertEquals(1L, prefs.getLong("add_profile_image_reminder_total_times", 0))

        app.click(context.getString(com.soldavex.core.R.string.upload_photo_message))
        until { navController.currentDestination?.id == R.id.fragment_profile_picture_destination }
        // Lets the caller supply the picture, waits until the view model holds a file, then
        // presses submit. The view model is read from the private viewModel field of whichever
        // fragment is shown.
        fun upload(choose: (ProfilePictureViewModel) -> Unit) {
            val viewModel = fragment().javaClass.getDeclaredField("viewModel").apply { isAccessible = true }.get(fragment()) as ProfilePictureViewModel
            choose(viewModel)
            until { viewModel.profilePictureFile.value != null }
            app.click(context.getString(com.soldavex.core.R.string.submit))
        }
        upload { // a photo chosen in the gallery, and the crop screen's result for it as the crop library hands it back
            // An 8x6 JPEG written to the cache directory serves as the picked photo.
            val chosen = Uri.fromFile(File(context.cacheDir, "chosen.jpg").apply { outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) } })
            app.click(context.getString(com.soldavex.core.R.string.profile_picture_choose_photo_button_label))
            val activity = shadowOf(app.activity)
            // The first intent started for a result is answered as the gallery, with the file's
            // URI. The next one is answered as the crop screen, whose result gives that same file
            // as both the original and the cropped URI.
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(chosen))
            activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK,
                Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, CropImage.ActivityResult(chosen, chosen, null, FloatArray(8), null, 0, null, 1)))
        }
        val success = context.getString(com.soldavex.core.R.string.profile_picture_toast_success)
        until { ShadowToast.getTextOfLatestToast() == success }
        assertEquals(success, ShadowToast.getTextOfLatestToast())
        // The backend's user record now holds a photo URL containing /profilephoto/.
        assertTrue(query("SELECT FullPhotoUrl FROM User WHERE Id = '005000000000001AAA'").getString("FullPhotoUrl").contains("/profilephoto/"))

        // Opens the picture screen again for the failing round.
        navController.navigate(R.id.fragment_profile_picture_destination)
        app.idle()
        (URL(app.backend.url() + "/services/data/v42.0/sobjects/User/005000000000001AAA").openConnection() as HttpURLConnection)
            .apply { requestMethod = "DELETE" }.responseCode
        // This time the bitmap goes into the view model directly, with no gallery or crop step.
        upload { it.setProfilePictureFile(Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888), File(context.cacheDir, "profile.jpeg")) }
        val failure = context.getString(com.soldavex.core.R.string.profile_picture_toast_failure)
        until { ShadowToast.getTextOfLatestToast() == failure }
        assertEquals(failure, ShadowToast.getTextOfLatestToast())
    }

    /** SH-8: a news link that starts the app shows the feed, loaded once sign-in gives the app its client. */
    @Test
    fun coldNewsLinkShowsTheFeed() {
        // Assigned before any read of app, so the lazy getter never starts the default seed. The
        // news link is the launch intent.
        started = StartedApp(javaClass.getResource("small-modules-seed.json")!!.readText(), Intent(Intent.ACTION_VIEW, Uri.parse("https://pn.shop.example/tab/news")))
        val screen = until { "Store of the year" in it }
        assertTrue(screen.toString(), "Holiday message" in screen && errorTitle !in screen)
    }

    /** SH-8: a tool link that starts the app opens that tool (looked up once sign-in gives the app its client), with no error dialog. */
    @Test
    fun coldToolLinkOpensTheTool() {
        // An absolute classpath path, resolved from the root rather than from this class's
        // package.
        started = StartedApp(javaClass.getResource("/com/soldavex/myproducts/products-seed.json")!!.readText(), Intent(Intent.ACTION_VIEW, Uri.parse("https://pn.shop.example/tool/myproducts")))
        val screen = until { "Alamo Heights #42" in it }
        assertTrue(screen.toString(), "Change store" in screen && context.getString(com.soldavex.core.R.string.invalid_deep_link_title) !in screen)
    }

    /** SH-9: a hardware scan that starts the app opens My Products on the product at the user's store. */
    @Test
    fun coldHardwareScanOpensTheProduct() {
        // The launch intent carries the scan action with the scanned data string and label type as
        // extras.
        started = StartedApp(javaClass.getResource("/com/soldavex/myproducts/products-seed.json")!!.readText(), Intent("com.soldavex.partnernet.MyProductScan")
            .putExtra("com.symbol.datawedge.data_string", "760014").putExtra("com.symbol.datawedge.label_type", "LABEL-TYPE-CODE39"))
        val screen = until { "Whole Milk 1 gal" in it }
        assertTrue(screen.toString(), "$3.49/each" in screen && "Units on hand: 17" in screen)
    }

    /** SH-16: the expired-password banner says so, and its tap opens the OnePass reset page (through the front door). */
    @Test
    fun expiredPasswordBannerOpensReset() {
        // The label is resolved from resources, so the text compared is the one the app shows.
        val text = context.getString(com.soldavex.core.R.string.profile_onepass_expired_label)
        until { "Payroll" in it }
        app.home.pause().resume() // the banner is read on resume, once the profile is stored
        until { text in it }
        app.click(text)
        var opened: Intent? = null
        // Drains the started activities in order until a VIEW intent turns up, skipping any others
        // the tap started. generateSequence stops at the first null.
        until { opened = generateSequence { shadowOf(app.activity).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }; opened != null }
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        // The reset page is reached through the front-door path, and the link names the reset
        // host.
        assertTrue(opened!!.dataString, opened!!.dataString!!.contains("secur/frontdoor.jsp") && opened!!.dataString!!.contains("reset.example"))
        assertNotEquals(null, opened!!.data)
    }
}
