/*
 * Opens web content in several ways: in-app web-fragment navigation through a deep link, the
 * external browser, custom tabs, and rewritten deep-link intents. The injected web service
 * supplies the instance URL and auth token that every frontdoor, image, ATO, store-standards and
 * equipment URL is built from. For custom tabs, the path runs from
 * startCustomTabWithUrlRedirection through getRedirectUrl and isFrontdoorUrl into startCustomTab,
 * which may wrap the URL with getFrontDoorUriAsString and then forces https through
 * applyHebFormatToUrl. For intents, redirectIntentAndFrontDoorIfRequiredSuspend picks the OnePass,
 * native-link or one-hop-redirect route.
 */
package com.soldavex.core.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.soldavex.core.constants.ALL_NATIVE_DEEP_LINKS
import com.soldavex.core.constants.ONEPASS_DEEP_LINKS
import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.utils.implicitdeeplinkutils.ImplicitDeepLinkBuilder
import com.soldavex.core.utils.implicitdeeplinkutils.web.WebFragQueryParams
import com.squareup.moshi.JsonAdapter
import io.reactivex.Single
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import saschpe.android.customtabs.CustomTabsHelper
import saschpe.android.customtabs.WebViewFallback
import timber.log.Timber

/**
 * The class has no mutable fields of its own, so the token and instance URL are read fresh from
 * the service on every call.
 */
