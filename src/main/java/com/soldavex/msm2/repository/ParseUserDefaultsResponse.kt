/*
 * Deserializes a RestResponse body into UserDefaults with Moshi and wraps it in a NetworkResult:
 * SUCCESS status gives Success, other statuses give Failure carrying the first error's
 * userMessage, and JSON shape or read errors come back as Failure instead of propagating.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.UserDefaults
import com.soldavex.msm2.models.shiftsResponse.Status
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException

import java.io.IOException

import timber.log.Timber

internal fun parseUserDefaultsResponse(tag: String, response: RestResponse): NetworkResult<UserDefaults> {
    return try {

        Timber.v("$tag response: ${response.asString()}")
        val jsonResponse = JSONUtil.createMoshi().adapter(UserDefaults::class.java).fromJson(response.asString()) as UserDefaults
        if (jsonResponse.status == Status.SUCCESS) {
            NetworkResult.Success(jsonResponse)
        } else {
            // With no errors listed, the Failure's Throwable has a null message.
            val throwableMessage = jsonResponse.errors?.firstOrNull()?.userMessage
            NetworkResult.Failure(Throwable(throwableMessage))
        }
    } catch(deserializeException : JsonDataException){
        val message = "Unexpected API Response from $tag:\n ${deserializeException.message} \n${response.asString().take(64)}..."
        NetworkResult.Failure(Error(message))

    } catch (ioException : IOException){
        // The IOException itself is returned, keeping its type and message.
        NetworkResult.Failure(ioException)
    }
}
