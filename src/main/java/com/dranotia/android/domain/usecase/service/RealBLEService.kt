/*
 * Runs BLE beacon scanning with an optional start delay and run length, keeps only org beacons,
 * and stores them in a local cache that getAllBeaconsForEPRequest drains. The public start
 * overloads set the org namespace, then the private start either schedules scanning on a Timer or
 * begins it at once through scheduleBeaconScanning. scheduleBeaconScanning creates a
 * RealBLEScanner that reports to onBLEScanResult and, for a bounded duration, arms a timer that
 * calls stop. A beacon counts when its namespace matches the org or its key is in the remote
 * cache. Those without a remote entry are also queued into a pending SiteSearchRequest. Only the
 * orgId overload starts a 5-second timer telling the listener whether the local cache holds any
 * beacon.
 */
package com.dranotia.android.domain.usecase.service

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.SiteSearchRequest
import com.dranotia.android.data.repositories.BLECacheRepository
import com.dranotia.android.domain.model.GenericBeacon
import com.dranotia.android.domain.usecase.ble.BLEListener
import com.dranotia.android.domain.usecase.ble.BLEScanner
import com.dranotia.android.domain.usecase.ble.RealBLEScanner
import com.dranotia.android.external.config.MistConfiguration
import com.dranotia.android.utils.Utility
import java.util.Timer
import java.util.TimerTask
import kotlin.concurrent.timer

