/*
 * Converts a Salesforce RestResponse into a NetworkResult of partner details: the raw body is
 * logged, decoded with Moshi, and wrapped as Success only when its status is SUCCESS. Moshi shape
 * mismatches and IO errors are returned as Failure instead of being thrown.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.Msm2PartnerDetails
import com.soldavex.msm2.models.shiftsResponse.Status
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException
import java.io.IOException
import timber.log.Timber

/**
 * Parses the partner profile details response.
 */
internal fun parsePartnerDetailsResponse(
    tag: String,
    response: RestResponse
): NetworkResult<Msm2PartnerDetails> = try {
    Timber.v("$tag response: ${response.asString()}")
    JSONUtil.createMoshi().adapter(Msm2PartnerDetails::class.java)
        .fromJson(response.asString())!!
        .let {
            // With null or empty errors, the Failure carries a Throwable whose message is null.
            if (it.status == Status.SUCCESS) NetworkResult.Success(it)
            else NetworkResult.Failure(Throwable(it.errors?.firstOrNull()?.userMessage))
        }
} catch (e: JsonDataException) {
    NetworkResult.Failure(Error("Unexpected API Response from $tag:\n ${e.message} \n${response.asString().take(64)}..."))
} catch (e: IOException) {
    NetworkResult.Failure(e)
}
