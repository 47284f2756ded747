package com.soldavex.myschedule2.preferences.repository

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * This class is to setup a retrofit api service
 */
@Singleton
class ApiHubWebService @Inject constructor() {
    /**
     * Built once per singleton instance; the Moshi converter parses response bodies such as
     * StoreLocations.
     */
    val apiHub: ApiHub = Retrofit.Builder()
        // a setting that points the fixed ApiHub host elsewhere (the local backend stand-in)
        .baseUrl((System.getProperty(API_HUB_URL_PROPERTY) ?: "https://openapi.example") + "/apihub/v1/")
        .client(getClient())
        .addConverterFactory(MoshiConverterFactory.create(MySchedule2MoshiUtil.moshiAdapter))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(ApiHub::class.java)

    /**
     * Setup a client for api service
     */
    private fun getClient(): OkHttpClient {
        // Every call through apiHub passes through this client, so the Datadog interceptor and
        // event listener see all requests.
        val builder = OkHttpClient.Builder()
        return builder.apply {
            // An empty host list is passed straight to the Datadog builder, so which requests get
            // traced rests on its defaults.
            addInterceptor(
                DatadogInterceptor.Builder(
                    emptyList()
                ).build()
            )
            eventListenerFactory(DatadogEventListener.Factory())
        }.build()
    }

    companion object {
        private const val TAG = "ApiHubWebService"
        const val API_HUB_URL_PROPERTY = "partnernet.apiHubUrl"
    }
}
