/*
 * Wraps an optional list of SequenceItem values decoded from a JSON results key.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SequenceValidate(
    @Json(name = "results")
    val results: List<SequenceItem>? = null,
)
