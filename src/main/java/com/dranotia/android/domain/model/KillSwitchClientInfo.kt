/*
 * Collects OS, SDK, app and environment details when it is constructed, reading the app details
 * through the configuration's context.
 */
package com.dranotia.android.domain.model

import android.content.Context
import android.os.Build
import com.dranotia.android.IndoorLocationManager
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.DeviceInfo
import com.dranotia.android.utils.constant.Environment

internal data class KillSwitchClientInfo(var config: MistConfiguration) {
    /**
     * Starts as the literal "EMPTY" and is not taken from config.
     */
    var orgId = "EMPTY"
    var osVersion: String = Build.VERSION.RELEASE

    /**
     * If config.context.get() returns null or a non-Context, this cast throws during construction.
     */
    var sdkVersion: String = DeviceInfo.getSDKVersion(config.context.get() as Context)

    var appVersion: String = DeviceInfo.getAppVersion(config.context.get() as Context)

    var appName: String = DeviceInfo.getAppName(config.context.get() as Context)

    /**
     * Throws at construction if IndoorLocationManager.environment is still null.
     */
    var env: Environment = IndoorLocationManager.environment!!
}
