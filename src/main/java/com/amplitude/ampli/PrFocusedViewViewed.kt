/*
 * Builds an event whose init block assigns only its event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class PrFocusedViewViewed : BaseEvent() {

    init {
        eventType = "PR_Focused_View_Viewed"
    }
}
