/*
 * Keeps a running dead-reckoning position for one map. Server position responses seed it, and
 * sensor estimates returned by DrLib advance it. updateDREstimateWith stores the latest position,
 * plus a heading and scale derived from the response's transform. getDREstimatesWith serializes
 * each request to JSON, asks DrLib for an estimate, and builds a DRResponse whose map coordinates
 * are converted to latitude, longitude and UTM through the geo-reference cache. setConnection
 * switches modes: while connected the output is the stored server position offset by DrLib's
 * displacement, while disconnected the stored position itself moves on each call.
 */
package com.dranotia.android.domain.usecase.service

import com.google.gson.Gson
import com.dranotia.android.MistMap
import com.dranotia.android.domain.model.dr.DRMetaData
import com.dranotia.android.domain.model.dr.DRResponse
import com.dranotia.android.domain.model.dr.GeoPoint2D
import com.dranotia.android.domain.model.dr.GeoRefCache
import com.dranotia.android.domain.model.location.EPRequest
import com.dranotia.android.domain.model.location.EPResponse
import com.dranotia.android.domain.usecase.dr.DREstimateData
import com.dranotia.android.domain.usecase.dr.DrLib
import com.dranotia.android.domain.usecase.logging.MistLogger
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Direct implementation of DRService for dead reckoning calculations.
 *
 * Coordinates DR library operations and SVD correction.
 *
 * Calculates position estimates using sensor data when WebSocket position
 * updates are unavailable.
 *
 * @property geoRefCache Cache containing geo-reference records for coordinate conversion.
 * @see DRService
 */
