package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Side menu button pressed
 */
public class SideMenuPressed : BaseEvent() {
    /**
     * No properties are attached; only the event type is set.
     */
    init {
        eventType = "Side_Menu_Pressed"
    }
}
