/*
 * Deep-link target carrying a required scan code and nullable start destination.
 */
package com.soldavex.core.utils.implicitdeeplinkutils.productfeedback

sealed class ProductFeedbackDeepLinkInfo {
    class ProductHistoryFrag(
        val scanCode: String,
        val startDestination: String?
    ) : ProductFeedbackDeepLinkInfo()
}
