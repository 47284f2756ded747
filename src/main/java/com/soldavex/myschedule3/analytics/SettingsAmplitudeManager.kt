/*
 * Forwards settings and network-store analytics events to the shared Ampli object, passing each
 * method's arguments straight through by position with no state kept between calls.
 */
package com.soldavex.myschedule3.analytics

import com.amplitude.ampli.ampli

import javax.inject.Inject

class SettingsAmplitudeManager @Inject constructor() {
    /**
     * Ampli service
     */
    private val ampliService = ampli

    /**
     * Send settings
     */
    fun sendSettingsToolPressed(networkStoresCount: Int) {
        // The store count is passed by position rather than by name.
        ampliService.ms3SettingsPressed(networkStoresCount)
    }

    /**
     * NetWorkStoreListViewed Call
     */
    fun sendNetworkStoresListViewed(networkStoresEnabled: Int, networkStoresCount: Int) {
        ampliService.netWorkStoreListViewed(networkStoresEnabled, networkStoresCount)
    }

    /**
     * Send NetworkSearchApplied
     */
    fun sendNetworkSearchApplied() {
        ampliService.netWorkSearchApplied()
    }

    /**
     * Send NetworkStoreEnabled
     */
    fun sendNetworkStoreEnabled(
        distanceFromHomeLocation: Double,
        networkLocationName: String,
        networkLocationNumber: String,
    ) {
        // Arguments are passed by position, and name and number are both Strings, so swapping them
        // would still compile but would send each value under the wrong property.
        ampliService.netWorkStoreEnabled(
            distanceFromHomeLocation,
            networkLocationName,
            networkLocationNumber
        )
    }

    /**
     * Send NetworkStoreDisabled
     */
    fun sendNetworkStoreDisabled(
        distanceFromHomeLocation: Double,
        networkLocationName: String,
        networkLocationNumber: String,
    ) {
        // Takes the same positional order as the enabled event, so the same risk of swapped String
        // arguments applies.
        ampliService.netWorkStoreDisabled(
            distanceFromHomeLocation,
            networkLocationName,
            networkLocationNumber
        )
    }
}
