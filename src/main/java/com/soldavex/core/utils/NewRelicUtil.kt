/*
 * Wraps New Relic custom-event recording so screens can report navigation, user actions and
 * push-notification status under fixed event types and attribute keys. Screen and action name
 * constants are public so callers can pass them in. Event types and most attribute keys are
 * private, so only these methods build events. Each method builds a fresh attribute map and hands
 * it to NewRelic.recordCustomEvent in a single call, and no state is shared between calls.
 */
package com.soldavex.core.utils

import com.newrelic.agent.android.NewRelic

object NewRelicUtil {

    // screen names
    const val SCREEN_NAME_NEWS = "News feed"
    const val SCREEN_NAME_BOTTOM_NAVIGATION_BAR = "Bottom Navigation Bar"
    const val SCREEN_NAME_TOOLS = "Tools"
    const val SCREEN_NAME_PARTNERNET = "PartnerNet"
    const val SCREEN_NAME_NOTIFICATIONS = "Notifications"
    const val SCREEN_NAME_MY_FACILITY = "My Facility"
    const val SCREEN_NAME_MY_SUPPLIES = "My Supplies"
    const val SCREEN_NAME_MY_SUPPLIES_DETAILS = "My Supplies Details"
    const val SCREEN_NAME_MULTI_SHIFTS = "Multiple Shifts"
    const val SCREEN_NAME_MULTI_BIDS = "Multiple Bids"
    const val SCREEN_NAME_BIDS = "Bids"
    const val SCREEN_NAME_NEW_TIME_OFF_REQUEST = "New Time Off Request"
    const val SCREEN_NAME_ASSET_DETAIL = "Asset Detail"
    const val SCREEN_NAME_ASSET_ADD = "Asset Add"

    // action names
    const val ACTION_NAME_CREATE = "Create"
    const val ACTION_NAME_POST = "Post"
    const val ACTION_NAME_CANCEL = "Cancel"
    const val ACTION_NAME_BID = "Bid"
    const val ACTION_NAME_SEARCH = "Search"

    // custom events
    private const val CUSTOM_EVENT_SCREEN = "PNetScreen"
    private const val CUSTOM_EVENT_APP_UPDATE = "PNetAppUpdate"
    private const val CUSTOM_EVENT_DEEP_LINK = "PNetDeepLink"
    private const val CUSTOM_EVENT_ACTION = "PNetAction"

    // attribute names
    const val BUILD_TYPE_KEY = "buildType"
    private const val ATTRIBUTE_TOOL_TYPE = "toolType"
    private const val ATTRIBUTE_FROM_SCREEN = "fromScreen"
    private const val ATTRIBUTE_SCREEN_NAME = "screenName"
    private const val ATTRIBUTE_FROM_VERSION = "fromVersion"
    private const val ATTRIBUTE_TO_VERSION = "toVersion"
    private const val ATTRIBUTE_DEEP_LINK_SOURCE = "deepLinkSource"

    private const val CUSTOM_PUSH_NOTIFICATIONS_STATUS = "PushNotificationsStatus"
    private const val ATTRIBUTE_PUSH_NOTIFICATION_STATUS = "pushNotificationsEnabled"

    /**
     * @param toScreen - name of the screen view navigated to
     * @param fromScreen - name of the screen view navigated from
     * @param navItemToolType - tool type, if the view being navigated to is a tool
     */
    fun logNavigation(toScreen: String, fromScreen: String? = null, navItemToolType: String? = null) {
        // The map is typed Any? because fromScreen and navItemToolType default to null, and they
        // are stored as null when omitted.
        val map: MutableMap<String, Any?> = HashMap()
        map[ATTRIBUTE_FROM_SCREEN] = fromScreen
        map[ATTRIBUTE_TOOL_TYPE] = navItemToolType
        // toScreen is passed as the event name, so each screen is recorded as its own named event
        // under the PNetScreen event type.
        NewRelic.recordCustomEvent(CUSTOM_EVENT_SCREEN, toScreen, map)
    }

    fun logAction(actionName: String, screen: String? = null) {
        val map: MutableMap<String, Any?> = HashMap()
        map[ATTRIBUTE_SCREEN_NAME] = screen
        // actionName becomes the event name under the PNetAction type. For example,
        // logAction(ACTION_NAME_BID, SCREEN_NAME_BIDS) records the name "Bid" with screenName
        // "Bids".
        NewRelic.recordCustomEvent(CUSTOM_EVENT_ACTION, actionName, map)
    }

    fun logPushEnabledStatus(enabled: Boolean) {
        val properties: MutableMap<String, Any?> = HashMap()
        properties[ATTRIBUTE_PUSH_NOTIFICATION_STATUS] = enabled

        // This uses the two-argument form with no event name, so only the event type and the
        // single boolean attribute identify the event.
        NewRelic.recordCustomEvent(CUSTOM_PUSH_NOTIFICATIONS_STATUS, properties)
    }
}
