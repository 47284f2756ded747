/*
 * Builds the Retrofit client for in-store map requests on top of an OkHttp disk cache. The cache
 * property must stay declared above instoreMapApi, because building that API calls getClient
 * during construction, and getClient reads the cache. getClient adds a network interceptor that
 * rewrites response freshness, plus Datadog instrumentation. The scalars converter hands response
 * bodies back as plain strings. The host comes from a system property when that property is set,
 * and otherwise from a fixed default.
 */
package com.soldavex.myproducts.network.instoremap

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

class InstoreMapWebService (cacheDirectory: File) {

    companion object {
        const val INSTORE_MAP_IDENTIFIER: String = "IN_STORE_MAP_CACHE"
        /**
         * 10 * 1024 * 1024 = 10,485,760 bytes; OkHttp evicts older entries once the cache
         * directory grows past this.
         */
        const val CACHE_SIZE_FOR_TEN_STORES: Long = 10 * 1024 * 1024 // 10MB
        const val CACHE_CONTROL_HEADER: String = "Cache-Control"
        // a setting that points the fixed in-store map host elsewhere (the local backend stand-in)
        const val INSTORE_MAP_URL_PROPERTY = "partnernet.instoreMapUrl"
    }

    // Cache for the in-store map
    val cache = Cache (
        File(cacheDirectory, INSTORE_MAP_IDENTIFIER),
        CACHE_SIZE_FOR_TEN_STORES
    )

    //Get the http client
    private fun getClient(): OkHttpClient {

        // This interceptor runs only for responses that come from the network, so the rewritten
        // header is what the cache stores. CacheControl.toString yields max-age=86400, which lets
        // requests made within a day be served from disk.
        val networkInterceptor: Interceptor = Interceptor { chain ->
            val originalResponse: Response = chain.proceed(chain.request())

            /**
             *  Cache Control Header.
             *
             *  Replaces the response's Cache-Control header so it is cached for one day.
             */
            val cacheControl: CacheControl = CacheControl.Builder().maxAge(1, TimeUnit.DAYS).build()
            originalResponse.newBuilder()
                .removeHeader(CACHE_CONTROL_HEADER)
                .header(CACHE_CONTROL_HEADER, cacheControl.toString())
                .build()
        }


        val okHttpClientBuilder = OkHttpClient.Builder()
                .cache(cache)
                .addNetworkInterceptor(networkInterceptor)

        okHttpClientBuilder
                .addInterceptor(DatadogInterceptor.Builder(listOf()).build())
                .eventListenerFactory(DatadogEventListener.Factory())

        return okHttpClientBuilder.build()
    }

    // ScalarConverter base used
    val instoreMapApi : InStoreMapApi = Retrofit
            .Builder()
            .baseUrl(System.getProperty(INSTORE_MAP_URL_PROPERTY) ?: "https://api.instore-maps.example")
            .client(getClient())
            .addConverterFactory(ScalarsConverterFactory.create())
            .build()
            .create(InStoreMapApi::class.java)
}
