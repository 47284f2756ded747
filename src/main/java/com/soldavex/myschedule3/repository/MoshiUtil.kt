/*
 * Builds one shared Moshi instance on first use, with the variant adapter registered.
 */
package com.soldavex.myschedule3.repository

import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.announcement.VariantAdapter
import com.squareup.moshi.Moshi

object MoshiUtil{

    val moshiAdapter: Moshi by lazy {
        val adapters = listOf(VariantAdapter())
        JSONUtil.createMoshi(adapters)
    }

}
