/*
 * GeoPoint2D holds one point in three forms: local XY, latitude/longitude, and UTM (easting,
 * northing, zone number and band letter). setUTMfromXY turns XY into UTM through the affine matrix
 * of a georeference record, then inverts the projection to get latitude and longitude rounded to
 * seven decimals. setUTMfromLatLon goes the other way: it derives the zone, the band and the
 * centimetre-rounded easting and northing from lat and lon. The fields are shared mutable state,
 * so callers must set x and y, or lat and lon, before calling the matching method, which then
 * overwrites the other fields.
 */
package com.dranotia.android.domain.model.dr

import com.dranotia.android.domain.usecase.logging.MistLogger
import kotlin.math.PI
import kotlin.math.atan
import kotlin.math.cos
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt
import kotlin.math.tan

class GeoPoint2D {

    var x = 0.0
    var y = 0.0
    var lat = 0.0
    var lon = 0.0
    var north = 0.0
    var east = 0.0
    var utmZoneLetter = 0.toChar()
    var utmZoneNumber = 0

    constructor()
    constructor(x: Double, y: Double) {
        this.x = x
        this.y = y
    }

    override fun toString(): String {
        return "PointGeoRefV2 [x=" + x + ", y=" + y + ", lat=" + lat + ", lon=" + lon + ", north=" + north + ", east=" + east + ", utmZoneLetter=" + utmZoneLetter + ", utmZoneNumber=" + utmZoneNumber + "]"
    }


    /**
     *
     * convert the XY coordinates to UTM coordinates using the transformation matrix (loaded in the geoReference record)
     * and rely on geoRec to compute the zoneLetter as well, then derive latitude and longitude from the UTM coordinates
     */
    fun setUTMfromXY(geoRec: DRGeoRefV2Record) {

        val transformMatrix = geoRec.transformMatrix
        // When the matrix is missing, the method logs and returns, and every other field keeps its
        // previous value.
        if (transformMatrix == null) {
            MistLogger.error("setUTMfromXY: the transformation matrix is null, cannot convert XY to UTM")
            return
        }
        // The vector is in homogeneous form [x, y, 1], so one multiply applies the matrix's linear
        // part plus its last column as an offset. Row 0 of the result is easting and row 1 is
        // northing.
        val xy = Matrix(arrayOf(doubleArrayOf(x), doubleArrayOf(y), doubleArrayOf(1.0)))
        val utm = transformMatrix.mul(xy)
        // If the multiply yields no result, east and north both fall back to 0.0.
        east = utm?.data?.get(0)?.get(0) ?: 0.0
        north = utm?.data?.get(1)?.get(0) ?: 0.0
        utmZoneLetter = geoRec.utmZoneLetter
        utmZoneNumber = geoRec.utmZoneNumber

        // convert UTM to GPS coordinates
        var northTmp = north
        // southern hemisphere bands use a false northing of 10 000 km
        if (utmZoneLetter.code <= 'M'.code) {
            // For example, north 9 000 000 in band L becomes -1 000 000, so southern points get
            // negative latitudes.
            northTmp -= 10000000.0
        }
        // second eccentricity squared and 3/4 of it
        val e2 = 0.006739496742
        val k3 = 0.0050546225565
        // scale factor times polar radius of curvature
        val scale = 0.9996 * 6399593.625

        // phi is a first latitude estimate: the northing divided by the meridian constant and the
        // 0.9996 scale factor.
        val phi = northTmp / 6366197.724 / 0.9996
        val cos2 = cos(phi).pow(2.0)
        val sin2Phi = sin(2 * northTmp / 6366197.724 / 0.9996)
        val nu = scale / sqrt(1 + e2 * cos2)
        // Removing the 500 000 m false easting gives the signed distance from the zone's central
        // meridian.
        val dx = east - 500000
        val a = dx / nu
        val q = a.pow(2.0) * e2 / 2
        // sinhA is the hyperbolic sine of the corrected a, built from two exponentials.
        val sinhA = (exp(a * (1 - q * cos2 / 3)) - exp(-a * (1 - q * cos2 / 3))) / 2

        // meridional arc term
        val h = phi + sin2Phi / 2
        val b = 3 * h + sin2Phi * cos2
        val mu = phi - h * k3 + k3.pow(2.0) * 5 / 3 * b / 4 - k3.pow(3.0) * 35 / 27 * (5 * b / 4 + sin2Phi * cos2 * cos2) / 3
        val eta = (northTmp - mu * scale) / nu
        val phiPrime = (1 - cos2 * q) * eta + phi

        val dPhi = atan(tan(phiPrime) * cos(atan(sinhA / cos(phiPrime)))) - phi
        val latRad = dPhi * (1 + e2 * cos2 - e2 * sin(phi) * cos(phi) * dPhi * 3 / 2) + phi
        // Converts to degrees and rounds to seven decimals, since multiplying by 1e7, rounding,
        // then dividing by 1e7 keeps seven places.
        lat = Math.round(latRad * 180 / PI * 10000000) / 10000000.0

        // The central meridian is zoneNumber * 6 - 183 degrees; zone 31 gives 3°.
        lon = Math.round((atan(sinhA / cos(phiPrime)) * 180 / PI + utmZoneNumber * 6 - 183) * 10000000) / 10000000.0

    }


