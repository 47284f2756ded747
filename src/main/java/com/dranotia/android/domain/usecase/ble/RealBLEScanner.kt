/*
 * Runs an Android BLE scan filtered for Eddystone and turns each matching UID frame into a
 * GenericBeacon handed to the BLEListener. startScan registers a Bluetooth state receiver once,
 * lazily fetches the LE scanner, checks that Bluetooth is on and permissions are granted, then
 * starts scanning with settings fixed at construction from the configured battery usage. Results
 * flow from the ScanCallback into processPayload. The receiver ties the scan to the adapter state,
 * calling stopScan when Bluetooth turns off and startScan when it turns on, while
 * isScanningStarted is the flag isScanning reports.
 */
package com.dranotia.android.domain.usecase.ble

import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.bluetooth.le.BluetoothLeScanner
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.ParcelUuid
import android.util.Log
import androidx.core.content.ContextCompat
import com.dranotia.android.BatteryUsage
import com.dranotia.android.domain.model.GenericBeacon
import com.dranotia.android.domain.usecase.logging.MistLogger
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.Utility
import java.util.Locale

internal class RealBLEScanner(val config: MistConfiguration, val bleListener: BLEListener):
    BLEScanner {

    // listener
    private var callback: ScanCallback? = null
    /**
     * Resolved once at construction; if the context reference is already cleared, this and the
     * adapter stay null, so isBluetoothEnabled is false and startScan returns early.
     */
    private val bluetoothManager: BluetoothManager? = config.context.get()?.getSystemService(Context.BLUETOOTH_SERVICE) as? BluetoothManager
    private val bluetoothAdapter = bluetoothManager?.adapter
    /**
     * Fetched on the first startScan that finds one and reused afterwards; while the adapter
     * returns none, each startScan logs and returns before scanning.
     */
    private var bluetoothScanner: BluetoothLeScanner? = null

    private var setting: ScanSettings
    /**
     * Set true when a scan is started or any result arrives, false after a successful stopScan or
     * a reported scan failure.
     */
    private var isScanningStarted: Boolean = false
    private var genericBeacon: GenericBeacon? = null
    private var scanFailedType: ScanFailedType? = null
    /**
     * Keeps the state receiver from being registered again on later startScan calls, including
     * those the receiver itself triggers.
     */
    private var isReceiverRegistered: Boolean = false

    init {
        setting = getScanSetting(getScanMode(config.batteryUsage))
   }

    override fun startScan() {
        //register a BroadcastReceiver to receive Bluetooth Adaptor State
        if (!isReceiverRegistered) config.context.get()?.let {
            // Registering before the early returns below leaves the receiver in place even when
            // Bluetooth is off now, so turning it on later restarts the scan.
            isReceiverRegistered = true
            ContextCompat.registerReceiver(
                it,
                mReceiver,
                IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED),
                ContextCompat.RECEIVER_NOT_EXPORTED
            )
        }
        if (bluetoothScanner == null) {
            bluetoothScanner = bluetoothManager?.adapter?.bluetoothLeScanner
            if (bluetoothScanner == null) {
                MistLogger.error("BluetoothLeScanner is null. Initialization failed.")
                return
            }
        }

        if (bluetoothAdapter?.isEnabled != true) {
            MistLogger.error("Bluetooth is disabled. Please enable it.")
            return
        }

        val context = config.context.get()
        // A cleared context is treated like missing permissions: no scan starts and only an error
        // is logged.
        if (context != null && PermissionChecker.isAllBLEPermissionsProvided(context)) {
            callback = object : ScanCallback() {
                override fun onScanResult(callbackType: Int, result: ScanResult?) {
                    super.onScanResult(callbackType, result)
                    result?.let {
                        isScanningStarted = true
                        processPayload(it)
                    }
                }

                override fun onScanFailed(errorCode: Int) {
                    Log.d("BLE Logs", "Failed " + errorCode)
                    isScanningStarted = false
                    scanFailedType = ScanFailedType.valueOf(errorCode)
                    super.onScanFailed(errorCode)
                }
            }
            bluetoothScanner?.startScan(scanFilters(BeaconServiceId.EDDYSTONE), setting, callback)
            isScanningStarted = true
            MistLogger.verbose ("BLE Service Started")
        } else{
            MistLogger.error("Please provide BLE permission")
        }
    }

    override fun stopScan() {
        try {
            // Exceptions from the platform stop call are logged, not rethrown, and then
            // isScanningStarted keeps its previous value.
            bluetoothScanner?.stopScan(callback)
            isScanningStarted = false
            MistLogger.verbose ("BLE Service Stopped")
        } catch (e: Exception) {
            MistLogger.error("Error stopping BLE scan: ${e.message}")
        }
    }

    override fun isScanning(): Boolean {
        return isScanningStarted
    }

    override fun isBluetoothEnabled(): Boolean {
        return bluetoothAdapter?.isEnabled == true
    }

    /**
     * Handles only Eddystone-UID frames: the record must list the Eddystone UUID and its service
     * data must be at least 18 bytes and start with frame type 0x00; anything else is dropped
     * without notifying the listener.
     */
    fun processPayload(scanResult: ScanResult) {
        // Check the service UUID
        val serviceUuids = scanResult.scanRecord?.serviceUuids
        val eddystoneUuid = ParcelUuid.fromString(BeaconServiceId.EDDYSTONE.serviceId)
        if (serviceUuids?.contains(eddystoneUuid) == true) {
            // Extract UUID from service data
            val serviceData = scanResult.scanRecord?.getServiceData(eddystoneUuid)
            if (serviceData != null && serviceData.size >= 18 && serviceData[0] == 0x00.toByte()) {
                // Bytes 2 to 17 are taken, skipping the frame type and the byte at index 1.
                val serviceBytes = serviceData.copyOfRange(2, 18)
                val serviceBytesHex = Utility.bytesToHex(serviceBytes)
                // With two hex characters per byte the 16 bytes give 32 characters, so the
                // namespace is the first 20 (bytes 2 to 11) and the instance the remaining 12
                // (bytes 12 to 17).
                val namespace = String(serviceBytesHex.toCharArray().sliceArray(0..19)).lowercase(
                    Locale.getDefault())
                val instance = String(serviceBytesHex.toCharArray().sliceArray(20 until serviceBytesHex.length)).lowercase(
                    Locale.getDefault())
                val macAddressList = mutableListOf<Int>()
                // The unique id is namespace and instance joined by a dot, and the list holds only
                // this result's RSSI.
                val uniqueID = "$namespace.$instance"
                val rssi = scanResult.rssi
                macAddressList.add(rssi)
                val advMsg = GenericBeacon(uniqueID, namespace, instance, null, null, null, macAddressList)
                genericBeacon = advMsg
                bleListener.onBLEScanResult(advMsg)
            }
        }
    }

    /**
     * Maps each battery level to a scan frequency; a null or unlisted value falls back to
     * HIGH_FREQUENCY.
     */
    private fun getScanMode(batteryUsage: BatteryUsage?): ScanMode {
        return when (batteryUsage) {
            BatteryUsage.HIGH_BATTERY_USAGE_HIGH_ACCURACY -> {
                ScanMode.HIGH_FREQUENCY
            }
            BatteryUsage.MEDIUM_BATTERY_USAGE_MEDIUM_ACCURACY -> {
                ScanMode.MEDIUM_FREQUENCY
            }
            BatteryUsage.LOW_BATTERY_USAGE_LOW_ACCURACY -> {
                ScanMode.LOW_FREQUENCY
            }
            else -> {
                ScanMode.HIGH_FREQUENCY
            }
        }
    }

    //Create a BroadcastReceiver for Bluetooth Adaptor ACTION_STATE_CHANGED.
    private val mReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            val action = intent.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                // A missing EXTRA_STATE yields -1, which matches no branch, so nothing happens;
                // the two transitional states only log.
                val state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, -1)
                when (state) {
                    BluetoothAdapter.STATE_OFF -> {
                        MistLogger.info ("Bluetooth is off")
                        stopScan()
                    }
                    BluetoothAdapter.STATE_TURNING_OFF -> MistLogger.info ("Bluetooth is turing off")
                    BluetoothAdapter.STATE_ON -> {
                        MistLogger.info ("Bluetooth is on")
                        // Re-enters the full startScan path, which now finds the adapter enabled
                        // and can obtain the scanner.
                        startScan()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> MistLogger.info ("Bluetooth is turning on")
                }
            }
        }
    }
}
