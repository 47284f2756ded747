/*
 * Routes incoming intents and options-menu selections for the home activity to screens, tabs, web
 * pages and video playback. An intent is checked in this order: a push-notification marker, the
 * product-scan action, and then a parsed deep link. A parsed deep link is dispatched by its target
 * to tool, menu, tab, video, web or schedule-notification handlers. Tool links resolve the tool
 * through the activity's view model inside a coroutine, then pick one of several special URL
 * handlers before falling back to generic tool navigation. Unknown features or tools end in the
 * malformed-URL dialog.
 */
package com.soldavex.partnernet.features.home.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import com.soldavex.core.extensions.UnexpectedDataError
import com.soldavex.core.extensions.popBackStack
import com.soldavex.core.features.tools.models.Tool
import com.soldavex.core.utils.ApplicationUtils
import com.soldavex.core.utils.BrightcovePlaybackUtil
import com.soldavex.core.utils.DeepLinkTarget
import com.soldavex.core.utils.DeepLinkUtil
import com.soldavex.core.utils.WebContentUtil
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.partnernet.R
import com.soldavex.partnernet.utils.ToolUtils
import java.io.UnsupportedEncodingException
import java.util.Locale
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * The private navigation methods use this navController field, while handleIntentDeepLink and
 * removePreviousZebraScanFromBackstack use the controller passed in by the caller.
 */
