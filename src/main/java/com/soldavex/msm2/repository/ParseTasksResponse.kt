/*
 * Turns a RestResponse body into a NetworkResult<TasksResponse> with Moshi after logging the raw
 * body: a SUCCESS status gives Success, any other status gives Failure from the first error's
 * userMessage, and malformed JSON or IO errors are returned as Failure rather than thrown.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.TasksResponse
import com.soldavex.msm2.models.shiftsResponse.Status
import com.salesforce.androidsdk.rest.RestResponse
import com.squareup.moshi.JsonDataException

import java.io.IOException

import timber.log.Timber

/**
 * Parses a RestResponse that should be in the TasksResponse format, if possible. If it is not,
 * then parsing failed
 */
internal fun parseTasksResponse(tag: String, response: RestResponse): NetworkResult<TasksResponse> {
    return try {
        Timber.v("$tag response: ${response.asString()}")
        val jsonResponse = JSONUtil.createMoshi().adapter(TasksResponse::class.java).fromJson(response.asString()) as TasksResponse
        if (jsonResponse.status == Status.SUCCESS) {
            NetworkResult.Success(jsonResponse)
        } else {
            // A null or empty errors list gives a Throwable whose message is null.
            val throwableMessage = jsonResponse.errors?.firstOrNull()?.userMessage
            NetworkResult.Failure(Throwable(throwableMessage))
        }
    } catch (deserializeException: JsonDataException) {
        // Only the first 64 characters of the body are kept, so a 500-character body shows as 64
        // characters followed by "...".
        val message = "Unexpected API Response from $tag:\n ${deserializeException.message} \n${response.asString().take(64)}..."
        NetworkResult.Failure(Error(message))
    } catch (ioException : IOException) {
        NetworkResult.Failure(ioException)
    }
}
