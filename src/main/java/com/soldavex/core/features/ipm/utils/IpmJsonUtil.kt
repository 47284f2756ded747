/*
 * Gives callers one suspending call that yields the parsed body or throws, so they need no status
 * checks of their own.
 */
package com.soldavex.core.features.ipm.utils

import retrofit2.HttpException
import retrofit2.Response

/** Unwraps the point-of-sale service's Retrofit responses. */
object IpmJsonUtil {
    /** The body of a successful response; an error status or an empty body throws [HttpException]. */
    suspend fun <T : Any> handleRetrofitResponse(call: suspend () -> Response<T>): T {
        val response = call()
        return response.body()?.takeIf { response.isSuccessful } ?: throw HttpException(response)
    }
}
