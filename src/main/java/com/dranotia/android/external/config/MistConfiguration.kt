/*
 * Holds the values given at construction as mutable properties: the token, org id, client UUID,
 * battery usage and context are readable only inside the module, while the log settings are open
 * to callers.
 */
package com.dranotia.android.external.config

import android.content.Context
import com.dranotia.android.BatteryUsage
import java.lang.ref.WeakReference

class MistConfiguration(
    context: Context,
    token: String,
    orgId: String,
    clientUUID: String? = "",
    logLevel:LogLevel? = LogLevel.INFO,
    enableLog: Boolean? = false,
    batteryUsage: BatteryUsage? = BatteryUsage.HIGH_BATTERY_USAGE_HIGH_ACCURACY
) {
    internal var token = token
    internal var orgId = orgId
    internal var clientUUID = clientUUID
    internal var batteryUsage = batteryUsage
    /**
     * The context is held weakly, so this object does not keep it alive, and readers must allow
     * for it having been cleared.
     */
    internal var context: WeakReference<Context> = WeakReference(context)
    var logLevel:LogLevel? = logLevel
    var enableLog = enableLog
}