    fun setUTMfromLatLon() {

        //use Transverse Mercator

        val lat1 = lat
        val long1 = lon
        // For example, lon 2.35 gives floor(0.39 + 31) = 31.
        val longZone: Int = floor(long1 / 6 + 31).toInt()

        val latZone: Int
        if (lat1 < -72.0) latZone = 'C'.code
        else if (lat1 < -64.0) latZone = 'D'.code
        else if (lat1 < -56.0) latZone = 'E'.code
        else if (lat1 < -48.0) latZone = 'F'.code
        else if (lat1 < -40.0) latZone = 'G'.code
        else if (lat1 < -32.0) latZone = 'H'.code
        else if (lat1 < -24.0) latZone = 'J'.code
        else if (lat1 < -16.0) latZone = 'K'.code
        else if (lat1 < -8.0) latZone = 'L'.code
        else if (lat1 < 0.0) latZone = 'M'.code
        else if (lat1 < 8.0) latZone = 'N'.code
        else if (lat1 < 16.0) latZone = 'P'.code
        else if (lat1 < 24.0) latZone = 'Q'.code
        else if (lat1 < 32.0) latZone = 'R'.code
        else if (lat1 < 40.0) latZone = 'S'.code
        else if (lat1 < 48.0) latZone = 'T'.code
        else if (lat1 < 56.0) latZone = 'U'.code
        else if (lat1 < 64.0) latZone = 'V'.code
        else if (lat1 < 72.0) latZone = 'W'.code
        else latZone = 'X'.code

        // first eccentricity
        val ecc = 0.0820944379
        val scale = 0.9996 * 6399593.625

        val latRad = lat1 * PI / 180
        val cosLat = cos(latRad)
        val cos2 = cos(latRad).pow(2.0)
        // longitude relative to the central meridian of the zone
        val dLong = long1 * PI / 180 - (longZone * 6 - 183) * PI / 180
        // halfLog is the inverse hyperbolic tangent of cosLat * sin(dLong), written in its
        // logarithm form.
        val halfLog = ln((1 + cosLat * sin(dLong)) / (1 - cos(latRad) * sin(dLong))) * 0.5

        val eastingRaw = halfLog * 0.9996 * 6399593.62 / (1 + ecc.pow(2.0) * cos2).pow(0.5)
        // Adds the 500 000 m false easting and rounds to hundredths of a metre.
        val easting = Math.round((eastingRaw * (1 + cos2 * (halfLog.pow(2.0) * (ecc.pow(2.0) / 2)) / 3) + 500000) * 100) * 0.01

        val northingBase = (atan(tan(latRad) / cos(dLong)) - latRad) * 0.9996 * 6399593.625 / sqrt(1 + cos2 * 0.006739496742)
        val northingCorr = northingBase * (1 + cos2 * (halfLog.pow(2.0) * 0.003369748371))
        // meridional arc term
        val sin2Lat = sin(2 * lat1 * PI / 180)
        val arc1 = latRad - (sin2Lat / 2 + latRad) * 0.005054622556
        val arc2 = ((sin2Lat / 2 + latRad) * 3 + sin2Lat * cos2) * 4.258201531e-05
        val northingRaw = northingCorr + (arc1 + arc2 / 4 - (5 * (3 * (latRad + sin2Lat / 2) + sin2Lat * cos2) / 4 + sin2Lat * cos2 * cos2) * 1.674057895e-07 / 3) * scale

        // southern hemisphere bands use a false northing of 10 000 km
        val northing = Math.round((if (latZone <= 'M'.code) northingRaw + 10000000 else northingRaw) * 100) * 0.01

        // The band's character code is stored back as a Char.
        utmZoneLetter = latZone.toChar()
        utmZoneNumber = longZone
        this.north = northing
        this.east = easting
    }
}
