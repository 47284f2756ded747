/*
 * Tests DeepLinkUtil. A URL counts as native only on the deep-linking host, matched regardless of
 * case, and only when its first path segment is a deep-link target such as tool or tab. parseUrl
 * splits the path into a DeepLinkTarget and a feature name, and splits the query into a map. The
 * utility is built with an AnalyticsRepository on real preferences.
 */
package com.soldavex.core.utils

import com.soldavex.core.analytics.AnalyticsRepository
import com.soldavex.core.constants.NATIVE_TOOL_LIST
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DeepLinkUtilTest {
    private val app = RuntimeEnvironment.getApplication()
    private val deepLinkUtil = DeepLinkUtil(
        AnalyticsRepository(app, CoreSalesforceWebService(DebugToolPreferences(app, SharedPrefsUtil(app))))
    )

    @Test
    fun onlyTargetsOnTheDeepLinkingHostsAreNative() {
        assertTrue(deepLinkUtil.isNativeDeepLinkUrl("https://pn.shop.example/tool/myschedule3"))
        // The upper-case host still matches, so the host comparison ignores case.
        assertTrue(deepLinkUtil.isNativeDeepLinkUrl("https://PN.shop.example/tab/news"))
        // Right host, but "article" is not a deep-link target.
        assertFalse(deepLinkUtil.isNativeDeepLinkUrl("https://pn.shop.example/article/42"))
        // Right path, wrong host.
        assertFalse(deepLinkUtil.isNativeDeepLinkUrl("https://elsewhere.example/tool/myschedule3"))
    }

    @Test
    fun deepLinkIsSplitIntoTargetFeatureAndQuery() {
        val link = deepLinkUtil.parseUrl("https://pn.shop.example/tool/MyFacility?id=A123")
        assertEquals(DeepLinkTarget.TOOL, link.deepLinkTarget)
        assertEquals("MyFacility", link.feature)
        assertEquals("A123", link.queryParamsMap["id"])
        // Ties the parsed feature name to NATIVE_TOOL_LIST, so renaming either one breaks this
        // check.
        assertTrue("MyFacility" in NATIVE_TOOL_LIST)
        // The name is built from the id query value of the full link: id A123 gives "Asset A123".
        assertEquals("Asset A123", AssetUrlUtils.nameFromAssetTag(link.url))
        // A query key without "=" maps to an empty string, not null.
        assertEquals("", deepLinkUtil.parseUrl("https://pn.shop.example/tool/MyFacility?id=A123&refresh").queryParamsMap["refresh"])
    }
}
