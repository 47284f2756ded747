package com.dranotia.android.data.source.remote.rest

import android.content.Context
import java.lang.ref.WeakReference
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

/**
 * Interceptor to modify the base URL of network requests based on the app's kill switch configuration.
 * It dynamically rewrites the URL scheme and host based on the current environment.
 *
 * @param context The context used to access shared preferences for the kill switch state.
 */
class DynamicBaseUrlInterceptor private constructor(context: Context) : Interceptor {

    /**
     * Only the application context is held, so the interceptor never pins an activity; intercept
     * throws IllegalStateException once it is collected.
     */
    private val contextRef: WeakReference<Context> = WeakReference(context.applicationContext)

    companion object {
        @Volatile
        private var instance: DynamicBaseUrlInterceptor? = null

        /**
         * Retrieves the singleton instance of DynamicBaseUrlInterceptor.
         *
         * @param context The context used to initialize the interceptor.
         * @return A singleton instance of DynamicBaseUrlInterceptor.
         */
        fun getInstance(context: Context): DynamicBaseUrlInterceptor {
            // Double-checked locking: the volatile read skips the lock once set, and the second
            // check inside stops two threads building separate instances.
            return instance ?: synchronized(this) {
                instance ?: DynamicBaseUrlInterceptor(context.applicationContext).also {
                    instance = it
                }
            }
        }
    }

    /**
     * Intercepts network requests and modifies the URL based on the current kill switch configuration.
     *
     * @param chain The chain portal for the interceptor to process the request.
     * @return The response of the intercepted request with updated URL.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val context = contextRef.get() ?: throw IllegalStateException("Context is null")
        // Checked on every request, so flipping the staging preference redirects later calls
        // without rebuilding the client.
        val baseUrl: String = if (KillSwitchClient.isProduction(context)) {
            KillSwitchClient.UrlType.PRODUCTION.url
        } else {
            KillSwitchClient.UrlType.STAGING.url
        }

        val urlBuilder: HttpUrl = original.url.newBuilder()
            .scheme(baseUrl.split("://")[0])
            .host(baseUrl.split("://")[1])
            .build()

        val request: Request = original.newBuilder()
            .url(urlBuilder)
            .build()

        return chain.proceed(request)
    }
}