@Singleton
class WebContentUtil @Inject constructor(
    private val coreSalesforceWebService: CoreSalesforceWebService
) {
    /**
     * Navigates with the NavController found from the view, which throws if the view has none; the
     * scroll pair is read as (x, y).
     */
    fun startWebFragment(
        view: View,
        url: String,
        title: String,
        scrollToPosition: Pair<Int, Int>? = null
    ) {
        val fullWebDeepLink = getFullWebDeepLink(title, url, scrollToPosition)
        Navigation.findNavController(view).navigate(fullWebDeepLink)
    }

    /**
     * Passes no scroll position, so both scroll query values become "0".
     */
    fun startWebFragment(navController: NavController, url: String, title: String) =
        navController.navigate(getFullWebDeepLink(title, url))

    private fun getFullWebDeepLink(
        title: String,
        url: String?,
        scrollToPosition: Pair<Int, Int>? = null
    ): Uri {
        // A null URL becomes an empty url, and a missing scroll position becomes "0" for both
        // axes; for example Pair(10, 50) becomes "10" and "50".
        val params = WebFragQueryParams(
            url = url ?: "",
            title = title,
            xScroll = (scrollToPosition?.first ?: 0).toString(),
            yScroll = (scrollToPosition?.second ?: 0).toString()
        )
        return ImplicitDeepLinkBuilder.buildWebModuleDeepLink(params)
    }

    /**
     * A null url is logged and dropped; when isFrontDoorUrl is true, the URL is wrapped in the
     * frontdoor login URL before it is opened.
     */
    fun startExternalBrowser(
        context: Context,
        url: String?,
        isFrontDoorUrl: Boolean = false
    ) {
        if (url == null) {
            Timber.w("Url was null")
            return
        }
        val externalBrowserIntentUrl = when (isFrontDoorUrl) {
            true -> getFrontDoorUriAsString(url)
            false -> url
        }
        val urlUri = Uri.parse(externalBrowserIntentUrl)
        val intent = Intent(Intent.ACTION_VIEW, urlUri).apply {
            // NEW_TASK is needed because the context may be a non-Activity context, such as the
            // application context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK
        }
        // Only a missing handler for ACTION_VIEW is caught and logged; no fallback is tried.
        try {
            ContextCompat.startActivity(context, intent, null)
        } catch (error: ActivityNotFoundException) {
            Timber.e(error)
        }
    }

    /**
     * Runs in the caller's scope; only the redirect lookup is moved to IO, inside getRedirectUrl.
     */
    fun startCustomTabWithUrlRedirection(
        context: Context,
        scope: CoroutineScope,
        url: String
    ) {
        scope.launch {
            val redirectUrl = try {
                getRedirectUrl(url)
            } catch (ioException: IOException) {
                // Any IOException from the lookup falls back to the original url, so the tab is
                // still opened.
                url // If we can't get redirect url we'll try opening original url
            }
            // When a redirect happened, the original url is passed as shortenedUrl, so for example
            // an original URL on a listed domain without "/web" or "qrc-" still gets frontdoor
            // wrapping even though it redirects to another host.
            val isUrlFrontDoorUrl =
                if (redirectUrl == url) isFrontdoorUrl(redirectUrl)
                else isFrontdoorUrl(redirectUrl, url)
            startCustomTab(context, redirectUrl, isUrlFrontDoorUrl)
        }
    }

    /**
     * Start a custom-tab showing a webpage on device
     *
     * If context is supporting a custom-tab technology.
     * If not, it will either open it in a browser or a webview
     * @param context : A context
     * @param url : A url to show
     */
    fun startCustomTab(context: Context, url: String?, isFrontdoorUrl: Boolean = isFrontdoorUrl(url)) {
        // The default for isFrontdoorUrl is computed from url before this null check, and that
        // default check accepts null.
        if (url == null) {
            Timber.w("Url was null")
            return
        }
        try {
            val targetUrl = if (isFrontdoorUrl) {
                getFrontDoorUriAsString(url)
            } else url
            // Frontdoor wrapping happens before the https rewrite, so the rewrite applies to the
            // whole frontdoor URL.
            val uri = applyHebFormatToUrl(targetUrl)
            if (uri == null) { // If parsing failed for some reason, we default to not trying to open anything
                Timber.w("Could not parse url")
                return
            }
            when {
                // The keep-alive extra is added to the custom-tab intent; WebViewFallback is
                // handed to the helper for when no custom-tab provider is chosen.
                isChromeTabSupported(context) -> {
                    val customTabIntent = getDefaultCustomTabsIntentBuilder().build()
                    CustomTabsHelper.addKeepAliveExtra(context, customTabIntent.intent)
                    CustomTabsHelper.openCustomTab(context, customTabIntent, uri, WebViewFallback())
                }
                else -> ContextCompat.startActivity(
                    context,
                    Intent(Intent.ACTION_VIEW, applyHebFormatToUrl(targetUrl)),
                    null
                )
            }
        } catch (error: ActivityNotFoundException) {
            Timber.e(error)
        }
    }

    /** Based on a URL, return a saleforce url devised to force users to login if a session does not exist **/
    fun getFrontDoorUriAsString(urlString: String?): String? {
        // Blank or null input yields null, which callers treat as "no frontdoor URL".
        if (urlString.isNullOrBlank()) {
            return null
        }
        val baseUrl = Uri.parse(coreSalesforceWebService.instanceUrlAsString)
        val urlUri = applyHebFormatToUrl(urlString)
        val builder = baseUrl.buildUpon()
        builder.appendEncodedPath("secur/frontdoor.jsp")
        builder.appendQueryParameter("sid", coreSalesforceWebService.authToken)
        builder.appendQueryParameter("retURL", "$urlUri")
        builder.appendQueryParameter("display", "touch")
        return builder.build().toString()
    }

    /**
     * Any http URL works as a probe here; it only lists the apps that can view web pages.
     */
    private fun isChromeTabSupported(context: Context): Boolean {
        val urlUri = Uri.parse("http://www.test-url.com")
        val activityIntent = Intent(Intent.ACTION_VIEW, urlUri)
        val packageManager = context.packageManager
        val defaultAppList = packageManager.queryIntentActivities(activityIntent, 0)
        for (resolveInfo in defaultAppList) {
            val serviceIntent = Intent()
            serviceIntent.action = "android.support.customtabs.action.CustomTabsService"
            // Returns true on the first viewer package that also resolves the custom-tabs service
            // action; returns false if the list is empty.
            serviceIntent.setPackage(resolveInfo.activityInfo.packageName)
            // If we are able to resolve this Intent as a service, it means that it supports Chrome Tabs
            if (packageManager.resolveService(serviceIntent, 0) != null) return true
        }
        return false
    }

    /**
     * These substrings are checked only against the original (shortenedUrl) URL in isFrontdoorUrl,
     * never against the resolved URL.
     */
    private fun containsDontFrontDoorUrlScheme(url: String): Boolean {
        return listOf(
            "/web",
            "qrc-"
        ).any { url.contains(it) }
    }

    private fun startsWithSalesforceDomain(url: String): Boolean = listOf(
        "https://company.my.salesforce.example",
        "https://company.lightning.force.example",
        "https://company--c.visualforce.example",
        "https://visual.force.com",
        "https://company--c.vf.force.example"
    ).any { url.startsWith(it) }

    /** Checks if a given url is a salesforce URL or was a salesforce URL before it was redirected to a shortened url  **/
    internal fun isFrontdoorUrl(url: String?, shortenedUrl: String? = null): Boolean {
        val isUrlSalesforceUrl = url != null && startsWithSalesforceDomain(url)
        // The resolved url matches on domain alone, while the original URL must also avoid the
        // excluded substrings; either match is enough.
        val wasShortenedUrlSalesforceUrl = shortenedUrl != null &&
                !containsDontFrontDoorUrlScheme(shortenedUrl) &&
                startsWithSalesforceDomain(shortenedUrl)
        return isUrlSalesforceUrl || wasShortenedUrlSalesforceUrl
    }

    /**
     * Checks only that both values are present and non-blank, not whether the token is still
     * accepted by the server.
     */
    private fun isSalesforceSessionValid(): Boolean {
        val instanceUrl = coreSalesforceWebService.instanceUrlAsString
        val authToken = coreSalesforceWebService.authToken
        return if (instanceUrl.isNullOrBlank() || authToken.isNullOrBlank()) {
            Timber.w("Salesforce session is invalid")
            false
        } else true
    }

    /** Takes a url and if applicable surrounds it with a frontdoor url so the user logs in to SF before proceeding.  **/
    fun getFrontdoorUriIfApplicable(uri: String): Uri? {
        // If either check fails or the frontdoor string comes back blank, the plain
        // https-rewritten uri is returned instead.
        if (isSalesforceSessionValid() && isFrontdoorUrl(uri)) {
            val frontDoorUrl = getFrontDoorUriAsString(uri)
            if (!frontDoorUrl.isNullOrBlank()) {
                return applyHebFormatToUrl(frontDoorUrl)
            }
        }
        return applyHebFormatToUrl(uri)
    }

    @Deprecated("use non rx function instead canConnect")
    private fun canConnect(uri: Uri): Single<Boolean> {
        return Single.create<Boolean> { emitter ->
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            // 200, 202, 301 and 302 count as reachable; any other status emits false.
            val canConnectToUrl = connection.responseCode in listOf(
                HttpURLConnection.HTTP_OK,
                HttpURLConnection.HTTP_ACCEPTED,
                HttpURLConnection.HTTP_MOVED_TEMP,
                HttpURLConnection.HTTP_MOVED_PERM
            )
            if (canConnectToUrl) {
                Timber.v("Verified can connect to $uri")
                emitter.onSuccess(true)
            } else {
                emitter.onSuccess(false)
            }
        }
    }

    /**
     * The blocking request runs on IO, bounded by the 5-second timeout; exceptions thrown inside
     * the IO block become false.
     */
    private suspend fun canConnectSuspend(uri: Uri): Boolean {
        return withTimeout(CAN_CONNECT_TIMEOUT_MS) {
            withContext(Dispatchers.IO) {
                try {
                    val connection = URL(uri.toString()).openConnection() as HttpURLConnection
                    connection.instanceFollowRedirects = false
                    val canConnectToUrl = connection.responseCode in listOf(
                        HttpURLConnection.HTTP_OK,
                        HttpURLConnection.HTTP_ACCEPTED,
                        HttpURLConnection.HTTP_MOVED_TEMP,
                        HttpURLConnection.HTTP_MOVED_PERM
                    )
                    if (canConnectToUrl) {
                        Timber.v("Verified can connect to $uri")
                        true
                    } else {
                        false
                    }
                } catch (e: Exception) {
                    Timber.e(e, "canConnectSuspend")
                    false
                }
            }
        }
    }

    /**
     * App settings are fetched before the try, so a failure there propagates to the caller instead
     * of taking the fallback below.
     */
    suspend fun getOnePassIntentSuspend(intent: Intent): Intent {
        val appSettings = getAppSettings()
        val passwordResetUrl = appSettings.mobileAppSettings.passwordResetUrl ?: ""
        val onePassUri = Uri.parse("https://login.company.example")
        try {
            val canConnect = canConnectSuspend(onePassUri)
            // A blank password-reset URL makes getFrontDoorUriAsString return null, leaving
            // intent.data null.
            intent.data = when (canConnect) {
                true -> Uri.parse("https://login.company.example")
                false -> getFrontDoorUriAsString(passwordResetUrl)?.let { Uri.parse(it) }
            }
            return intent
        } catch (error: Exception) {
            Timber.e(error)
            val passwordResetFrontDoorUriAsString = getFrontDoorUriAsString(passwordResetUrl)
            intent.data = passwordResetFrontDoorUriAsString?.let { Uri.parse(it) }
            return intent
        }
    }

    /**
     * Checks run in order, so a URI that matches both prefix lists takes the OnePass route.
     */
    suspend fun redirectIntentAndFrontDoorIfRequiredSuspend(intent: Intent, uri: Uri): Intent =
        withContext(Dispatchers.IO) {
            when {
                ONEPASS_DEEP_LINKS.any { oneLink -> uri.toString().startsWith(oneLink) } ->
                    getOnePassIntentSuspend(intent)

                ALL_NATIVE_DEEP_LINKS.any { nativeLink -> uri.toString().startsWith(nativeLink) } -> {
                    intent.data = getFrontdoorUriIfApplicable(uri.toString())
                    Timber.v("Deep link successfully created")
                    intent
                }
                else -> redirectIntentSuspend(intent, uri)
            }
        }

    /**
     * Same one-hop logic as redirectIntentSuspend, wrapped in an Rx Single.
     */
    private fun redirectIntent(intent: Intent, uri: Uri): Single<Intent> =
        Single.create<Intent> { emitter ->
            var url = uri.toString()
            val connection = URL(uri.toString()).openConnection() as HttpURLConnection
            connection.instanceFollowRedirects = false
            // Only 301 and 302 replace the url with the Location header; other statuses keep the
            // original.
            if (connection.responseCode in REDIRECT_STATUS_CODES) {
                url = connection.getHeaderField("Location")
            }
            intent.data = getFrontdoorUriIfApplicable(url)
            Timber.v("Deep link successfully created")
            emitter.onSuccess(intent)
        }

    /**
     * Called from redirectIntentAndFrontDoorIfRequiredSuspend inside Dispatchers.IO, so reading
     * responseCode here also runs on IO.
     */
    private suspend fun redirectIntentSuspend(intent: Intent, uri: Uri): Intent {
        var url = uri.toString()
        val url2 = URL(uri.toString())
        val urlConnection = withContext(Dispatchers.IO) {
            url2.openConnection()
        }
        val connection = urlConnection as HttpURLConnection
        connection.instanceFollowRedirects = false
        val responseCode = connection.responseCode
        if (responseCode in REDIRECT_STATUS_CODES) {
            url = connection.getHeaderField("Location")
        }
        intent.data = getFrontdoorUriIfApplicable(url)
        Timber.v("Deep link successfully created")
        return intent
    }

    /**
     * The article is appended without encoding; a blank article gives the base page with no query.
     */
    fun getFullAtoArticleUrl(article: String): String =
        if (article.isBlank()) "https://company--c.visualforce.example/apex/ATO"
        else "https://company--c.visualforce.example/apex/ATO?article=$article"

    /**
     * Resolves a single hop only; a chain of redirects returns the second URL, and IOException
     * propagates to the caller.
     */
    internal suspend fun getRedirectUrl(url: String): String = withContext(Dispatchers.IO) {
        var redirectUrl = url
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false

        if (connection.responseCode in REDIRECT_STATUS_CODES) {
            redirectUrl = connection.getHeaderField("Location")
        }

        redirectUrl
    }

    private fun applyHebFormatToUrl(uriString: String?): Uri? {
        if (uriString == null) return null
        return Uri.parse(uriString.replaceFirst("http://", "https://"))
    }

    /**
     * Adds the current token as oauth_token to the existing URL, keeping its other query
     * parameters.
     */
    fun getSalesforceImageUrl(urlString: String?): Uri? {
        if (urlString == null) return null
        val authToken = coreSalesforceWebService.authToken
        val baseUri = Uri.parse(urlString)
        val builder = baseUri.buildUpon()
        builder.appendQueryParameter("oauth_token", authToken)
        return builder.build()
    }

    /**
     * For example, path "apex/X" and article "42" give "<instance>/apex/X?article=42"; url is
     * appended as already-encoded text.
     */
    fun createATOUrl(url: String?, article: String): String {
        val baseUrl = Uri.parse(coreSalesforceWebService.instanceUrlAsString)
        val builder = baseUrl.buildUpon()
        builder.appendEncodedPath(url)
        builder.appendQueryParameter(DEEP_LINK_ARTICLE_KEY, article)
        return builder.toString()
    }

    /**
     * Unlike createATOUrl, the article goes into path segments,
     * "<instance>/<url>/article/<article>", and the result is opened through the
     * redirect-resolving custom tab.
     */
    fun handleStoreStandardsUrl(url: String, article: String, context: Context, scope: CoroutineScope) {
        val baseUrl = Uri.parse(coreSalesforceWebService.instanceUrlAsString)
        val builder = baseUrl.buildUpon()
        builder.appendEncodedPath(url)
        builder.appendPath(DEEP_LINK_ARTICLE_KEY)
        builder.appendPath(article)
        val apiURLString = builder.toString()
        startCustomTabWithUrlRedirection(context, scope, apiURLString)
    }

    /**
     * Builds "<instance>/<url>?deviceId=<deviceId>", with url appended as already-encoded text.
     */
    fun createEquipmentTrackerUrl(url: String?, deviceId: String): String {
        val baseUrl = Uri.parse(coreSalesforceWebService.instanceUrlAsString)
        val builder = baseUrl.buildUpon()
        builder.appendEncodedPath(url)
        builder.appendQueryParameter(DEEP_LINK_EQUIPMENT_TRACKER_DEVICE_ID_KEY, deviceId)
        return builder.toString()
    }

    /**
     * Runs on IO; if the JSON parses to null, the cast throws instead of returning a value.
     */
    suspend fun getAppSettings(): SalesforceAppSettings = withContext(Dispatchers.IO) {
        val response = coreSalesforceWebService.getAppSettings()
        val jsonAdapter: JsonAdapter<SalesforceAppSettings> =
            JSONUtil.createMoshi().adapter(SalesforceAppSettings::class.java)
        jsonAdapter.fromJson(response.asString()) as SalesforceAppSettings
    }

    companion object {
        private const val TAG = "WebContentUtil"

        /**
         * Only 301 and 302 are treated as redirects; 303, 307 and 308 are not.
         */
        internal val REDIRECT_STATUS_CODES = listOf(
            HttpURLConnection.HTTP_MOVED_TEMP,
            HttpURLConnection.HTTP_MOVED_PERM
        )

        /**
         * Upper bound, in milliseconds, for the reachability check in canConnectSuspend.
         */
        private const val CAN_CONNECT_TIMEOUT_MS = 5_000L

        private const val DEEP_LINK_ARTICLE_KEY = "article"
        private const val DEEP_LINK_EQUIPMENT_TRACKER_DEVICE_ID_KEY = "deviceId"
    }

    /**
     * Follows the system light or dark scheme and shows the page title in the toolbar.
     */
    private fun getDefaultCustomTabsIntentBuilder(): CustomTabsIntent.Builder {
        return CustomTabsIntent.Builder()
            .setColorScheme(CustomTabsIntent.COLOR_SCHEME_SYSTEM)
            .setShowTitle(true)
    }
}
