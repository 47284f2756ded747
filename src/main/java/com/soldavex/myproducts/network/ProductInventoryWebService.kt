/*
 * Provides the inventory Retrofit client, set up like the other My Products services with Datadog
 * tracing and Moshi.
 */
package com.soldavex.myproducts.network

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.soldavex.myproducts.util.MyProductsMoshiUtil
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

class ProductInventoryWebService @Inject constructor() {
    /**
     * This is a function, not a property: each call builds a new Retrofit instance and OkHttp
     * client and reads the URL property again. A caller that keeps the returned ApiHub reuses one
     * client.
     */
    fun getProductInventoryApi(): ProductInventoryApi = Retrofit.Builder()
        .baseUrl(System.getProperty(PRODUCT_INVENTORY_URL_PROPERTY) ?: "https://openapi.example")
        .client(
            OkHttpClient.Builder()
                .addInterceptor(DatadogInterceptor.Builder(emptyList()).build())
                .eventListenerFactory(DatadogEventListener.Factory())
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(MyProductsMoshiUtil.moshiAdapter))
        .build()
        .create(ProductInventoryApi::class.java)

    companion object {
        // a setting that points the fixed inventory host elsewhere (the local backend stand-in)
        const val PRODUCT_INVENTORY_URL_PROPERTY = "partnernet.productInventoryUrl"
    }
}
