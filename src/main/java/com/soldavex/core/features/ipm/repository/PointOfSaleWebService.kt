/*
 * Builds one Retrofit client for the point-of-sale API the first time getPointOfSaleApi is called,
 * and returns that same instance afterwards. The base URL is read from a JVM system property at
 * that moment, falling back to BASE_URL; later changes to the property have no effect. Bodies are
 * parsed with the Moshi instance from JSONUtil.
 */
package com.soldavex.core.features.ipm.repository

import com.soldavex.core.utils.JSONUtil
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * Retrofit client of the point-of-sale service that reports items per minute by store.
 */
class PointOfSaleWebService @Inject constructor() {
    private val api: PointOfSaleApi by lazy {
        Retrofit.Builder()
            .baseUrl(System.getProperty(BASE_URL_PROPERTY) ?: BASE_URL)
            .client(
                OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build()
            )
            .addConverterFactory(MoshiConverterFactory.create(JSONUtil.createMoshi()))
            .build()
            .create(PointOfSaleApi::class.java)
    }

    fun getPointOfSaleApi(): PointOfSaleApi = api

    companion object {
        const val BASE_URL = "https://store.example"
        /** A setting that points the fixed host elsewhere (the local backend stand-in). */
        const val BASE_URL_PROPERTY = "partnernet.pointOfSaleUrl"
    }
}
