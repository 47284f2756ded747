/*
 * Keeps the SDK's process-wide state in one singleton and offers start, stop, wayfinding,
 * client-name, battery-usage and client-UUID calls. start reads the context from
 * config.context.get(), stops any earlier run, sets up shared preferences and stores the callback,
 * then hands off to the start extension from utils. stop marks the SDK as manually stopped, calls
 * stopSDK and releases the pre-enrollment BLE service. The internal fields can be seen by the
 * extension functions this object calls.
 */
package com.dranotia.android

import android.content.Context
import com.dranotia.android.domain.usecase.ServicesContainer
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.domain.usecase.service.BLEService
import com.dranotia.android.domain.usecase.wayfinding.Node
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.SharedPrefUtils
import com.dranotia.android.utils.changeClientName
import com.dranotia.android.utils.constant.Environment
import com.dranotia.android.utils.getClientName
import com.dranotia.android.utils.start
import com.dranotia.android.utils.stopSDK

object IndoorLocationManager {

    internal val log = MistLogger
    internal var isSDKInitiated = false
    internal var isSDKStarted = false
    internal var isManuallyStopped = false
    internal var services: ServicesContainer? = null
    internal var indoorLocationCallback: IndoorLocationCallback? = null
    internal var environment: Environment? = null
    internal var preEnrollmentBleService: BLEService? = null
    internal var batteryUsage: BatteryUsage? = null
    internal var config: MistConfiguration? = null

    /**
     * Starts the SDK with the given configuration; does nothing if the context is no longer available.
     */
    fun start(config: MistConfiguration, indoorLocationCallback: IndoorLocationCallback) {
        // Returns before any state changes if the context is gone, so a session that is already
        // running stays untouched.
        val context: Context = config.context.get() ?: return
        // Stopping first clears the earlier session and the pre-enrollment scanner; because stop
        // sets isManuallyStopped to true, the next line has to reset it.
        stop()
        isManuallyStopped = false
        // Initialised here so later preference reads, such as the last fallback in getClientUUID,
        // can succeed.
        SharedPrefUtils.init(context)
        this.indoorLocationCallback = indoorLocationCallback
        // This call goes to the utils start extension that takes only the configuration, not back
        // into this method, because the two signatures differ.
        this.start(config)
    }

    /**
     * Stops the SDK.
     */
    fun stop() {
        // Set before stopSDK runs, so the flag is already true while the shutdown takes place.
        isManuallyStopped = true
        this.stopSDK()
        this.preEnrollmentBleService?.stop()
        this.preEnrollmentBleService = null
        isSDKInitiated = false
    }

    fun getWayFindingPathTo(destination: Position): List<Node>? {
        // Needs both the started flag and a non-null callback manager; otherwise it logs an error
        // and returns null instead of a path.
        return if (isSDKStarted && services?.centralService?.centralCallbackManager != null) {
            services!!.centralService.centralCallbackManager.getWayFindingPathTo(destination)
        } else {
            MistLogger.error("SDK is yet not started, please call start()")
            null
        }
    }

    fun saveClientInformation(clientName: String) {
        this.changeClientName(clientName)
    }

    fun getClientInformation() {
        this.getClientName()
    }

    /* Battery Usage management */
    fun setBatteryUsage(batteryUsage: BatteryUsage) {
        this.batteryUsage = batteryUsage
    }

    fun getBatteryUsage(): BatteryUsage {
        // Order of choice: a value set through setBatteryUsage, then the configuration's value,
        // then HIGH_BATTERY_USAGE_HIGH_ACCURACY when neither exists.
        return batteryUsage ?: config?.batteryUsage ?: BatteryUsage.HIGH_BATTERY_USAGE_HIGH_ACCURACY
    }

    /**
     * Get the client UUID
     * @return Client UUID
     */
    fun getClientUUID(): String {
        // Skips null or blank sources in this order: the configuration UUID, the session service
        // UUID, then stored preferences; for example, a config UUID of only spaces is skipped, and
        // if preferences were never initialised the result is an empty string.
        return config?.clientUUID?.takeIf { it.isNotBlank() }
            ?: services?.sessionService?.clientUUID?.takeIf { it.isNotBlank() }
            ?: if (SharedPrefUtils.isInitialized()) {
                SharedPrefUtils.getClientUUID()
            } else {
                ""
            }
    }
}
