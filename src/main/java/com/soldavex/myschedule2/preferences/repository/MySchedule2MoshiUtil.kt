/*
 * Holds one shared Moshi instance, built lazily on first access by passing the store-type JSON
 * adapter to JSONUtil.createMoshi.
 */
package com.soldavex.myschedule2.preferences.repository

import com.soldavex.core.sharedmodels.stores.MyProductsStoreTypeJsonAdapter
import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.Moshi

object MySchedule2MoshiUtil {
    val moshiAdapter: Moshi by lazy {
        val typeAdapter = listOf(MyProductsStoreTypeJsonAdapter())
        JSONUtil.createMoshi(
            typeAdapter
        )
    }
}
