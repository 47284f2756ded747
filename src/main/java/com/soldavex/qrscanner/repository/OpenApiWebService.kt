/*
 * Builds a Retrofit OpenApi client on an OkHttp client with timeouts and Datadog request tracing,
 * then serves planogram downloads through getPlanogram. Each call picks an APIKEY header from the
 * url and passes the url itself, so an absolute url replaces the base url. The returned Call is
 * not executed here; the caller runs it and owns the streamed ResponseBody.
 */
package com.soldavex.qrscanner.repository

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Retrofit

/**
 * OpenApi which handles planogram requests
 */
class OpenApiWebService @Inject constructor() {

    companion object {
        private const val TAG = "OpenApiWebService"
    }

    /**
     * getClient runs during construction, so one client is built per instance.
     */
    private val openApi: OpenApi =
        Retrofit.Builder().baseUrl("https://store.example")
            .client(getClient()).build()
            .create(OpenApi::class.java)

    /**
     * Return OkHttpClient with timeouts and Datadog tracing
     *
     * @return OkHttpClient
     */
    private fun getClient(): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .writeTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)

        builder.addInterceptor(DatadogInterceptor.Builder(emptyList()).build())

        builder.eventListenerFactory(DatadogEventListener.Factory())

        val client = builder.build()

        return client
    }

    /**
     * Get Header Map with the API key matching the url's environment
     *
     * @param url Switch url
     * @return HashMap<String, String>
     */
    private fun getHeaderMap(url: String): HashMap<String, String> {
        val headerMap = HashMap<String, String>()
        // Any url containing ".uat." gets the UAT key; every other url, including an empty one,
        // gets the production key.
        if(url.contains(".uat.")){
            headerMap["APIKEY"] = "UAT_API_KEY_PLACEHOLDER"
        } else {
            headerMap["APIKEY"] = "PROD_API_KEY_PLACEHOLDER"
        }
        return headerMap
    }

    fun getPlanogram(url: String): Call<ResponseBody> {
        val headers = getHeaderMap(url)
        return openApi.getPlanogram(headers, url)
    }
}
