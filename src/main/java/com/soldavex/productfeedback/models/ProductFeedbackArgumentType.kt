/*
 * Describes how product feedback was started, as a Parcelable set of cases: none, a scanned code,
 * or a deep link. Each case may carry a feedback type.
 */
package com.soldavex.productfeedback.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ProductFeedbackArgumentType : Parcelable {

    @Parcelize
    data class None(
        var feedbackType: ProductFeedbackType? = null
    ) : ProductFeedbackArgumentType()

    @Parcelize
    data class ScanCode(
        var feedbackType: ProductFeedbackType? = null,
        val scanCode: String,
        val startDestination: String?
    ) : ProductFeedbackArgumentType()

    @Parcelize
    class DeepLink(
        val fullUrl: String,
        val feedbackType: ProductFeedbackType?,
        val scanCode: String?
    ) : ProductFeedbackArgumentType() {
        /**
         * True when the link lacks either the feedback type or the scan code.
         */
        val isIncompleteLink: Boolean
            get() = this.feedbackType == null || this.scanCode == null
    }
}
