/*
 * Sends profile menu presses to the ampli tracking object and logs each menu title through Timber
 * first; as an injected Singleton, one instance is shared.
 */
package com.soldavex.partnerprofile.analytics

import com.amplitude.ampli.MobileProfileMenuPressed
import com.amplitude.ampli.ampli
import javax.inject.Inject
import javax.inject.Singleton
import timber.log.Timber

/**
 * Used to send ampli events
 */
@Singleton
class PartnerProfileAmplitudeManager @Inject constructor() {
    private val ampliService = ampli
    fun sendPartnerProfileMenuPressed(menuTitle: MobileProfileMenuPressed.MenuTitle) {
        Timber.i("Navigate to partner profile menu option: $menuTitle")
        // The Timber log runs before the event is sent.
        ampliService.mobileProfileMenuPressed(menuTitle = menuTitle)
    }
}
