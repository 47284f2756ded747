/*
 * Builds a shared Moshi that includes VariantAdapter, created through JSONUtil.createMoshi on
 * first access only.
 */
package com.soldavex.core.features.announcement

import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.Moshi

object AnnouncementMoshiUtil {
    val moshiAdapter: Moshi by lazy {
        val adapters = listOf(VariantAdapter())
        JSONUtil.createMoshi(adapters)
    }
}
