package com.soldavex.myproducts.util

import com.soldavex.core.sharedmodels.stores.MyProductsStoreTypeJsonAdapter
import com.soldavex.core.utils.JSONUtil
import com.squareup.moshi.Moshi

/**
 * Provides the Moshi instance used by My Products, with its store type adapter
 */
object MyProductsMoshiUtil {
    /**
     * Built once on first access and reused by every caller.
     */
    val moshiAdapter: Moshi by lazy {
        JSONUtil.createMoshi(
            listOf(
                MyProductsStoreTypeJsonAdapter()
            )
        )
    }
}
