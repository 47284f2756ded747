package com.soldavex.core.exceptions.exceptionv2

import com.apollographql.apollo3.exception.ApolloNetworkException
import timber.log.Timber
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * A simple class to bucket certain exceptions and errors.
 */
object ExceptionHandler {

  /**
   * If a network error is known its useful to be very specific about it,
   * otherwise the error falls into [ErrorType.BUSINESS_LOGIC_ERROR] or [ErrorType.UNKNOWN_ERROR].
   * Errors in those two categories are logged.
   */
  enum class ErrorType {
    NETWORK_ERROR,
    BUSINESS_LOGIC_ERROR,
    UNKNOWN_ERROR
  }

  /**
   * Mapping other exception types into one of the [ErrorType]s defined above.
   * Throwables that are not [Exception]s are rethrown.
   */
  fun handleException(exception: Throwable): ErrorType {
    // Network checks come first, so a known network exception type is never logged here.
    if (isKnownNetworkError(exception)) {
      return ErrorType.NETWORK_ERROR
    } else {
      return when (exception) {
        is BusinessLogicError ->
          try {
            // Rethrowing inside try means only Exception subclasses are caught and logged. Other
            // Throwables, such as Errors, leave this method uncaught.
            throw exception
          } catch (e: Exception) {
            Timber.e(e)
            ErrorType.BUSINESS_LOGIC_ERROR
          }

        else -> try {
          // Anything neither network-related nor a BusinessLogicError, including
          // RuntimeExceptions, ends up as UNKNOWN_ERROR after logging.
          throw exception
        } catch (e: Exception) {
          Timber.e(e)
          ErrorType.UNKNOWN_ERROR
        }
      }
    }
  }

  /**
   * Known/expected Error types can go here and we may want to make them more distinct in their
   * own custom [ErrorType]
   */
  private fun isKnownNetworkError(error: Throwable) =
    when (error) {
      is UnknownHostException -> true
      is ConnectException -> true
      is SocketTimeoutException -> true
      is ApolloNetworkException -> true
      else -> false
    }
}
