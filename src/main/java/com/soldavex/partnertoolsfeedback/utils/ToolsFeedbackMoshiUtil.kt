/*
 * Holds one shared Moshi instance, built on first access by JSONUtil.createMoshi with the
 * app-rating, response-required and feedback-type adapters.
 */
package com.soldavex.partnertoolsfeedback.utils

import com.soldavex.core.utils.JSONUtil
import com.soldavex.partnertoolsfeedback.models.DigitalProductsAppRatingAdapter
import com.soldavex.partnertoolsfeedback.models.DigitalProductsFeedbackTypeAdapter
import com.soldavex.partnertoolsfeedback.models.DigitalProductsResponseRequiredAdapter
import com.squareup.moshi.Moshi

object ToolsFeedbackMoshiUtil {

    /**
     * The lazy delegate uses its default synchronized mode, so concurrent first reads build only
     * one instance.
     */
    val moshiAdapter: Moshi by lazy {
        JSONUtil.createMoshi(
            listOf(
                DigitalProductsAppRatingAdapter(),
                DigitalProductsResponseRequiredAdapter(),
                DigitalProductsFeedbackTypeAdapter()
            )
        )
    }
}
