/*
 * Builds the LogileApi through Retrofit from a base URL kept in DebugToolPreferences, appending
 * "/elmws/" and converting bodies with a Moshi that carries the date and request type and status
 * adapters. Each request passes first through an interceptor that adds the bearer key and the
 * x-app, version and platform headers, then through Datadog's interceptor and event listener,
 * under 30-second connect, read and write timeouts. The api getter checks the cached baseUrl
 * against the preference on each access and builds a new Retrofit and client when they differ, so
 * callers should read api each time rather than keep the LogileApi it returned.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.datadog.android.okhttp.DatadogEventListener
import com.datadog.android.okhttp.DatadogInterceptor
import com.soldavex.core.constants.LogileEnv
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.requests.DateJsonAdapter
import com.squareup.moshi.Moshi
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * A class used to abstract web service calls.
 */
class LogileWebService @Inject constructor(
    private val debugToolPreferences: DebugToolPreferences
) {

    /**
     * Cached copy of the preference that the api getter compares against to see that the
     * environment changed.
     */
    private var baseUrl = debugToolPreferences.logileBaseUrl
    private fun retrofit(): Retrofit = Retrofit.Builder()
        .baseUrl("$baseUrl/elmws/")
        .client(getClient())
        .addConverterFactory(moshiConverterFactory)
        .build()

    /**
     * Must stay below baseUrl, because property initializers run in order and retrofit() reads
     * baseUrl.
     */
    private var _api: LogileApi = retrofit().create(LogileApi::class.java)
    private fun getBearerKey(): String {
        // Reads the preference rather than baseUrl, on every request. A URL that matches no
        // LogileEnv uses the PROD key.
        val loginEnv = LogileEnv.entries.find { it.url == debugToolPreferences.logileBaseUrl } ?: LogileEnv.PROD
        return "Bearer ${debugToolPreferences.getLogileApiKey(loginEnv)}"
    }

    private fun getClient(): OkHttpClient {
        val builder: OkHttpClient.Builder = OkHttpClient.Builder()

        // Added before Datadog's interceptor, so the request Datadog sees already carries these
        // headers. getBearerKey runs per request, so a changed key applies without a rebuild.
        builder.addInterceptor(
            Interceptor {
                val request =
                    it.request().newBuilder()
                        .addHeader(
                            AUTHORIZATION_HEADER,
                            getBearerKey(),
                        )
                        .addHeader(
                            X_APP_HEADER,
                            X_APP_TYPE
                        )
                        .addHeader(
                            X_APP_VERSION_HEADER,
                            "26.11.1"
                        )
                        .addHeader(
                            X_APP_PLATFORM_HEADER,
                            X_APP_PLATFORM_ANDROID
                        )
                        .build()
                it.proceed(request)
            }
        )

        builder.addInterceptor(
            DatadogInterceptor.Builder(listOf()).build()
        )
        builder.eventListenerFactory(DatadogEventListener.Factory())

        // Each timeout is 30 seconds, and each applies on its own to connecting, reading and
        // writing.
        builder.connectTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(NETWORK_TIMEOUT, TimeUnit.SECONDS)

        return builder.build()
    }

    val api: LogileApi
        get() {
            // Rereads the preference on each access; a difference updates baseUrl and recreates
            // _api on a retrofit built for it.
            if (baseUrl != debugToolPreferences.logileBaseUrl) {
                baseUrl = debugToolPreferences.logileBaseUrl
                _api = retrofit().create(LogileApi::class.java)
            }
            return _api
        }

    companion object {
        private const val AUTHORIZATION_HEADER = "Authorization"
        /**
         * Built on first use. The three adapters let Retrofit bodies hold dates and turn integer
         * codes into the request type and status enums.
         */
        private val moshiAdapters: Moshi by lazy {
            JSONUtil.createMoshi(
                listOf(
                    DateJsonAdapter(),
                    EmployeeRequestTypeIntAdapter(),
                    EmployeeRequestStatusIntAdapter()
                )
            )
        }
        /**
         * One factory, shared by every Retrofit that retrofit() builds, including those made after
         * a base URL change.
         */
        private val moshiConverterFactory = MoshiConverterFactory.create(moshiAdapters)
        private const val X_APP_HEADER = "x-app"
        private const val X_APP_TYPE = "MS3"
        private const val X_APP_VERSION_HEADER = "x-app-version"
        private const val X_APP_PLATFORM_HEADER = "x-app-platform"
        private const val X_APP_PLATFORM_ANDROID = "android"

        // Network timeout is in seconds
        private const val NETWORK_TIMEOUT: Long = 30
    }
}
