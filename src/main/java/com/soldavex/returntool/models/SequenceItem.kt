/*
 * Holds one entry of a sequence as read from JSON: a location number and a mutable sequence
 * number, plus optional details. ScannedItem carries one of these next to its product.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Moshi's generated adapter rejects JSON lacking locationNumber or sequenceNumber, since neither
 * has a default; other missing keys become null. The JSON key productId fills sequenceProductId.
 */
@JsonClass(generateAdapter = true)
data class SequenceItem(
    @Json(name = "locationNumber")
    val locationNumber: Int,
    @Json(name = "sequenceNumber")
    var sequenceNumber: Int,
    @Json(name = "cumulativeDistance")
    val cumulativeDistance: Double? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "failureReason")
    val failureReason: String? = null,
    @Json(name = "ikbFixtureId")
    val ikbFixtureId: Int? = null,
    @Json(name = "lastUpdate")
    val lastUpdate: String? = null,
    @Json(name = "productId")
    val sequenceProductId: Int? = null,
    @Json(name = "psa")
    val psa: PSAItem? = null,
    @Json(name = "pyxisFixtureId")
    val pyxisFixtureId: Int? = null,
    @Json(name = "segmentDistance")
    val segmentDistance: Double? = null,
    @Json(name = "success")
    val success: Boolean? = null
)
