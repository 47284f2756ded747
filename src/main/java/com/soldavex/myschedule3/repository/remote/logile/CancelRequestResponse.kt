/*
 * Holds the cancel and delete endpoints' reply; its only field, requestStatus, defaults to null
 * when absent.
 */
package com.soldavex.myschedule3.repository.remote.logile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CancelRequestResponse(
    @Json(name = "requestStatus")
    val requestStatus: String? = null,
)
