/*
 * Logs named app events to Firebase Analytics and, for one tool, also to a Salesforce logging web
 * service. logEvent and logToolLaunch both clean event names with the same regex before sending
 * them. userId is the only mutable state, and it is read only when the Salesforce payload is
 * built. Callers should therefore call setUserId before any tool launch whose log needs a user
 * attached.
 */
package com.soldavex.core.analytics

import android.content.Context
import android.os.Bundle
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.soldavex.core.network.CoreSalesforceWebService
import javax.inject.Singleton

@Singleton
class AnalyticsRepository(
    private val context: Context,
    private val coreSalesforceWebService: CoreSalesforceWebService
) {
    /**
     * Stays null until setUserId runs, and a null value is sent as is in the User__c field of the
     * Salesforce payload.
     */
    private var userId: String? = null

    companion object {
        /**
         * Event name and parameter key are grouped for use with logEvent's paramMap. For example,
         * logEvent(MsmDuration.eventName, mapOf(MsmDuration.paramName to 12.5)) sends the event
         * "MSM_Duration" with duration set to 12.5.
         */
        object MsmDuration {
            val eventName = "MSM Duration"
            val paramName = "duration"
        }

        // Events
        const val KEY_NUMBER_CALLED = "Key Number Called"
        const val MY_PRODUCTS_PRODUCT_SCANNED = "MP Product Scanned"
        const val MY_PRODUCTS_PRODUCT_SEARCHED = "MP Product Searched"
        const val MY_PRODUCTS_MP_LED_LIT = "MP LED Lit"
        const val MY_PRODUCTS_FEEDBACK_SAVED = "MP Feedback Saved"
        const val MY_FACILITY_SEARCH = "My Facility Search"
        const val PRODUCT_FEEDBACK_FEEDBACK_SAVED = "PF Feedback Saved"
        const val PNET_DESKTOP_LAUNCHED = "Tab Desktop Site Opened"
        const val MSM_PARTNER_PHONE_CONTACT = "MSM Partner Called"
        const val MSM_PARTNER_DETAILS_CHECKED = "MSM Partner Details Checked"
        const val MSM_PARTNER_SLACKED = "MSM Partner Slacked from MSM"
        const val LAUNCHED = "Launched"
        const val ASSETS_TRANSFERRED = "Asset Transfer Transfers"
        const val ABOUT_ME_UPDATED = "About Me Updated"
        const val NEW_MY_SCHEDULE_PUNCH_REQUESTED = "MS Punch Requested"
        const val NEW_MY_SCHEDULE_PUNCH_CANCELLED = "MS Punch Cancelled"
        const val NEW_MY_SCHEDULE_PUNCH_EDITED = "MS Punch Edited"
        const val PROFILE_CONTACT_INFO = "Profile Contact Info"
        const val PROFILE_EMERGENCY_CONTACT = "Profile Emergency Contact"
        const val PROFILE_ALTERNATE_LOCATION_NUMBER = "Profile Alternate Location Number"
        const val PROFILE_MY_TIME_OFF = "Profile My Time Off"
        const val PROFILE_MY_PAYCHECK = "Profile My Paycheck"
        const val PROFILE_LANGUAGE_AND_PRIVACY = "Profile Language And Privacy"
        const val PROFILE_NOTIFICATION_MANAGEMENT = "Profile Notification Management"
        const val PROFILE_ABOUT_ME = "Profile About Me"

        // My Schedule Events
        const val NEW_MY_SCHEDULE_AVAILABILITY_REQUEST_PLACED = "MS Availability Request Placed"
        const val NEW_MY_SCHEDULE_AVAILABILITY_REQUEST_CANCELLED = "MS Availability Request Cancelled"
        const val NEW_MY_SCHEDULE_NETWORK_LOCATION_REQUESTED = "MS NetWorking Location Requested"
        const val NEW_MY_SCHEDULE_NETWORK_LOCATION_CANCELLED = "MS NetWorking Location Cancelled"
        const val NEW_MY_SCHEDULE_TIME_OFF_REQUEST_PLACED = "MS Time Off Request Placed"
        const val NEW_MY_SCHEDULE_TIME_OFF_REQUEST_CANCELLED = "MS Time Off Request Cancelled"
        const val NEW_MY_SCHEDULE_TIME_OFF_REQUEST_EDITED = "MS Time Off Request Edited"
        const val NEW_MY_SCHEDULE_BENEFIT_REQUESTED = "MS Benefit Requested"
        const val NEW_MY_SCHEDULE_BENEFIT_CANCELLED = "MS Benefit Cancelled"
        const val NEW_MY_SCHEDULE_BENEFIT_EDITED = "MS Benefit Edited"
        const val NEW_MY_SCHEDULE_SHIFT_BID_ON = "MS Shift Bid On"
        const val NEW_MY_SCHEDULE_BID_CANCELLED = "MS Bid Cancelled"
        const val NEW_MY_SCHEDULE_POSTED_SHIFT_CANCELLED = "MS Posted Shift Cancelled"
        const val MY_SCHEDULE_BIDS_OPENED = "My Schedule Bids Opened"
        /**
         * Several MY_SCHEDULE and NEW_MY_SCHEDULE constants hold the same string, so events logged
         * through either name arrive under one Firebase event.
         */
        const val MY_SCHEDULE_SHIFT_BID_ON = "MS Shift Bid On"
        const val MY_SCHEDULE_BID_CANCELLED = "MS Bid Cancelled"
        const val MY_SCHEDULE_POSTED_SHIFT_CANCELLED = "MS Posted Shift Cancelled"
        const val MY_SCHEDULE_TIMECARD_EDIT_REQUESTED = "MS Time Card Edit Requested"
        const val MY_SCHEDULE_AVAILABILITY_REQUEST_PLACED = "MS Availability Request Placed"
        const val MY_SCHEDULE_AVAILABILITY_REQUEST_CANCELLED = "MS Availability Request Cancelled"
        const val MY_SCHEDULE_TIME_OFF_REQUEST_PLACED = "MS Time Off Request Placed"
        const val MY_SCHEDULE_TIME_OFF_REQUEST_CANCELLED = "MS Time Off Request Cancelled"
        const val MY_SCHEDULE_ENTITLEMENT_REQUESTED = "MS Entitlement Requested"
        const val MY_SCHEDULE_TIME_OFF_REQUEST_EDITED = "MS Time Off Request Edited"
        const val MY_SCHEDULE_HELP_LAUNCHED = "MS Help Launched"
        const val MY_SCHEDULE_SHIFT_POSTED = "MS Shift Posted"
        const val NEW_MY_SCHEDULE_SHIFT_POSTED = "MS Shift Posted"

        // Notification History action events
        const val NOTIFICATION_HISTORY_ACTION_ATTEMPTED = "NotiActionAttempt"
        const val NOTIFICATION_HISTORY_ACTION_SUCCESS = "NotiActionSuccess"
        const val NOTIFICATION_HISTORY_ACTION_FAILURE = "NotiActionFailure"

        // Mobile Web Component - JS files user logging events
        const val TOOL = "Tool"

        // My Fac Events
        const val MY_FACILITY_DASHBOARD_LAUNCHED = "MyFac Dashboard Launched"
        const val MY_FACILITY_WORK_ORDERS_LAUNCHED = "MyFac Work Orders Launched"
        const val MY_FACILITY_INVOICES_LAUNCHED = "MyFac Invoices Launched"
        const val MY_FACILITY_ASSET_TAG_SCANNED = "MyFac Asset Tag Scanned"
        const val MY_FACILITY_ASSET_TAG_HAND_KEYED = "MyFac Asset Tag Hand Keyed"

        // JS file tool usage
        const val MY_DELIVERIES_TOOL_NAME = "MyDeliveries"

        /**
         * Matches any single character that is not an ASCII letter or digit. It is compiled once
         * and shared by logEvent and logToolLaunch, so both clean names the same way.
         */
        private val firebaseEventRegex = Regex("[^a-zA-Z0-9]")

        // FireBase/Crashlytics definitions
        const val SHARED_MODE = "shared_mode"
        /**
         * Used as keys for user or device properties, while SHARED_MODE_NO and HEB_OWNED_DEVICE_NO
         * below are the values stored under the first two keys.
         */
        const val HEB_OWNED_DEVICE = "heb_owned_device"
        // Values for shared_mode and heb_owned_device
        const val SHARED_MODE_NO = "No"
        const val HEB_OWNED_DEVICE_NO = "No"
        const val PNET_APP_VERSION = "pnet_app_version"
        const val OS_VERSION = "os_version"
        const val JOB_CODE = "job_code"
        const val DEPARTMENT = "department"
        const val DEPARTMENT_NUMBER = "department_number"
        const val PAY_LOCATION_TYPE = "pay_location_type"
        const val REGION_NUMBER = "region_number"
        const val PEOPLESOFT_NUMBER = "peoplesoft_number"
        const val IS_HOURLY = "dimension6"
    }

    /**
     * Later calls overwrite the stored value, and the new value affects only Salesforce payloads
     * built afterwards.
     */
    fun setUserId(id: String) {
        userId = id
    }

    /**
     * Helper function to log Firebase event. This helper function should be used to log all firebase events.
     * The naming pattern for the firebase event name is
     * 1. Start name with type of component group eg. BusinessToolHeader
     * 2. Followed by Component name eg. SearchTool
     * 3. Followed by Action eg. Click
     * eg Let's say Pick-Up Delivery tab bar has three items Scheduled, To Do and Completed then Button click for To Do should
     * be mapped to BusinessToolHeaderPickUpDeliveryButtonToDoClick and Button click for Completed should map to
     * BusinessToolHeaderPickUpDeliveryButtonTodoCompleted
     * @param eventName Name of the event.
     * @param paramMap Map of values to be logged
     */
    fun logEvent(
        eventName: String,
        paramMap: Map<String, Double>? = null
    ) {
        // Each space or punctuation mark becomes one underscore, so "MyFac Asset Tag Hand Keyed"
        // becomes "MyFac_Asset_Tag_Hand_Keyed" and "Pick-Up" becomes "Pick_Up". Letter case is
        // kept.
        val fireBaseEventName = firebaseEventRegex.replace(eventName, "_")
        // An empty but non-null map still takes this branch and sends an empty Bundle, while null
        // sends no parameters at all.
        if (paramMap != null) {
            val firebaseBundle = Bundle()
            paramMap.forEach {
                // Parameter keys are not cleaned by the regex, and every value is stored as a
                // Double.
                firebaseBundle.putDouble(it.key, it.value)
            }

            FirebaseAnalytics.getInstance(context).logEvent(fireBaseEventName, firebaseBundle)
        } else {
            // This path gets the instance through the Firebase KTX accessor instead of the context
            // that the other branch uses.
            Firebase.analytics.logEvent(fireBaseEventName, null)
        }
    }

    fun logToolLaunch(toolName: String) {
        // The match is exact and case-sensitive, so only "MyDeliveries" also reaches Salesforce.
        // Its message uses the raw name with spaces, for example "Tool MyDeliveries Launched".
        if (toolName == MY_DELIVERIES_TOOL_NAME) {
            logSalesforceJsEvent("Tool $toolName $LAUNCHED")
        }

        val fireBaseEventName = firebaseEventRegex.replace(toolName, "_")
        // Every tool gets a Firebase event, including MyDeliveries. For example, "Pick-Up
        // Delivery" is logged as "Tool_Pick_Up_Delivery_Launched".
        FirebaseAnalytics.getInstance(context).logEvent("Tool_${fireBaseEventName}_Launched", null)
    }

    private fun logSalesforceJsEvent(
        toolDisplayName: String
    ) {
        val jsLoggingFieldsMap = mapJsLoggingFields(toolDisplayName)

        // The value returned by subscribe() is dropped, and no result or error from the web
        // service is read here.
        coreSalesforceWebService.logJsEvent(jsLoggingFieldsMap).subscribe()
    }

    private fun mapJsLoggingFields(toolDisplayName: String): MutableMap<String, Any?> {
        // A new map is built on each call, so payloads never share state apart from the userId
        // value read at build time.
        val logParams = HashMap<String, Any?>()
        // Elapsed time is always sent as 0.0f, because a launch log records no duration.
        logParams["Elapsed_Time_in_Millis__c"] = 0.0f
        logParams["Message__c"] = toolDisplayName
        logParams["Source__c"] = "pnet android"
        logParams["Type__c"] = "Event"
        logParams["User__c"] = userId
        return logParams
    }
}
