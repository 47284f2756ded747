package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
* Triggered when Profile Menu is pressed and displayed
*
*
*  Properties:
* %0    menuTitle !!! Title of the menu
*
 */
class MobileProfileMenuPressed private constructor() : BaseEvent() {

    /**
     * Set in init before the secondary constructor body runs, so eventType is already fixed when
     * eventProperties is assigned.
     */
    init {
        eventType = "Mobile_Profile_Menu_Pressed"
    }

    /**
     * Triggered when Profile Menu is pressed and displayed
     *
     *
     *  Properties:
     * %0    menuTitle !!! Title of the menu
     *
     */
    constructor(
        menuTitle: MenuTitle,
    ) : this() {
        // Only the enum's value string is stored, not the enum constant, so renaming a constant in
        // Kotlin is harmless as long as its value string is kept.
        eventProperties = mutableMapOf<String, Any?>(
            "menu_title" to menuTitle.value,
        )
    }

    // Menu of the profile

    enum class MenuTitle(val value: String) {
        /**
         * Each value string matches its constant name exactly; the tracked value is the string, so
         * changing it breaks continuity with earlier data even if the constant name stays.
         */
        ONEPASS("ONEPASS"), // Title of the menu
        PERSONAL_INFO("PERSONAL_INFO"), // Title of the menu
        ABOUT_ME("ABOUT_ME"), // Title of the menu
        LANGUAGE_AND_PRIVACY("LANGUAGE_AND_PRIVACY"), // Title of the menu
        CONTACT_INFO("CONTACT_INFO"), // Title of the menu
        EMERGENCY_CONTACT("EMERGENCY_CONTACT"), // Title of the menu
        PAY_AND_TIME_OFF("PAY_AND_TIME_OFF"), // Title of the menu
        MY_PAYCHECK("MY_PAYCHECK"), // Title of the menu
        MY_TIME_OFF("MY_TIME_OFF"), // Title of the menu
        HEALTH_BENEFITS("HEALTH_BENEFITS"), // Title of the menu
        BENEFITS_SUMMARY("BENEFITS_SUMMARY"), // Title of the menu
        HEALTH_CARE_FSA("HEALTH_CARE_FSA"), // Title of the menu
        DAY_CARE_FSA("DAY_CARE_FSA"), // Title of the menu
        RESOURCES("RESOURCES"), // Title of the menu
        KEY_CONTACTS("KEY_CONTACTS"), // Title of the menu
        SETTINGS("SETTINGS"), // Title of the menu
        NOTIFICATION_MANAGEMENT("NOTIFICATION_MANAGEMENT"), // Title of the menu
        ALTERNATE_LOCATION("ALTERNATE_LOCATION"), // Title of the menu
        THEME_SETTINGS("THEME_SETTINGS"), // Title of the menu
    }
}
