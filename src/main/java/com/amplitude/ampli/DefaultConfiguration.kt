/*
 * Wraps an Amplitude configuration built once from an API key and the application context, with
 * the plan set to a shared default value.
 */
package com.amplitude.ampli

import android.content.Context
import com.amplitude.android.Configuration
import com.amplitude.android.ConfigurationBuilder

class DefaultConfiguration(apiKey: String, context: Context) {
    /**
     * Using applicationContext keeps the configuration from holding on to an Activity or other
     * short-lived context.
     */
    val config: Configuration =
        ConfigurationBuilder(apiKey, context.applicationContext)
            .apply { plan = defaultObservePlan }
            .build()
}
