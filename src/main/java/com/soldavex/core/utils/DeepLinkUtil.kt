/*
 * Turns incoming intents and raw URL strings into DeepLink values, and tells the user when a link
 * is bad. parseDeeplinkIntent takes a URI from the intent's http(s) data or from a navigation
 * deep-link intent stored in the extras, then hands its text to parseUrl, which splits out the
 * target and feature path segments and the query pairs. isNativeDeepLinkUrl separately checks a
 * URL against the configured hosts and known target paths. showMalformedUrlDialog logs the bad URL
 * before showing a dialog.
 */
package com.soldavex.core.utils

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.navigation.NavController
import com.soldavex.core.R
import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.constants.DEEP_LINKING_HOSTS
import java.net.URI
import javax.inject.Inject

class DeepLinkUtil @Inject constructor(
    private val analyticsRepository: AnalyticsRepository
) {

    data class DeepLink(
        val url: String,
        val deepLinkTarget: DeepLinkTarget?,
        val feature: String? = null,
        val queryParamsMap: Map<String, String> = emptyMap()
    )

    /**
     * Both variants carry the URL shown in the dialog body; Parameter also carries the name used
     * in its title.
     */
    sealed class MalformedURLType(val url: String) {
        class Tool(url: String) : MalformedURLType(url)
        class Parameter(val parameterName: String, url: String) : MalformedURLType(url)
    }

    fun parseDeeplinkIntent(intent: Intent): DeepLink? {
        val uri = getUriFromIntent(intent) ?: return null
        return parseUrl(uri.toString())
    }

    fun parseUrl(url: String): DeepLink {
        val domain = url.substringAfter("//").split("/", "?")
        // Without a target segment, fall back to the tools tab
        val targetString = domain.getOrNull(1)
            ?: return DeepLink("https://pn.shop.example/tab/tools", DeepLinkTarget.TAB, "tools")
        // Unknown segments become WEB, so this path never returns a null target.
        val target = DeepLinkTarget.values().find { it.path == targetString } ?: DeepLinkTarget.WEB
        val feature = domain.getOrNull(2)
        // URI throws URISyntaxException on bad syntax, and parseUrl does not catch it.
        val uri = URI(url)
        val query = uri.query
        val parameterMap = mutableMapOf<String, String>()
        query?.split("&")?.forEach {
            // A pair without "=" maps to "", a repeated key keeps its last value, and only the
            // text between the first and second "=" is kept, so "a=b=c" stores a→"b".
            parameterMap[it.split("=").get(0)] = it.split("=").getOrElse(1) { "" }
        }
        return DeepLink(url, target, feature, parameterMap)
    }

    private fun getUriBasedOnAppVersion(bundle: Bundle): Uri? {
        // API 33 and above use the typed overload; older versions cast the untyped result.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getParcelable(
                NavController.KEY_DEEP_LINK_INTENT,
                Intent::class.java
            )?.data
        } else {
            (bundle.getParcelable(NavController.KEY_DEEP_LINK_INTENT) as? Intent)?.data
        }
    }

    private fun getUriFromIntent(intent: Intent): Uri? {
        val bundle = intent.extras
        // Only schemes starting with "http" are used directly; anything else falls through to the
        // extras lookup.
        return if (intent.data != null && intent.data?.scheme?.startsWith("http") == true) {
            intent.data
        } else if (bundle != null && bundle.containsKey(NavController.KEY_DEEP_LINK_INTENT)) {
            getUriBasedOnAppVersion(bundle)
        } else {
            null
        }
    }

    fun isNativeDeepLinkUrl(url: String): Boolean {
        var domain = url.substringAfter("://")
        val nativeHost = domain.substringBefore("/")
        val restOfPath = domain.substringAfter("/")
        // The path after the host must begin with some target's path.
        if (DeepLinkTarget.values()
                .map { it.path.toString() }
                .any { restOfPath.startsWith(it) }
        ) {
            // Hosts are compared without case, after the scheme and path are stripped from each
            // configured entry; an empty host never matches.
            if (nativeHost.isNotEmpty() && DEEP_LINKING_HOSTS.any {
                    it.substringAfter("://").substringBefore("/").equals(nativeHost, ignoreCase = true)
                }
            ) {
                return true
            }
        }
        return false
    }

    fun showMalformedUrlDialog(activity: FragmentActivity, errorType: MalformedURLType) {
        analyticsRepository.logEvent(errorType.url)
        when (errorType) {
            is MalformedURLType.Parameter -> {
                showDialog(
                    activity,
                    activity.getString(
                        R.string.invalid_deep_link_parameter_title,
                        errorType.parameterName
                    ),
                    activity.getString(R.string.invalid_deep_link_body, errorType.url)
                )
            }
            is MalformedURLType.Tool -> {
                showDialog(
                    activity,
                    activity.getString(R.string.invalid_deep_link_title),
                    activity.getString(R.string.invalid_deep_link_body, errorType.url)
                )
            }
        }
    }

    /**
     * The dialog offers only a dismiss action, which does nothing beyond closing it.
     */
    private fun showDialog(activity: FragmentActivity, title: String, body: String) {
        DialogUtil.Builder()
            .setTitle(title)
            .setMessage(body)
            .setNegativeAction(activity.getString(R.string.negative_action_dismiss)) {}
            .disableLinks()
            .show(activity, TAG)
    }

    companion object {
        private const val TAG = "DeepLinkUtil"
    }
}
