package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * The min and max values are sent as given; nothing here checks that min is no greater than max.
 */
class PreferencesErrorStateDisplayed private constructor() : BaseEvent() {

    /**
     * Event Type: Preferences_Error_State_Displayed
     *
     * @param maxPref Max hour preference remaining
     * @param minPref Min hour preference remaining
     */
    constructor(
        maxPref: Int,
        minPref: Int,
    ) : this() {
        eventType = "Preferences_Error_State_Displayed"
        eventProperties = mutableMapOf(
            "max_pref" to maxPref,
            "min_pref" to minPref,
        )
    }
}
