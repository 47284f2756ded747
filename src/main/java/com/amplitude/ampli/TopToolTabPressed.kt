/*
 * Builds the Top_Tool_Tab_Pressed analytics event, which carries at most one property: the chosen
 * tab's value string under mobile_tab_name.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User presses a top tool tab
 */


class TopToolTabPressed(
    mobileTabName: MobileTabName? = null,
) : BaseEvent() {

    /**
     * Name of tab
     *
     */
    @Suppress("EnumEntryName", "SpellCheckingInspection", "unused")
    enum class MobileTabName(val value: String) {
        /**
         * Entries differ in the case of their values: the first five use mixed-case strings such
         * as Tools, and the rest use upper-case strings that match their names.
         */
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

    init {
        this.eventType = "Top_Tool_Tab_Pressed"
        // With no tab given, the event's property map is empty.
        this.eventProperties = (
            mutableMapOf(
                *(if (mobileTabName != null) arrayOf("mobile_tab_name" to mobileTabName.value) else emptyArray()),
            )
        )
    }
}
