package com.dranotia.android.data.source.remote.rest

import android.content.Context
import com.dranotia.android.utils.SharedPrefUtils
import java.lang.ref.WeakReference
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Singleton class to handle API calls to the Kill Switch service.
 * This class manages the instantiation and configuration of the Retrofit client and OkHttpClient.
 *
 * @param context The context used for shared preferences and initializing the Retrofit client.
 */
class KillSwitchClient private constructor(context: Context) {
    val apiService: KillSwitchAPIService

    companion object {
        @Volatile
        private var instance: KillSwitchClient? = null

        @Volatile
        private var retrofitInstance: Retrofit? = null

        /**
         * Not volatile, but only read and written inside synchronized(this) in getInstance.
         */
        private var contextRef : WeakReference<Context>? = null

        /**
         * Determine if the environment is production by checking shared preferences.
         *
         * @param context The context to retrieve shared preferences.
         * @return `true` if the environment is production, `false` otherwise.
         */
        fun isProduction(context: Context): Boolean {
            // Production is the default: only an enabled staging flag selects staging.
            return !SharedPrefUtils.isStagingKSEnabled(context)
        }

        /**
         * Retrieves the singleton instance of KillSwitchClient.
         *
         * @param context The context used to initialize the Retrofit client.
         * @return A singleton instance of the KillSwitchClient.
         */
        fun getInstance(context: Context): KillSwitchClient {
            // The whole method runs under the lock, so the inner synchronized is re-entrant and
            // the outer null check never skips locking.
            synchronized (this) {
                // Replaced only after the previous context is collected; instance itself is never
                // rebuilt, so a later context does not affect an existing client.
                if (contextRef?.get() == null)
                    contextRef = WeakReference(context.applicationContext)
                return instance ?: synchronized(this) {
                    instance ?: KillSwitchClient(context.applicationContext).also {
                        instance = it
                    }
                }
            }
        }

        /**
         * Creates and returns the Retrofit instance with an OkHttpClient using a dynamic base URL interceptor.
         *
         * @param context The context used to initialize the OkHttpClient with the interceptor.
         * @return A singleton Retrofit instance configured for the Kill Switch API.
         */
        private fun getRetrofitInstance(context: Context): Retrofit {
            // Built once per process; later calls return the cached Retrofit and ignore their
            // context argument.
            return retrofitInstance ?: synchronized(this) {
                retrofitInstance ?: run {
                    val okHttpClient = OkHttpClient.Builder()
                        .addInterceptor(DynamicBaseUrlInterceptor.getInstance(context))
                        .build()

                    // The base URL is only a placeholder needed by Retrofit;
                    // DynamicBaseUrlInterceptor rewrites scheme and host of every request.
                    Retrofit.Builder()
                        .baseUrl(UrlType.PRODUCTION.url)
                        .client(okHttpClient)
                        .addConverterFactory(GsonConverterFactory.create())
                        .build().also {
                            retrofitInstance = it
                        }
                }
            }
        }
    }

    /**
     * SharedPrefUtils must be initialised before any request, because the interceptor reads the
     * staging flag on each call.
     */
    init {
        // Initialize shared preferences
        SharedPrefUtils.init(context)
        // Initialize the Retrofit API service
        apiService = getRetrofitInstance(context).create(KillSwitchAPIService::class.java)
    }

    /**
     * Enum representing the environment URLs.
     * The URL is configured based on whether we are in production or staging environment.
     */
    enum class UrlType(val url: String) {
        STAGING("https://staging.example"),
        PRODUCTION("https://production.example")
    }
}
