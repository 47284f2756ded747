/*
 * Builds an analytics event that has no properties and is identified only by its event type.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

class AvailableShiftsSearchApplied : BaseEvent() {

    init {
        eventType = "Available_Shifts_Search_Applied"
    }
}