class RealDRService(
    private val geoRefCache: GeoRefCache
) : DRService {

    /**
     * State shared by every method: the last server position, the velocities and heading from
     * DrLib, and the transform heading and scale.
     */
    private var drEstimationData: DREstimationData = DREstimationData()
    private var isConnected: Boolean = false
    /**
     * Becomes true on the first true status and is never reset, so every later false status runs
     * onDisconnect.
     */
    private var isPreviouslyConnected: Boolean = false

    init {
        // DrLib is initialized once per instance, before any estimate or heading adjustment
        // reaches it.
        DrLib.initDR()
    }

    /** {@inheritDoc} */
    override fun setConnection(status: Boolean) {
        isConnected = status

        if (status) {
            isPreviouslyConnected = true
        } else {
            if (isPreviouslyConnected) {
                onDisconnect()
            } else {
                isPreviouslyConnected = false
            }
        }
    }

    /** {@inheritDoc} */
    override fun updateMaps(maps: List<MistMap>) {
        if (maps.isNotEmpty()) {
            geoRefCache.setGeoRefRecordsWith(maps)
        }
    }

    /** {@inheritDoc} */
    override fun updateDREstimateWith(response: EPResponse) {
        // A response without a map name is ignored, so the previous position and transform stay in
        // place.
        if ((response.mapName ?: "").isNotEmpty()) {
            val leX = response.xFloat
            val leY = response.yFloat
            val transform = response.transform
            var svdHeading = 0.0
            var svdScale = 1.0
            var isSVDValid = false

            // Indices 0, 1, 3 and 4 are read, so a non-empty transform must hold at least five
            // values.
            if (transform.isNotEmpty()) {
                val totalComponent = transform[0] + transform[1] + transform[3] + transform[4]
                // When the four components sum to zero, heading stays 0, scale stays 1 and
                // isSVDValid stays false.
                if (totalComponent != 0.0) {
                    // For example, transform[0] = 0 and transform[1] = -1 give atan2(1, 0), which
                    // is 90 degrees.
                    svdHeading = atan2(-transform[1], transform[0]) * 180 / Math.PI

                    if (svdHeading < 0) {
                        // Wraps a negative angle into [0, 360); for example, -90 becomes 270.
                        svdHeading = (svdHeading + 360).mod(360.0)
                    }

                    // For example, 0.6 and 0.8 give scale 1.0, while 3 and 4 give 5, which falls
                    // outside 0.5 to 2 and is reset to 1.0.
                    val denom = transform[0] * transform[0] + transform[1] * transform[1]
                    svdScale = if (denom > 0) sqrt(denom) else 1.0
                    if (svdScale < 0.5 || svdScale > 2) {
                        svdScale = 1.0
                    }
                    isSVDValid = true
                }
            } else {
                MistLogger.error("transform data not available for DR Update")
            }

            drEstimationData.apply {
                leMapId = response.mapName ?: ""
                this.leX = leX
                this.leY = leY
                this.isSVDValid = isSVDValid
                this.svdHeading = svdHeading
                this.svdScale = svdScale
            }
        }
    }

    /** {@inheritDoc} */
    override fun getDREstimatesWith(request: EPRequest): DRResponse? {
        val drMetaData = DRMetaData()
        val requestJson = Gson().toJson(request)

        if (isConnected) {
            // While connected, the scale goes back to 1.0, undoing any svdScale applied by
            // onDisconnect.
            drEstimationData.drScale = 1.0
        }

        val drEstimateData = DREstimateData(
            requestJson,
            drEstimationData.drScale,
            -1.0,
            drEstimationData.leX,
            drEstimationData.leY,
            drEstimationData.vX,
            drEstimationData.vY
        )

        val estimates = DrLib.getDrEstimateWith(drEstimateData)
        if (estimates == null) {
            MistLogger.error("Unable to get DrEstimate values")
            return null
        }

        var drParamsPresent = false
        var heading = 0.0
        var speed = 0.0
        var dX = 0.0
        var dY = 0.0

        // Layout of the result: 0 is status, 1 heading, 2 speed, 3 and 4 displacement, 5 and 6
        // velocities. A non-zero status leaves heading, speed and displacement at zero and keeps
        // the previous velocities.
        val status = estimates[0].toInt()
        drMetaData.status = status

        if (status != 0) {
            MistLogger.debug("Inconsistent sensor data (code: $status)")
            drMetaData.DRParamsPresent = false
        } else {
            drMetaData.DRParamsPresent = true
            drParamsPresent = true
            // norm360 adds or subtracts 360 once; for example, -30 becomes 330.
            heading = norm360(estimates[1])
            speed = estimates[2]
            dX = estimates[3]
            dY = estimates[4]
            drEstimationData.vX = estimates[5]
            drEstimationData.vY = estimates[6]
        }

        drMetaData.heading = heading
        drEstimationData.drHeading = heading
        drMetaData.vx = drEstimationData.vX
        drMetaData.vy = drEstimationData.vY
        drMetaData.speed = speed
        drMetaData.mapId = drEstimationData.leMapId

        if (isConnected) {
            // The stored position is not changed here, so each connected call offsets from the
            // last server fix rather than accumulating.
            drMetaData.x = drEstimationData.leX - dX
            drMetaData.y = drEstimationData.leY + dY
        }

        // When disconnected, DrLib's displacement is replaced by a one-step move from the snapped
        // heading and speed. If snapping yields heading 90 and speed 2, dX is about 0 and dY is 2,
        // so y grows by 2 per call.
        if (!isConnected && drParamsPresent) {
            val run = 1.0

            val snappedHeading = DRMetaData.snapHeading(heading)
            val snappedSpeed = DRMetaData.snapVelocity(speed)

            dX = snappedSpeed * cos(snappedHeading * Math.PI / 180) * run
            dY = snappedSpeed * sin(snappedHeading * Math.PI / 180) * run

            drEstimationData.leX -= dX
            drEstimationData.leY += dY
            drMetaData.x = drEstimationData.leX
            drMetaData.y = drEstimationData.leY
        } else if (!isConnected) {
            // When disconnected without a valid estimate, the last stored position is repeated
            // unchanged.
            drMetaData.x = drEstimationData.leX
            drMetaData.y = drEstimationData.leY
        }

        // Calculate lat, lon, and UTM coordinates from x, y
        geoRefCache.getGeoRefRecordBy(drMetaData.mapId)?.let { mapData ->
            val geoPoint = GeoPoint2D(drMetaData.x, drMetaData.y)
            // Runs only when the map id has a geo-reference record; otherwise the geographic
            // fields keep their DRMetaData defaults.
            geoPoint.setUTMfromXY(mapData)
            drMetaData.lat = geoPoint.lat
            drMetaData.lon = geoPoint.lon
            drMetaData.easting = geoPoint.east
            drMetaData.northing = geoPoint.north
            drMetaData.zoneLetter = geoPoint.utmZoneLetter
            drMetaData.zoneNumber = geoPoint.utmZoneNumber
        } ?: MistLogger.verbose("getDrEstimates() - mapId (${drMetaData.mapId}) not found in GeoRefCache")

        return DRResponse.createWith(drMetaData)
    }

    /** {@inheritDoc} */
    override fun getDRVersion(): String {
        return "DR.2024.05.30.02"
    }

    /** {@inheritDoc} */
    override fun isReady(): Boolean {
        // Becomes true once any response carrying a map name has been stored.
        return drEstimationData.leMapId.isNotEmpty()
    }

    override fun setReady(value: Boolean) {
        // leave this function empty
    }

    private fun norm360(rawHeading: Double): Double {
        var heading = rawHeading
        if (heading < 0) {
            heading += 360.0
        } else if (heading >= 360) {
            heading -= 360.0
        }
        return heading
    }

    private fun onDisconnect() {
        MistLogger.verbose("DR onDisconnect - Websocket disconnected, try applying SVD correction to gyro heading")

        // If the last transform was missing or summed to zero, disconnecting changes neither
        // heading nor scale.
        if (!drEstimationData.isSVDValid) {
            MistLogger.verbose("DR onDisconnect - SVD is not valid, cannot apply SVD correction to gyro heading")
            return
        }

        // Uses the negated transform heading, wrapped into [0, 360); for example, svdHeading 90
        // gives -90, then 270.
        val angle = 0 - drEstimationData.svdHeading

        var tempAngle = angle
        if (tempAngle < 0) {
            tempAngle += 360.0
        } else if (tempAngle >= 360) {
            tempAngle -= 360.0
        }

        val adjustHeading = DRMetaData.snapHeading(tempAngle)

        DrLib.adjustHeading(adjustHeading)
        // The scale applies to requests until a connected getDREstimatesWith call resets it to
        // 1.0.
        drEstimationData.drScale = drEstimationData.svdScale
    }
}
