/*
 * Turns a scanned URL into a label for display.
 */
package com.soldavex.core.utils

import android.net.Uri

/** Display names for scanned links. */
object AssetUrlUtils {
    /**
     * A MyFacility asset link (.../tool/MyFacility?id=<tag>) reads as "Asset <tag>"; any other
     * link is shown as it is.
     */
    fun nameFromAssetTag(url: String): String {
        val uri = Uri.parse(url)
        // The comparison is in lower case, so .../Tool/myfacility?id=A7 gives "Asset A7"; a blank
        // or missing id keeps the URL.
        val isAssetLink = uri.pathSegments.takeLast(2).map { it.lowercase() } == listOf("tool", "myfacility")
        val tag = if (isAssetLink) uri.getQueryParameter("id") else null
        return if (tag.isNullOrBlank()) url else "Asset $tag"
    }
}
