/*
 * Result wrapper: Success holds optional data, Error an optional message, Empty nothing.
 */
package com.dranotia.android.data.model.response

sealed class BaseResponse<out T> {
    data class Success<out T>(val data: T? = null) : BaseResponse<T>()
    data class Error(val errorMessage: String?) : BaseResponse<Nothing>()
    object Empty : BaseResponse<Nothing>()
}