class RealBLEService(
        val config: MistConfiguration,
        private val localBeaconCacheRepository: BLECacheRepository,
        val bleServiceListener: BLEServiceListener) :
    BLEService,
    BLEListener {
    /**
     * Set only by the Client overload of start.
     */
    lateinit var client: Client
    /**
     * Compared case-insensitively with each scanned beacon's namespace in onBLEScanResult.
     */
    private var orgNameSpace: String? = null
    private var siteSearchRequest: SiteSearchRequest? = null
    /**
     * Null until setBeaconCacheRepository is called. While null, only namespace matches admit
     * beacons, and they always take the no-remote-entry branch.
     */
    private var remoteBeaconCacheRepository: BLECacheRepository? = null
    private var beaconScanner: BLEScanner? = null
    private var delayTimer: Timer? = null
    private var durationTimer: Timer? = null
    /**
     * Zero until a start with a bounded duration sets it, so canReschedule is true before then. An
     * unbounded start leaves the previous value in place.
     */
    private var rescheduleTimeStamp = 0L

    /**
     * lastOrgBeaconHeardTimeStamp tells us when was the last time we have heard an org BLE beacon
     */
    private var lastOrgBeaconHeardTimeStamp = System.currentTimeMillis()

    /**
     * Volatile because stop cancels it, and stop can run on the duration timer's own thread.
     */
    @Volatile
    private var timer: Timer? = null

    /**
     * true while waiting out a start delay, false once beacon scanning has been started
     */
    private var bleServiceIsResting = true

    override fun start(client: Client, withDelayInMinutes: Long, forDurationInMinutes: Long) {
        this.client = client
        // Cancels the availability scheduler; unlike the orgId overload, this overload does not
        // start it again.
        stopScheduler()
        orgNameSpace = client.orgId?.let { oId -> Utility.getOrgNamespace(oId) }.toString()
        start(withDelayInMinutes, forDurationInMinutes)
    }

    override fun start(orgId: String, withDelayInMinutes: Long, forDurationInMinutes: Long) {
        orgNameSpace = Utility.getOrgNamespace(orgId)
        start(withDelayInMinutes, forDurationInMinutes)
        startScheduler()
    }

    private fun start(withDelayInMinutes: Long, forDurationInMinutes: Long) {
        // Example: a delay of 2 and a duration of 10 give now + 12 * 60000 = now + 720000 ms.
        if (forDurationInMinutes < Long.MAX_VALUE) {
            //find out when we may reschedule scanning
            rescheduleTimeStamp =
                System.currentTimeMillis() + ((withDelayInMinutes + forDurationInMinutes) * 60 * 1000)
        }
        beaconScanner?.let {
            if (it.isScanning()) {
                // stop also cancels the availability timer; the orgId overload starts it again
                // afterwards.
                stop()
            }
        }
        // A 3-minute delay schedules scanning 180000 ms later on the new Timer's thread; a zero or
        // negative delay scans at once.
        if (withDelayInMinutes > 0) {
            //not scanning as we are resting until the delay has passed
            bleServiceIsResting = true
            Timer().also { delayTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    scheduleBeaconScanning(forDurationInMinutes = forDurationInMinutes)
                }
            }, (withDelayInMinutes * 60 * 1000))
        } else {
            //start scanning right away
            scheduleBeaconScanning(forDurationInMinutes = forDurationInMinutes)
        }
    }

    /**
     * Runs either directly from start or on the delay timer's thread.
     */
    private fun scheduleBeaconScanning(forDurationInMinutes: Long) {
        // A new scanner replaces the old reference each time, so the previous one is stopped
        // first.
        beaconScanner?.stopScan()
        durationTimer?.cancel()
        // This service is the scanner's listener, so every result arrives in onBLEScanResult.
        beaconScanner = RealBLEScanner(config, this)
        beaconScanner?.startScan()
        bleServiceIsResting = false
        // Long.MAX_VALUE means scanning lasts until stop is called; for example, 15 minutes
        // schedules stop after 900000 ms.
        if (forDurationInMinutes < Long.MAX_VALUE) {
            Timer().also { durationTimer = it }.schedule(object : TimerTask() {
                override fun run() {
                    stop()
                }
            }, (forDurationInMinutes * 60 * 1000))
        }
    }

    override fun getAllBeaconsForEPRequest(): ArrayList<GenericBeacon> = localBeaconCacheRepository.getAllAndClear()

    /**
     * Returns clone() of the pending request and clears the field, so the next call returns null
     * until a newly found beacon builds another request.
     */
    override fun getSiteSearchRequest(): SiteSearchRequest? = siteSearchRequest?.clone().also {
        siteSearchRequest = null
    }

    override fun setBeaconCacheRepository(remoteBeaconCacheRepository: BLECacheRepository) {
        this.remoteBeaconCacheRepository = remoteBeaconCacheRepository
    }

    /**
     * True when the local cache's all list holds at least one beacon.
     */
    override fun isOrgBeaconAvailable(): Boolean = localBeaconCacheRepository.all.size > 0

    /**
     * Integer division truncates, so 4999 ms elapsed gives 4. Before any org beacon is heard, time
     * counts from construction.
     */
    override fun secondsSinceLastOrgBeacon(): Long = (System.currentTimeMillis() - lastOrgBeaconHeardTimeStamp) / 1000

    /**
     * true once the scheduled delay and scan duration have passed
     */
    override fun canReschedule(): Boolean = System.currentTimeMillis() > rescheduleTimeStamp

    /**
     * Also cancels the availability scheduler, so after a duration-triggered stop the listener
     * gets no callbacks until the orgId overload of start runs again.
     */
    override fun stop() {
        stopScheduler()
        delayTimer?.cancel()
        durationTimer?.cancel()
        beaconScanner?.stopScan()
    }

    override fun onBLEScanResult(data: GenericBeacon?) {
        if (data == null) {
            return
        }
        // For example, namespace "abc" and instance "01" give "abc.01", the key looked up in both
        // caches.
        val orgBeaconKey: String = data.namespace + "." + data.instance
        // check if beacon namespace matches stored org namespace or beacon is present in remote beacon store
        if (data.namespace.equals(orgNameSpace, ignoreCase = true) ||
                remoteBeaconCacheRepository?.contains(orgBeaconKey) == true
        ) {
            //it may be an org beacon, tag and keep it in local store
            val remoteBeacon: GenericBeacon? = remoteBeaconCacheRepository?.get(orgBeaconKey)
            // apply returns its non-null receiver, so each elvis branch below runs only when the
            // value before ?. was null.
            remoteBeacon?.apply {
                // Known remote beacon already cached locally: append the new RSSI readings and
                // copy uuid, major and minor from the remote entry.
                val localBeacon = localBeaconCacheRepository.get(orgBeaconKey)
                localBeacon?.apply {
                    localBeacon.rssis.addAll(data.rssis)
                    localBeacon.uuid = remoteBeacon.uuid
                    localBeacon.major = remoteBeacon.major
                    localBeacon.minor = remoteBeacon.minor
                    localBeaconCacheRepository.update(orgBeaconKey, localBeacon)
                    lastOrgBeaconHeardTimeStamp = System.currentTimeMillis()
                } ?: run {
                    // Known remote beacon not yet cached: copy its ids onto the scanned beacon
                    // before inserting it.
                    data.uuid = remoteBeacon.uuid
                    data.major = remoteBeacon.major
                    data.minor = remoteBeacon.minor
                    localBeaconCacheRepository.insert(data)
                    lastOrgBeaconHeardTimeStamp = System.currentTimeMillis()
                }
            } ?: run {
                // Namespace match with no remote entry: the beacon is stored as is, and its
                // namespace and instance are queued for a site search. Both must be non-null here,
                // or !! throws.
                localBeaconCacheRepository.insert(data)
                lastOrgBeaconHeardTimeStamp = System.currentTimeMillis()
                siteSearchRequest?.apply {
                    setEddystoneUids(data.namespace!!, data.instance!!)
                } ?: run {
                    // No pending request yet, so one is created; getSiteSearchRequest later takes
                    // it and clears the field.
                    SiteSearchRequest().also {
                        it.setEddystoneUids(data.namespace!!, data.instance!!)
                        siteSearchRequest = it
                    }
                }
            }
        }
    }

    private fun startScheduler() {
        // Cancels any earlier timer first, so only one scheduler notifies the listener.
        stopScheduler()
        // Daemon timer, so it does not keep the process alive; it fires at once and then every
        // 5000 ms on its own thread.
        timer(
            "org-beacon-check-per-second-timer", true, initialDelay = 0L,
            period = 5000L
        ) {
            // tell the listener whether org beacons are currently held in the local store
            if (isOrgBeaconAvailable()) {
                bleServiceListener.onOrgBeaconDetected()
            } else {
                bleServiceListener.waitingForOrgBeacon()
            }
        }.let {
            timer = it
        }
    }

    private fun stopScheduler() {
        timer?.cancel()
        timer = null
    }

}
