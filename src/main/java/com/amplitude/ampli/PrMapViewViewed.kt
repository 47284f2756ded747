/*
 * Builds an event that carries just its type, set during initialization.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class PrMapViewViewed : BaseEvent() {

    init {
        eventType = "PR_Map_View_Viewed"
    }
}
