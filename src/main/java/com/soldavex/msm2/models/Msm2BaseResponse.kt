/*
 * Shared JSON shape for API responses: a status that defaults to SUCCESS and an error list that
 * defaults to null.
 */
package com.soldavex.msm2.models

import com.soldavex.msm2.models.shiftsResponse.Error
import com.soldavex.msm2.models.shiftsResponse.Status
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
open class Msm2BaseResponse(
    @Json(name = "status") val status: Status? = Status.SUCCESS,
    @Json(name = "errors") val errors: List<Error>? = null
)
