package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.Msm2BaseResponse
import com.soldavex.msm2.models.shiftsResponse.Status
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException

import java.io.IOException

import timber.log.Timber

/**
 * Parses a [RestResponse] and returns a [NetworkResult] containing an Msm2BaseResponse object. If errors exist in
 * the body of the REST response, the [NetworkResult.Failure] will be returned with information contained
 * in the errors.
 */
internal inline fun <reified T : Msm2BaseResponse> parseMsm2ApiStandardResponse(tag: String, response: RestResponse): NetworkResult<T> {
    return try {
        Timber.v("$tag response: ${response.asString()}")
        // reified lets T::class.java be read at runtime, so one adapter serves every
        // Msm2BaseResponse subtype.
        val jsonObjectAdapter = JSONUtil.createMoshi().adapter(T::class.java)
        // A JSON null body makes this cast throw NullPointerException, which escapes both catch
        // blocks.
        val jsonResponse = jsonObjectAdapter.fromJson(response.asString()) as T
        if (jsonResponse.status== Status.SUCCESS) {
            NetworkResult.Success(jsonResponse)
        } else {
            // Only the first error's userMessage is reported; any later errors are dropped.
            val throwableMessage = jsonResponse.errors?.firstOrNull()?.userMessage
            NetworkResult.Failure(Throwable(throwableMessage))
        }
    } catch(deserializeException : JsonDataException){
        // The 64-character excerpt of the body keeps the message bounded.
        val message = "Unexpected API Response from $tag:\n ${deserializeException.message} \n${response.asString().take(64)}..."
        NetworkResult.Failure(Error(message))

    } catch (ioException : IOException){
        NetworkResult.Failure(ioException)
    }
}
