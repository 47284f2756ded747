/*
 * Builds the ApiHub Retrofit client once per instance. It combines an OkHttp client traced by
 * Datadog, Moshi conversion through the My Products adapter, and a base URL made of the host plus
 * apihub/v1/.
 */
package com.soldavex.myproducts.network

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.soldavex.myproducts.util.MyProductsMoshiUtil
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit service for ApiHub (products, prices, stores).
 */
class ApiHubWebService @Inject constructor() {
    /**
     * The trailing slash of apihub/v1/ makes the relative paths in ApiHub, such as stores, resolve
     * under it instead of replacing its last segment.
     */
    val apiHub: ApiHub = Retrofit.Builder()
        .baseUrl((System.getProperty(API_HUB_URL_PROPERTY) ?: "https://openapi.example") + "/apihub/v1/")
        .client(
            OkHttpClient.Builder()
                .addInterceptor(DatadogInterceptor.Builder(emptyList()).build())
                .eventListenerFactory(DatadogEventListener.Factory())
                .build()
        )
        .addConverterFactory(MoshiConverterFactory.create(MyProductsMoshiUtil.moshiAdapter))
        .build()
        .create(ApiHub::class.java)

    companion object {
        // a setting that points the fixed ApiHub host elsewhere (the local backend stand-in); the path is kept
        const val API_HUB_URL_PROPERTY = "partnernet.apiHubUrl"
    }
}
