package com.soldavex.partnernet

import android.content.Intent
import android.content.pm.PackageInfo
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.navigation.findNavController
import com.soldavex.core.base.fragment.DynamicMenuFragment
import com.soldavex.core.features.video.VideoPlayerActivity
import com.soldavex.mysupplies.models.MySuppliesDetailViewModel
import com.soldavex.mysupplies.view.MySuppliesDetailFragment
import com.soldavex.partnernet.app.HEBMainApplication
import com.soldavex.partnernet.features.home.view.HEBHomeActivity
import com.soldavex.qrscanner.view.QRScannerFragment
import com.soldavex.settings.view.NotificationManagementFragment
import com.talbemex.dms.payload.Payload
import com.talbemex.dms.resolver.ResolvedContent
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLEncoder
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The small modules from the start (M-1, M-2, M-3, M-6, M-8, M-9, M-11, M-12, M-14, M-15) and help videos (C-2, C-3): each opened the way the app opens it (home's
 * tools, the drawer, the bottom tabs, the profile's rows and deep links), on small-modules-seed.json.
 */
@RunWith(AppStartRunner::class)
@Config(application = HEBMainApplication::class, qualifiers = "w400dp-h2400dp")
class SmallModulesTest {
    private lateinit var app: StartedApp

    @Before
    fun start() {
        app = StartedApp(javaClass.getResource("small-modules-seed.json")!!.readText())
        app.screenUntil { "QR Scanner" in it }
    }

    @After
    fun stop() = app.close()

    /** M-2 and M-15: About (drawer) → Privacy policy opens in the app's web page, titled. */
    @Test
    fun aboutOpensThePrivacyPolicyPage() {
        app.activity.binding.navigationViewHome.menu.performIdentifierAction(R.id.menuitem_home_app_information, 0)
        app.screenUntil { "H-E-B Grocery" in it }
        app.click("Privacy policy")
        assertEquals(com.soldavex.web.R.id.fragment_web_destination, destination())
        assertEquals("Privacy policy", app.activity.supportActionBar?.title)
        val page = shown().requireView().findViewById<WebView>(com.soldavex.web.R.id.webview_web)
        assertEquals("https://www.grocer.example/static-page/article-template/privacy-policy", shadowOf(page).lastLoadedUrl)
    }

    /** M-6: My Supplies lists the catalogue, searches it (a search with no match lists nothing), an item shows its photo. */
    @Test
    fun mySuppliesListsSearchesAndShowsAnItemsPhoto() {
        app.click("My Supplies")
        assertTrue(app.screenUntil { it.containsAll(listOf("Paper towels", "Deli gloves")) }.contains("Deli gloves"))
        val search = app.activity.findViewById<SearchView>(com.soldavex.mysupplies.R.id.mySuppliesSearchView)!!
        search.setQuery("mop", false)
        assertTrue(app.screenUntil { "Paper towels" !in it }.none { it == "Paper towels" || it == "Deli gloves" })
        search.setQuery("Deli", false)
        assertEquals(listOf("Deli gloves"), app.screenUntil { "Deli gloves" in it }.filter { it == "Paper towels" || it == "Deli gloves" })
        search.setQuery("", false)
        app.screenUntil { "Paper towels" in it }
        app.click("Paper towels")
        val detail = shown() as MySuppliesDetailFragment
        val photo = detail.requireView().findViewById<ImageView>(com.soldavex.mysupplies.R.id.detailImage)!!
        val viewModel = androidx.lifecycle.ViewModelProvider(detail)[MySuppliesDetailViewModel::class.java] // the fragment's own, already made
        app.screenUntil { viewModel.supplyItemImageUrl.value != null }
        assertEquals(1, viewModel.supplyItemImageUrl.value!!.width)
        assertTrue(app.screen().containsAll(listOf("Paper towels", "Janitorial", "6 rolls")) && photo.isShown)
    }

    /** M-6: a search by an item code (in no name or department) lists the item with that code. */
    @Test
    fun mySuppliesSearchFindsAnItemByItsCode() {
        app.click("My Supplies")
        app.screenUntil { "Deli gloves" in it }
        app.activity.findViewById<SearchView>(com.soldavex.mysupplies.R.id.mySuppliesSearchView)!!.setQuery("2002", false)
        assertEquals(listOf("Deli gloves"), app.screenUntil { "Paper towels" !in it && "Deli gloves" in it }.filter { it == "Paper towels" || it == "Deli gloves" })
    }

    /** M-8: the news tab shows the feed; an article opens in the web page, a video plays (HLS). */
    @Test
    fun newsShowsTheFeedOpensAnArticleAndPlaysAVideo() {
        app.activity.binding.bottomnavigationviewHome.selectedItemId = R.id.navigation_news_tab
        app.screenUntil { it.containsAll(listOf("Store of the year", "Holiday message")) }
        val video = find(app.activity.window.decorView) { it is TextView && it.text == "Holiday message" }!!.parent as ViewGroup
        video.findViewById<View>(com.soldavex.news.R.id.play_video_icon)!!.performClick()
        val play = shadowOf(app.activity).nextStartedActivity
        assertEquals(VideoPlayerActivity::class.java.name, play.component?.className)
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup()
        assertTrue(!player.get().isFinishing)
        player.pause().stop().destroy()
        app.click("Store of the year")
        assertEquals(com.soldavex.web.R.id.fragment_web_destination, destination())
        assertEquals("https://news.example/n1", shadowOf(shown().requireView().findViewById<WebView>(com.soldavex.web.R.id.webview_web)).lastLoadedUrl)
    }

    /** C-3: a tool's help video (My Supplies' help menu) plays from the start, the player fetching it from the Playback API. */
    @Test
    fun aHelpVideoPlays() {
        app.click("My Supplies")
        val title = app.activity.getString(com.soldavex.core.R.string.dynamic_help_videos_title)
        app.screenUntil { title in it || shadowOf(app.activity).clickMenuItem(com.soldavex.core.R.id.help_button).let { false } }
        app.click("Finding an item")
        app.click("OK")
        val play = shadowOf(app.activity).nextStartedActivity
        assertEquals("6302", play.getStringExtra(VideoPlayerActivity.BRIGHTCOVE_VIDEO_ID))
        val player = Robolectric.buildActivity(VideoPlayerActivity::class.java, play).setup()
        val video = player.get().findViewById<ViewGroup>(com.soldavex.core.R.id.video_view)!!
        app.screenUntil { video.childCount > 0 || player.get().isFinishing } // started: its surface added (an error finishes)
        assertTrue(video.childCount > 0 && !player.get().isFinishing)
        player.pause().stop().destroy()
    }

    /** C-2: help videos newer than the installed app (its versionName) are not offered: My Supplies' help menu is hidden. */
    @Test
    fun helpVideosNewerThanTheAppAreHidden() {
        shadowOf(app.activity.packageManager).getInternalMutablePackageInfo(app.activity.packageName).versionName = "25.9"
        app.click("My Supplies")
        val videos = (shown() as DynamicMenuFragment).helpVideoViewModel.helpVideosLiveData
        app.screenUntil { videos.value != null }
        assertEquals(emptyList<Any>(), videos.value)
        assertEquals(false, app.activity.binding.toolbarHome.menu.findItem(com.soldavex.core.R.id.help_button)?.isVisible)
    }

    /** M-9: the notifications tab lists the history; Take action offers the notification's actions; Mark all as read marks them. */
    @Test
    fun notificationHistoryListsTakesActionAndMarksAllRead() {
        app.activity.binding.bottomnavigationviewHome.selectedItemId = R.id.navigation_notification_feed_tab
        app.screenUntil { it.containsAll(listOf("NotifyMe", "Payroll")) }
        val withActions = find(app.activity.window.decorView) { it is TextView && it.text == "NotifyMe" }!!
        var card: View = withActions
        while (card.id != com.soldavex.notificationhistory.R.id.cardview_notification) card = card.parent as View
        card.findViewById<View>(com.soldavex.notificationhistory.R.id.notification_actions_button)!!.performClick()
        app.screenUntil { it.containsAll(listOf("Please select an action", "Accept", "Decline")) }
        app.click("Cancel")
        app.click("Mark all as read")
        app.screenUntil { opened() == listOf("true", "true") }
        assertEquals(listOf("true", "true"), opened())
    }

    /** M-9: a tap on a notification's row opens its link. */
    @Test
    fun notificationRowOpensItsLink() {
        app.activity.binding.bottomnavigationviewHome.selectedItemId = R.id.navigation_notification_feed_tab
        app.screenUntil { "Payroll" in it }
        app.click("Payroll")
        var link: Intent? = null
        app.screenUntil { link = shadowOf(app.activity).nextStartedActivity; link != null }
        assertEquals("https://pn.shop.example/tab/news", link?.dataString)
    }

    /** M-11 (and C-8): a scanned in-app link opens its screen through the home activity; a scan that is no URL is refused. */
    @Test
    fun qrScanOfAnAppLinkOpensItsScreen() {
        var tool: View = find(app.activity.window.decorView) { it is TextView && it.text == "QR Scanner" }!!
        while (!tool.isClickable) tool = tool.parent as View
        tool.performClick()
        app.step()
        val scanner = shown() as QRScannerFragment
        scanner.onScanResolved(ResolvedContent(Payload("Barcode.QRCODE.ReBar.v1.not a link"), null))
        app.step()
        assertTrue(app.screen().toString(), app.screen().any { "Invalid URL: not a link" in it })
        scanner.onScanResolved(ResolvedContent(Payload("Barcode.QRCODE.ReBar.v1.https://pn.shop.example/tab/news"), null))
        val link = shadowOf(app.activity).nextStartedActivity
        assertEquals(HEBHomeActivity::class.java.name, link.component?.className)
        app.home.newIntent(link)
        app.screenUntil { "Store of the year" in it }
        assertEquals(R.id.fragment_news_destination, destination())
    }

    /**
     * M-12: quick links (drawer) lists the companion apps, Slack (the user's, connected and installed) marked installed;
     * one not installed opens its page in the browser.
     */
    @Test
    fun quickLinksOpenACompanionAppsPage() {
        shadowOf(app.activity.packageManager).installPackage(PackageInfo().apply { packageName = "com.Slack" })
        app.activity.binding.navigationViewHome.menu.performIdentifierAction(R.id.menuitem_home_quicklinks, 0)
        val links = app.screenUntil { it.containsAll(listOf("My H-E-B", "H-E-B Go", "Slack")) }
        assertEquals(app.activity.getString(com.soldavex.quicklinks.R.string.quicklinks_item_installed), links.getOrNull(links.indexOf("Slack") + 1))
        app.click("H-E-B Go")
        assertEquals(Intent.ACTION_VIEW, shadowOf(app.activity).nextStartedActivity.action)
    }

    /** M-14: notification sources come from the history; blocking two keeps both; Test NotifyMe opens its web page (M-15). */
    @Test
    fun notificationManagementBlocksTwoSources() {
        app.activity.findNavController(R.id.nav_host_container).navigate(android.net.Uri.parse("module://app/notificationManagement"))
        app.screenUntil { it.containsAll(listOf("NotifyMe", "Payroll")) }
        app.click("NotifyMe")
        val profiles = (shown() as NotificationManagementFragment).userProfileRepository
        app.screenUntil { profiles.getPersistenceUserProfile()?.blockedNotificationSources == "NotifyMe" }
        app.click("Payroll")
        app.screenUntil { blocked() == "NotifyMe,Payroll" }
        assertEquals("NotifyMe,Payroll", blocked())
        app.click("Test notify me")
        assertEquals(com.soldavex.web.R.id.fragment_web_destination, destination())
        assertEquals("Test notify me", app.activity.supportActionBar?.title)
    }

    /** M-1: an alternate location number typed and left with the system back button is saved to the profile. */
    @Test
    fun alternateLocationIsSavedOnSystemBack() {
        app.activity.findNavController(R.id.nav_host_container).navigate(android.net.Uri.parse("module://app/alternateLocationNumber"))
        app.screenUntil { destination() == R.id.fragment_alternate_location_destination }
        shown().requireView().findViewById<TextView>(com.soldavex.alternatelocation.R.id.edittext_alternate_location_number)!!.text = "61"
        app.activity.onBackPressedDispatcher.onBackPressed()
        app.screenUntil { alternateLocation() == "61" }
        assertEquals("61", alternateLocation())
    }

    /** M-3: a transfer the backend refuses (the asset was deleted after its old tag was found) shows an error. */
    @Test
    fun refusedAssetTransferShowsAnError() {
        app.click("Asset Transfer")
        val old = shown().requireView().findViewById<TextView>(com.soldavex.assettransfer.R.id.old_tag_edit_text)!!
        val new = shown().requireView().findViewById<TextView>(com.soldavex.assettransfer.R.id.new_tag_edit_text)!!
        old.text = "200000000001"
        old.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.screenUntil { new.isEnabled }
        new.text = "30000001"
        new.onEditorAction(EditorInfo.IME_ACTION_DONE)
        app.idle()
        (URL("${app.backend.url()}/services/data/v60.0/sobjects/FMAC_Asset__c/a0F000000000001AAA").openConnection() as HttpURLConnection)
            .apply { requestMethod = "DELETE" }.responseCode
        app.click("Submit")
        val title = app.activity.getString(com.soldavex.core.R.string.error_dialog_generic_exception_title)
        app.screenUntil { title in it }.let { assertTrue(it.toString(), title in it) }
    }

    private fun destination() = app.activity.findNavController(R.id.nav_host_container).currentDestination?.id

    private fun shown(): Fragment =
        app.activity.supportFragmentManager.findFragmentById(R.id.nav_host_container)!!.childFragmentManager.primaryNavigationFragment!!

    private fun find(view: View, test: (View) -> Boolean): View? = when {
        !view.isShown -> null
        test(view) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), test) }
        else -> null
    }

    private fun query(soql: String) =
        JSONObject(URL("${app.backend.url()}/services/data/v60.0/query?q=${URLEncoder.encode(soql, "UTF-8")}").readText()).getJSONArray("records")

    private fun opened() = query("SELECT Opened__c FROM User_Notification__c ORDER BY Composite_Key__c").let { r ->
        (0 until r.length()).map { r.getJSONObject(it).get("Opened__c").toString() }
    }

    private fun alternateLocation() = query("SELECT Alternate_Location_Number__c FROM User").getJSONObject(0).optString("Alternate_Location_Number__c")

    private fun blocked() = query("SELECT Blocked_Notification_Sources__c FROM User").getJSONObject(0).optString("Blocked_Notification_Sources__c")
}
