// Stands in for the Amplitude SDK's ConfigurationBuilder, which no served analytics-android version
// holds: it takes the settings ampli's DefaultConfiguration sets and builds the SDK's real Configuration.
package com.amplitude.android

import android.content.Context
import com.amplitude.core.events.Plan

class ConfigurationBuilder(private val apiKey: String, private val context: Context) {
    var plan: Plan? = null

    fun build(): Configuration = Configuration(apiKey, context).also { it.plan = plan }
}
