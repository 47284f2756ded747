/*
 * Creates a Retrofit SequenceApi that uses Moshi for JSON conversion and RxJava 2 for return
 * types. Requests go through an OkHttp client that carries a Datadog interceptor and a Datadog
 * event listener factory. The base URL comes from a system property, with a fixed default host
 * when that property is unset.
 */
package com.soldavex.returntool.network

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.soldavex.returntool.repository.SequenceApi
import javax.inject.Inject
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Singleton
class PyxisWebService @Inject constructor() {

    companion object {
        private const val TAG = "PyxisWebService"
        /** A setting that points the fixed sequence service host elsewhere (the local backend stand-in). */
        const val PYXIS_URL_PROPERTY = "partnernet.pyxisUrl"
    }

    /**
     * Builds the API on a new client on each call.
     */
    internal fun getSequenceApi(): SequenceApi = Retrofit.Builder()
            .baseUrl(System.getProperty(PYXIS_URL_PROPERTY) ?: "https://openapi.example")
            .client(client)
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
            .create(SequenceApi::class.java)

    /**
     * This is a getter, not a stored value: every access builds a new OkHttpClient, so clients are
     * not shared between SequenceApi instances.
     */
    private val client: OkHttpClient
        get() {
            val builder = OkHttpClient.Builder()
            builder.addInterceptor(DatadogInterceptor.Builder(emptyList()).build())
            builder.eventListenerFactory(DatadogEventListener.Factory())
            return builder.build()
        }

}
