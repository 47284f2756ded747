/*
 * Describes one request payload as a mutable Kotlin data class that Gson converts to and from
 * JSON, with each property bound to a fixed key by @SerializedName. It groups identifying strings,
 * sequence and request counters, nested debug, device, location-estimate and parameter objects,
 * batches of gyroscope, accelerometer and magnetometer samples, and a beacon list. Every property
 * is a var, so it can be set or changed after construction.
 */
package com.dranotia.android.domain.model.location

import com.google.gson.annotations.SerializedName
import com.dranotia.android.domain.model.dr.DRParams
import com.dranotia.android.domain.model.dr.LocationEstimates
import com.dranotia.android.domain.model.sensor.Accelerometer
import com.dranotia.android.domain.model.sensor.Gyroscope
import com.dranotia.android.domain.model.sensor.Magnetometer

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can use,
 * and JSON keys that are absent then keep these defaults instead of becoming null. Defaults are
 * evaluated per construction, so each instance gets its own empty sample lists and fresh nested
 * objects. Most other fields start as null, latencies at 0, the response and timeout counters at
 * 1, and isRetry at false.
 */
data class EPRequest(
    @SerializedName("Topic")
    var topic: String? = null,

    @SerializedName("HashKey")
    var hashKey: String? = null,

    @SerializedName("Date")
    var date: String? = null,

    @SerializedName("TimeMs")
    var timeMs: Long? = null,

    @SerializedName("MistID")
    var mistID: String? = null,

    @SerializedName("SDKVersion")
    var sdkVersion: String? = null,

    @SerializedName("App")
    var app: String? = null,

    @SerializedName("AppVersion")
    var appVersion: String? = null,

    @SerializedName("SeqNum")
    var seqNum: Int? = null,

    @SerializedName("WebsocketNum")
    var websocketNum: Int? = null,

    @SerializedName("TotalReqs")
    var totalReqs: Int? = null,

    @SerializedName("TotalRsps")
    var totalRsps: Int? = null,

    @SerializedName("SiteID")
    var siteID: String? = null,

    @SerializedName("OrgId")
    var orgId: String? = null,

    @SerializedName("MapId")
    var mapId: String? = null,

    @SerializedName("Debug")
    var debug: Debug? = Debug(),

    @SerializedName("Device")
    var device: MobileDevice? = MobileDevice(),

    @SerializedName("LocationEstimates")
    var locationEstimates: LocationEstimates? = LocationEstimates(),

    @SerializedName("DrParams")
    var drParams: DRParams? = DRParams(),

    @SerializedName("MilliBars")
    var milliBars: Double? = null,

    @SerializedName("Gyroscope")
    var gyroscope: ArrayList<Gyroscope> = arrayListOf(),

    @SerializedName("RawAcc")
    var rawAcc: ArrayList<Accelerometer> = arrayListOf(),

    @SerializedName("MagneticField")
    var magneticField: ArrayList<Magnetometer> = arrayListOf(),

    @SerializedName("Latency")
    var latency: Long? = 0,

    @SerializedName("CloudLatency")
    var cloudLatency: Long? = 0,

    @SerializedName("RspSeqNum")
    var rspSeqNum: Int? = 1,

    @SerializedName("RspWSNum")
    var rspWSNum: Int? = 1,

    @SerializedName("OutstReqs")
    var outstReqs: Int? = 1,

    @SerializedName("TimeOutReqs")
    var timeOutReqs: Int? = 1,

    @SerializedName("Beacon")
    var epBeacon: ArrayList<EPBeacon> = arrayListOf(),

    @SerializedName("DateSent")
    var dateSent: String? = null,

    @SerializedName("isRetry")
    var isRetry: Boolean? = false

)
