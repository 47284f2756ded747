/*
 * Server reply to a submission; the JSON key success maps to isSuccess, and both fields are
 * required.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class DigitalProductSubmissionResponse (
        @Json(name = "id")
        val id: String,
        @Json(name = "success")
        val isSuccess: Boolean
)
