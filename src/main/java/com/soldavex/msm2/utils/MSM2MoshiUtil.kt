/*
 * Builds one shared Moshi instance lazily on first access, passing ActivityTypeAdapter to
 * JSONUtil.createMoshi.
 */
package com.soldavex.msm2.utils

import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.shiftsResponse.ActivityTypeAdapter
import com.squareup.moshi.Moshi

object MSM2MoshiUtil {
    val moshiAdapter: Moshi by lazy {
        JSONUtil.createMoshi(listOf(ActivityTypeAdapter()))
    }
}
