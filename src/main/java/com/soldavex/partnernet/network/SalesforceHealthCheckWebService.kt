/*
 * Builds the Retrofit proxy for the health check API once per injected singleton. It runs on an
 * OkHttp client that reports call events to Datadog and decodes bodies with the Moshi instance
 * from JSONUtil.
 */
package com.soldavex.partnernet.network

import com.datadog.android.okhttp.DatadogEventListener
import com.soldavex.core.utils.JSONUtil
import com.soldavex.partnernet.features.home.repository.SalesforceHealthCheckApi
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Singleton
class SalesforceHealthCheckWebService @Inject constructor() {

    val salesforceHealthCheckApi: SalesforceHealthCheckApi = Retrofit.Builder()
        .baseUrl("https://status-api.example")
        .client(getClient())
        .addConverterFactory(MoshiConverterFactory.create(JSONUtil.createMoshi()))
        .build()
        .create(SalesforceHealthCheckApi::class.java)

    private fun getClient(): OkHttpClient {
        val httpClientBuilder = OkHttpClient.Builder()
        httpClientBuilder.eventListenerFactory(DatadogEventListener.Factory())
        // a setting that points the fixed health check URL elsewhere (the local backend stand-in)
        System.getProperty(HEALTH_CHECK_URL_PROPERTY)?.let { url ->
            httpClientBuilder.addInterceptor { it.proceed(it.request().newBuilder().url(url).build()) }
        }
        return httpClientBuilder.build()
    }

    companion object {
        private const val TAG = "SalesforceHealthCheckWebService"
        const val HEALTH_CHECK_URL_PROPERTY = "partnernet.healthCheckUrl"
    }
}
