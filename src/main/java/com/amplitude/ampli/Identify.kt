/*
 * Builds the identify event whose properties Ampli.identify sends. The public constructor turns
 * each non-null argument into one snake_case key, and enum arguments are sent as their value
 * strings. The nested enums list the values those properties accept.
 */
package com.amplitude.ampli

import com.amplitude.android.events.BaseEvent

/**
 * User properties sent with Ampli.identify; a property left null is not sent, so it keeps the value
 * it had.
 */
class Identify private constructor() : BaseEvent() {

    /**
     * The no-argument constructor is private, so every instance passes through here and always
     * gets the identify event type. Example: Identify(appVersion = "5.0", themeType =
     * AppTheme.DARK) yields {"app_version" to "5.0", "theme_type" to "DARK"}.
     */
    constructor(
        appVersion: String? = null,
        availStore: String? = null,
        bioAuthApp: Boolean? = null,
        bluetoothEnabled: Boolean? = null,
        businessArea: String? = null,
        fontScaleApp: Float? = null,
        hebOwned: Boolean? = null,
        hebOwnedDeviceMode: HebOwnedDeviceMode? = null,
        jobCode: String? = null,
        logileEmployeeId: String? = null,
        logileEnvironment: LogileEnvironment? = null,
        logileWfmRole: Array<String>? = null,
        onePass: String? = null,
        payLocation: String? = null,
        region: String? = null,
        sforceEnvironment: SforceEnvironment? = null,
        themeType: AppTheme? = null,
    ) : this() {
        eventType = EventType.Identify.value
        // listOfNotNull drops the pair for each null argument, so that key is absent.
        // toMap(mutableMapOf()) keeps the keys in argument order.
        userProperties = listOfNotNull<Pair<String, Any?>>(
            appVersion?.let { "app_version" to it },
            availStore?.let { "avail_store" to it },
            bioAuthApp?.let { "bio_auth_app" to it },
            bluetoothEnabled?.let { "bluetooth_enabled" to it },
            businessArea?.let { "business_area" to it },
            fontScaleApp?.let { "font_scale_app" to it },
            hebOwned?.let { "heb_owned" to it },
            hebOwnedDeviceMode?.let { "heb_owned_device_mode" to it.value },
            jobCode?.let { "job_code" to it },
            logileEmployeeId?.let { "logile_employee_id" to it },
            logileEnvironment?.let { "logile_environment" to it.value },
            logileWfmRole?.let { "logile_wfm_role" to it },
            onePass?.let { "one_pass" to it },
            payLocation?.let { "pay_location" to it },
            region?.let { "region" to it },
            sforceEnvironment?.let { "sforce_environment" to it.value },
            themeType?.let { "theme_type" to it.value },
        ).toMap(mutableMapOf())
    }

    /**
     * Each value string equals its constant's name.
     */
    enum class AppTheme(val value: String) {
        DARK("DARK"),
        LIGHT("LIGHT"),
    }

    enum class HebOwnedDeviceMode(val value: String) {
        SHARED("SHARED"),
    }

    enum class LogileEnvironment(val value: String) {
        PROD("PROD"),
        CERT("CERT"),
        DEV("DEV"),
    }

    enum class SforceEnvironment(val value: String) {
        PROD("PROD"),
        CIDWGOPRO("CIDWGOPRO"),
        CIDWGODEV("CIDWGODEV"),
        UATLITE("UATLITE"),
    }
}
