/*
 * Builds an event whose only setup is assigning its event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class PreferencesViewed : BaseEvent() {

    init {
        eventType = "Preferences_Viewed"
    }
}
