/*
 * Holds one sequence record decoded from JSON by a generated Moshi adapter; only sequenceId is
 * required, and the other four values default to null.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SequenceList(
    @Json(name = "effectiveTimestamp")
    val effectiveTimestamp: String? = null,
    @Json(name = "imageLink")
    val imageLink: String? = null,
    @Json(name = "lineGeometry")
    val lineGeometry: String? = null,
    @Json(name = "results")
    val results: List<SequenceItem>? = null,
    @Json(name = "sequenceId")
    val sequenceId: Long
)