class HEBHomeActivityNavHelper(
    val activity: HEBHomeActivity,
    private val navController: NavController,
    private val webContentUtil: WebContentUtil,
    private val deepLinkUtil: DeepLinkUtil
) {

    private fun removePreviousZebraScanFromBackstack(navController: NavController) {
        // Pop the tools deep link destination before opening a new scan result,
        // so scans don't pile up in the back stack.
        // The second argument false keeps the tools destination (the target of the implicit
        // module://app/toolsFragment link) itself and pops only what is above it.
        navController.popBackStack(R.id.fragment_tools_destination, false)
    }

    /**
     * A processId extra returns early. The scan action navigates and then still falls through to
     * deep link parsing. A null parse result skips dispatch. Tool targets are handled in a
     * launched coroutine, so this method may reach the extras reset before the tool lookup
     * finishes.
     */
    fun handleIntentDeepLink(intent: Intent?, navController: NavController) {
        // Logging happens before the null check, so a null intent is still recorded.
        Timber.i(
            "Handling intent from ${
                ApplicationUtils.getForegroundActivity(
                    activity
                )
            }"
        )

        if (intent == null) return

        if (intent.extras != null) {
            // Only the presence of the processId key matters, not its value.
            val processId = intent.extras?.containsKey("processId") ?: false

            // Launched from a push notification user action
            if (processId) {
                // Records the notification action before the back stack is reset and the
                // notifications tab is selected.
                activity.updatePushUserAction()
                navController.popBackStack(R.id.fragment_tools_destination, false)
                navigateToTab("notifications")
                return
            }
        }

        // Work-around for Zebra DataWedge scans
        if (intent.action == "com.soldavex.partnernet.MyProductScan") {
            // Clears earlier scan results above the tools destination before the new result screen
            // is pushed.
            removePreviousZebraScanFromBackstack(navController)
            val scanCode =
                intent.getStringExtra("com.symbol.datawedge.data_string")
                    ?: run {
                        // A missing data string is logged and replaced by an empty code, so
                        // navigation to the scanner screen still happens; the label type below is
                        // handled the same way.
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
            val scanLabelType =
                intent.getStringExtra("com.symbol.datawedge.label_type")
                    ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
            // There is no return after this call, so the same intent still reaches the deep link
            // parser below.
            navigateToMyProducts(scanCode, scanLabelType)
        }

        // On failure, skip navigation
        deepLinkUtil.parseDeeplinkIntent(intent)?.let { deepLink ->
            activity.viewModel.setDeepLinkUri(deepLink.url)

            // The deep link may have no feature entry, so fall back to an empty one.
            val feature: String = deepLink.feature ?: ""

            // Resets to the tools destination for every parsed target before the target is
            // checked, including targets that only open a custom tab or a video.
            navController.popBackStack(R.id.fragment_tools_destination, false)
            when (deepLink.deepLinkTarget) {
                DeepLinkTarget.TOOL -> {
                    // The intent extras become the tool arguments; when they are null,
                    // navigateToTool starts from an empty Bundle.
                    navigateToTool(
                        toolId = feature,
                        bundle = intent.extras,
                        deepLinkUri = deepLink.url.toUri(),
                        deepLink = deepLink,
                    )
                }

                DeepLinkTarget.MENU -> navigateToMenuItem(feature)
                DeepLinkTarget.TAB -> navigateToTab(feature)
                DeepLinkTarget.BRIGHTCOVE -> displayBrightcoveVideo(deepLink.url)
                DeepLinkTarget.WEB -> webContentUtil.startCustomTabWithUrlRedirection(
                    activity,
                    activity.lifecycleScope,
                    deepLink.url,
                )

                // getOrDefault gives an empty request id when the link has no requestId query
                // parameter, and navigation still happens with "".
                DeepLinkTarget.MY_SCHEDULE_NOTIFICATIONS -> {
                    val requestId =
                        deepLink.queryParamsMap.getOrDefault("requestId", "")
                    navigateToMs3Notis(requestId)
                }

                else -> {
                    // Do nothing
                }
            }
        }
        // clear the intent because now we're done processing it.
        intent.replaceExtras(bundleOf())
    }

    /**
     * Maps options-menu item ids to destinations; an id not listed here is ignored.
     */
    fun navigateToMenuItem(item: MenuItem) {
        when (item.itemId) {
            R.id.menuitem_home_app_information -> navigateToAppInformation()
            R.id.menuitem_home_quicklinks -> navigateToQuickLinks()
            R.id.menuitem_home_releasenotes -> navigateToReleaseNotes()
            R.id.menuitem_beta_signup -> navigateToBetaSignup()
            R.id.menuitem_home_partnernet -> navigateToPartnerNetDesktop()
            R.id.menuitem_partner_tools_feedback -> navigateToPartnerToolsFeedback()
            R.id.menuitem_partnernet_website -> navigateToPNetMobileWebsite()
            R.id.menuitem_pilot_debug_tools -> navigateToDebugTools()
            R.id.menuitem_home_logout -> activity.logOut()
        }
    }

    private fun displayBrightcoveVideo(deeplinkUrl: String) {
        // Reads the id query parameter, e.g. a link ending in ?id=123 plays video 123; with no id
        // the method does nothing and shows no dialog.
        val videoID = deeplinkUrl.toUri().getQueryParameter("id")
        videoID?.let {
            try {
                BrightcovePlaybackUtil.Builder()
                    .setBrightcoveVideoId(it)
                    .build(activity)
            } catch (exception: UnsupportedEncodingException) {
                // A failure while building the player is logged and reported with the
                // malformed-URL dialog.
                Timber.e(exception)
                showDeepLinkErrorDialog()
            }
        }
    }

    /**
     * Matches only when the extras carry an article key and the tool id equals AskTheOwner in any
     * letter case, such as asktheowner.
     */
    private fun isAtoUrl(
        tool: Tool,
        bundle: Bundle,
    ): Boolean = bundle.containsKey("article") &&
        (tool.id).equals("AskTheOwner", ignoreCase = true)

    /**
     * Checks for an ATO article in the full deep link URL
     */
    private fun isAtoFullUrl(
        tool: Tool,
        bundle: Bundle,
    ): Boolean {
        // Reads the deepLinkUrl that navigateToTool stores just before these checks; when the deep
        // link URI was null, null was stored and the check fails.
        val fullUrl = bundle.getString("deepLinkUrl")
        return (fullUrl != null) &&
            fullUrl.contains("article") &&
            (tool.id).equals(
                "AskTheOwner",
                ignoreCase = true,
            )
    }

    private fun isEquipmentTrackerUrl(
        tool: Tool,
        bundle: Bundle,
    ): Boolean {
        // Uses the same stored URL as the full-URL article check; a URL containing deviceId only
        // counts for the equipmenttracker tool id.
        val fullUrl = bundle.getString("deepLinkUrl")
        return (fullUrl != null) &&
            fullUrl.contains("deviceId") &&
            (tool.id).equals(
                "equipmenttracker",
                ignoreCase = true,
            )
    }

    private fun isMyFacilityTool(tool: Tool): Boolean = (tool.id).equals(
        "MyFacility",
        ignoreCase = true,
    )

    private fun handleAtoUrl(
        tool: Tool,
        bundle: Bundle,
    ) {
        // A missing key yields an empty article, though isAtoUrl has already required the key.
        val atoArticle =
            bundle.getString(
                "article",
                "",
            )
        val baseUrl = tool.url
        // Builds the article URL from the tool's base URL and the article value, then opens it in
        // a custom tab instead of the tool's own screen.
        val atoUrl = webContentUtil.createATOUrl(baseUrl, atoArticle)
        webContentUtil.startCustomTabWithUrlRedirection(
            activity,
            activity.lifecycleScope,
            atoUrl,
        )
    }

    /**
     * Opens the ATO article taken from the full deep link URL
     */
    private fun handleAtoFullUrl(
        tool: Tool,
        bundle: Bundle,
    ) {
        val fullUrl =
            bundle.getString("deepLinkUrl", "")
        // Takes everything after the first article= in the URL, e.g. ...?article=42 gives 42; a
        // URL that contains article but not article= gives an empty article.
        val atoArticle = fullUrl.substringAfter("article=", "")
        val atoUrl =
            webContentUtil.createATOUrl(tool.url, atoArticle)
        webContentUtil.startCustomTabWithUrlRedirection(
            activity,
            activity.lifecycleScope,
            atoUrl,
        )
    }

    private fun handleEquipmentTrackerUrl(
        tool: Tool,
        bundle: Bundle,
    ) {
        val fullUrl =
            bundle.getString("deepLinkUrl", "")
        // Takes everything after the first deviceId=, e.g. ...?deviceId=A7 gives A7; with no
        // deviceId= the device id is empty.
        val deviceId = fullUrl.substringAfter("deviceId=", "")
        val equipmentTrackerUrl =
            webContentUtil.createEquipmentTrackerUrl(tool.url, deviceId)
        webContentUtil.startCustomTabWithUrlRedirection(
            activity,
            activity.lifecycleScope,
            equipmentTrackerUrl,
        )
    }

    /**
     * Writes into the same bundle that is handed to the tool, so the tool finds the asset id under
     * myFacilityAssetId. Without an id query parameter, the bundle is passed on unchanged.
     */
    private fun handleMyFacilityTool(tool: Tool, bundle: Bundle, deepLinkUri: Uri?) {
        // Pass the asset id from the deep link on to the MyFacility tool.
        deepLinkUri?.getQueryParameter("id")?.let {
            bundle.putString("myFacilityAssetId", it)
        }
        ToolUtils.navigateForTool(
            tool,
            webContentUtil,
            navController,
            activity.binding.root,
            bundle,
        )
    }

    /**
     * Runs on the activity's lifecycle scope, and an unknown tool id shows the malformed-URL
     * dialog. The checks run in a fixed order: Store Standards by feature name, then the article
     * extras key, the article in the full URL, equipment tracker, MyFacility, and finally generic
     * navigation. A link matching several rules therefore takes the earliest one.
     */
    private fun navigateToTool(toolId: String, bundle: Bundle?, deepLinkUri: Uri?, deepLink: DeepLinkUtil.DeepLink) {
        activity.lifecycleScope.launch {
            val tool = activity.viewModel.getTool(toolId)

            if (tool == null) {
                showDeepLinkErrorDialog()
            } else {
                val argsBundle = bundle ?: Bundle()
                // The launch is logged for every resolved tool, including those opened through the
                // special web handlers below.
                activity.analyticsRepository.logToolLaunch(tool.id)
                // Stored before the checks because isAtoFullUrl and isEquipmentTrackerUrl read the
                // URL back from this bundle.
                argsBundle.putString("deepLinkUrl", deepLinkUri?.toString())
                if (isStoreStandardsArticle(deepLink)) {
                    // A missing tool URL or article parameter is logged and replaced by an empty
                    // string, and the Store Standards handler is still called.
                    val baseUrl = tool.url ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
                    val articleId = deepLink.queryParamsMap["article"] ?: run {
                        Timber.e(UnexpectedDataError("Was expecting object of type String, but was null instead"))
                        ""
                    }
                    webContentUtil.handleStoreStandardsUrl(
                        baseUrl,
                        articleId,
                        activity,
                        activity.lifecycleScope,
                    )
                } else if (isAtoUrl(tool, argsBundle)) {
                    handleAtoUrl(tool, argsBundle)
                } else if (isAtoFullUrl(tool, argsBundle)) {
                    handleAtoFullUrl(tool, argsBundle)
                } else if (isEquipmentTrackerUrl(tool, argsBundle)) {
                    handleEquipmentTrackerUrl(tool, argsBundle)
                } else if (isMyFacilityTool(tool)) {
                    handleMyFacilityTool(tool, argsBundle, deepLinkUri)
                } else {
                    // Otherwise, navigate normally
                    ToolUtils.navigateForTool(
                        tool,
                        webContentUtil,
                        navController,
                        activity.binding.root,
                        argsBundle,
                    )
                }
            }
        }
    }

    /**
     * Compares the deep link feature to StoreStandards ignoring case; a null feature gives false.
     */
    private fun isStoreStandardsArticle(deepLink: DeepLinkUtil.DeepLink): Boolean =
        deepLink.feature.equals("StoreStandards", true)

    private fun navigateToMenuItem(feature: String) {
        // Lowercases with Locale.US so matching does not depend on the device locale, e.g.
        // ReleaseNotes becomes releasenotes. Both debugtools and devtools open the debug tools
        // screen, and unknown names show the malformed-URL dialog.
        when (feature.lowercase(Locale.US)) {
            "releasenotes" -> navigateToReleaseNotes()
            "debugtools" -> navigateToDebugTools()
            "about" -> navigateToAppInformation()
            "keynumbers" -> {
                navigateToKeyContacts()
            }

            "pnetmobileweb" -> {
                navigateToPNetMobileWebsite()
            }

            "dpfeedback" -> {
                navigateToPartnerToolsFeedback()
            }

            "devtools" -> {
                navigateToDebugTools()
            }

            "notifications" -> {
                navigateToNotificationHistory()
            }

            "quicklinks" -> {
                navigateToQuickLinks()
            }

            else -> {
                showDeepLinkErrorDialog()
            }
        }
    }

    /**
     * Navigate to the PNet Mobile Website
     */
    private fun navigateToPNetMobileWebsite() {
        // Opens a fixed page in the external browser rather than a custom tab.
        webContentUtil.startExternalBrowser(
            activity,
            "https://lightning.example/c/myNet.app?content_type=DeptSite&content_id=a6p4P000000DI49&c__pageId=a3P4P000007pO4kUAE",
            true,
        )
    }

    /**
     * Navigate to the specified tab or menu item
     */
    private fun navigateToTab(feature: String) {
        // Most names just change the selected bottom navigation item. partnernet opens the desktop
        // site instead, and unknown names show the malformed-URL dialog.
        when (feature.lowercase(Locale.US)) {
            "partnerprofile" -> activity.binding.bottomnavigationviewHome.selectedItemId =
                R.id.navigation_partnerprofile

            "news" -> activity.binding.bottomnavigationviewHome.selectedItemId =
                R.id.navigation_news_tab

            "tools" -> activity.binding.bottomnavigationviewHome.selectedItemId =
                R.id.fragment_tools_destination

            "partnernet" -> navigateToPartnerNetDesktop()
            "notifications" -> activity.binding.bottomnavigationviewHome.selectedItemId =
                R.id.navigation_notification_feed_tab

            else -> showDeepLinkErrorDialog()
        }
    }

    private fun navigateToMyProducts(scanCode: String, scanType: String) {
        // The builder packs the scan code and label type into an implicit deep link, which is then
        // handed to navigate.
        val myProductsImplicitDeepLink = ImplicitDeepLinkBuilder.buildMyProductsScannerImplicitDeepLink(scanCode, scanType)
        navController.navigate(myProductsImplicitDeepLink)
    }

    private fun navigateToMs3Notis(requestId: String) {
        val ms3NotiImplicitDeepLink = ImplicitDeepLinkBuilder.buildMs3NotificationImplicitDeepLink(requestId)
        navController.navigate(ms3NotiImplicitDeepLink)
    }

    /**
     * Logs an analytics event, then opens the fixed desktop page in a custom tab.
     */
    fun navigateToPartnerNetDesktop() {
        activity.analyticsRepository.logEvent(
            "Tab Desktop Site Opened",
        )
        webContentUtil.startCustomTab(
            activity,
            "https://visualforce.example/apex/partnernet",
            true,
        )
    }

    /**
     * Navigate to the BetaSignup
     */
    private fun navigateToBetaSignup() {
        webContentUtil.startExternalBrowser(
            activity,
            "https://lightning.example/apex/MyTools?id=a2y4P000004aEI8QAM",
            true,
        )
    }

    private fun navigateToPartnerToolsFeedback() {
        // The destination id comes from the feedback module's resource class, not this app's R.
        navController.navigate(com.soldavex.partnertoolsfeedback.R.id.navgraph_partner_tools_feedback)
    }

    private fun navigateToAppInformation() {
        navController.navigate(R.id.fragment_app_information_destination)
    }

    /**
     * Navigate to key contacts
     */
    private fun navigateToKeyContacts() {
        navController.navigate(R.id.fragment_key_contacts_destination)
    }

    /**
     * Navigate to notificationHistory
     */
    private fun navigateToNotificationHistory() {
        // Makes the same selection as the notifications tab, reached here from the notifications
        // menu feature.
        activity.binding.bottomnavigationviewHome.selectedItemId =
            R.id.navigation_notification_feed_tab
    }

    private fun navigateToQuickLinks() {
        navController.navigate(R.id.fragment_quicklinks_destination)
    }

    private fun navigateToDebugTools() {
        navController.navigate(R.id.fragment_debug_tools_destination)
    }

    /**
     * Navigate to ReleaseNotes
     */
    private fun navigateToReleaseNotes() {
        navController.navigate(R.id.fragment_releasenotes_destination)
    }

    /**
     * Uses the full URL held by the view model and always reports it as a Tool-type malformed URL,
     * also for menu, tab and video failures.
     */
    private fun showDeepLinkErrorDialog() {
        // fullUrl may be null, so fall back to an empty string.
        val fullUrl = activity.viewModel.fullUrl ?: ""
        val malformedUrl = DeepLinkUtil.MalformedURLType.Tool(fullUrl.toString())
        deepLinkUtil.showMalformedUrlDialog(activity, malformedUrl)
    }
}
