/*
 * Logs how long the observed lifecycle stays resumed, in minutes, as an analytics event. register
 * must be called first: it attaches this observer and fetches the analytics repository through a
 * Hilt entry point. Each ON_RESUME stamps a start time, and each ON_PAUSE logs the minutes elapsed
 * since that stamp.
 */
package com.soldavex.msm2

import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import com.soldavex.core.analytics.AnalyticsRepository
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import org.joda.time.DateTime
import org.joda.time.Duration

/**
 * Logging duration of time the app has been in view.
 */
class UseCaseLogDurationImpl : UseCaseLogDuration, LifecycleEventObserver {

    companion object {
        const val MILLIS_PER_MINUTE = 60_000.0
    }

    /**
     * Stays null until the first ON_RESUME, so a pause before any resume logs nothing.
     */
    private var startTime: DateTime? = null

    /**
     * The repository must be set before any ON_PAUSE that has a start time, because reading the
     * lateinit property before then throws.
     */
    override fun register(lifecycleOwner: LifecycleOwner, appContext: Context) {
        lifecycleOwner.lifecycle.addObserver(this)
        analyticsRepository = EntryPointAccessors
            .fromApplication(appContext, UseCaseLogDurationEntryPoint::class.java).analyticsRepository
    }


    /**
     * Hilt entry point for injecting dependencies at application scope.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface UseCaseLogDurationEntryPoint {
        val analyticsRepository: AnalyticsRepository
    }


    lateinit var analyticsRepository: AnalyticsRepository

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                startTime = DateTime.now()
            }
            Lifecycle.Event.ON_PAUSE -> {
                startTime?.let { start ->
                    val timeInApp = Duration(start, DateTime.now()).millis.div(MILLIS_PER_MINUTE)

                    analyticsRepository.logEvent(
                        AnalyticsRepository.Companion.MsmDuration.eventName,
                        mapOf(AnalyticsRepository.Companion.MsmDuration.paramName to timeInApp)
                    )
                }
            }
            else -> {}
        }
    }
}
