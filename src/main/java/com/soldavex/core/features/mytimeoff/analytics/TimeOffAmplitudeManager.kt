package com.soldavex.core.features.mytimeoff.analytics

import com.amplitude.ampli.Ampli
import com.amplitude.ampli.getAmpli
import javax.inject.Inject
import javax.inject.Singleton

/**
 * One instance per graph, so every caller shares the same Ampli handle.
 */
@Singleton
class TimeOffAmplitudeManager @Inject constructor(
) {

    // Amplitude
    private val ampliService: Ampli = getAmpli()

    /**
     * Send amplitude event for my hours is viewed
     */
    fun sendAvailabilityMyHoursViewed(days: Int) {
        // Amplitude
        ampliService.myHoursViewed(days = days)
    }

}
