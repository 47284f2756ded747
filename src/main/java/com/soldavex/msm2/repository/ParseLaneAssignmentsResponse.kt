/*
 * Logs and parses a lane-assignment REST response with Moshi, then maps it to a NetworkResult. The
 * result is a success only when the parsed status equals SUCCESS.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.LaneAssignmentResponse
import com.soldavex.msm2.models.shiftsResponse.Status
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException

import java.io.IOException

import timber.log.Timber

internal fun parseLaneAssignmentsResponse(
    tag: String,
    response: RestResponse
): NetworkResult<LaneAssignmentResponse> = try {
    Timber.v("$tag response: ${response.asString()}")
    val laneAssignmentResponse: LaneAssignmentResponse =
            JSONUtil.createMoshi().adapter(LaneAssignmentResponse::class.java)
        .fromJson(response.asString()) as LaneAssignmentResponse
    if (laneAssignmentResponse.status == Status.SUCCESS) {
        NetworkResult.Success(laneAssignmentResponse)
    } else {
        // When errors is null or empty, the failure carries a null message.
        val errorMessage: String? = laneAssignmentResponse.errors?.firstOrNull()?.userMessage
        NetworkResult.Failure(Throwable(errorMessage))
    }
} catch (e: JsonDataException) {
    // A JSON shape mismatch yields an Error naming the tag and Moshi's message, plus the first 64
    // characters of the body.
    NetworkResult.Failure(Error("Unexpected API Response from $tag:\n ${e.message} \n${response.asString().take(64)}..."))
} catch (e: IOException) {
    // Read failures are returned unchanged.
    NetworkResult.Failure(e)
}
