/*
 * Builds a BaseEvent for a launched tab, with an optional tab name.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * Tab launched
 */
public class TabLaunched private constructor() : BaseEvent() {
    public constructor(mobileTabName: MobileTabName? = null) : this() {
        eventType = "Tab_Launched"
        // With mobileTabName null the map is empty; otherwise it holds the enum's value, so
        // PARTNER_NET stores "PartnerNet".
        eventProperties = mutableMapOf<String, Any?>(
            *listOfNotNull(
                mobileTabName?.let { "mobile_tab_name" to it.value },
            ).toTypedArray(),
        )
    }

    public enum class MobileTabName(public val `value`: String) {
        TOOLS("Tools"),
        NEWS("News"),
        PARTNER_NET("PartnerNet"),
        NOTIFICATIONS("Notifications"),
        PROFILE("Profile"),
        ALL("ALL"),
        FAVORITES("FAVORITES"),
        PARTNERS("PARTNERS"),
        PROCESS("PROCESS"),
        PRODUCT("PRODUCT"),
        REPORTS("REPORTS"),
    }
}
