/*
 * Represents a request's state as Loading, as Success carrying data, or as Error carrying a
 * message and optional data.
 */
package com.soldavex.core.sharedmodels.networkResponse

sealed class ApiResponse<T>(
    val data: T? = null,
    val message: String? = null
) {
    class Loading <T> : ApiResponse<T>()
    class Success <T>(data: T) : ApiResponse<T>(data)
    class Error <T>(message: String?, data: T? = null) : ApiResponse<T>(data, message)
}
