package com.soldavex.core.sharedmodels.networkResponse

/**
 * Network result class for building api calls to communicate to
 * front end composable state, represents 2 options, success, and failure
 **/
sealed class NetworkResult<out T>{
    /**
     * Success is a simple class that holds the typed data
     * @param data is used to hold the json type object
     */
    class Success<out T> (val data: T) : NetworkResult<T>()

    /**
     * Failure is a subclass that also doubles as the Generic Failure type as well
     * allowing the content to hold different failure reasons for different api calls
     **/
    open class Failure(val error: Throwable) : NetworkResult<Nothing>()

    /**
     * Specific failure reason when an attempt to create a [T] does not work
     **/
    class ConversionFailure : Failure(Throwable("Failed to convert with moshi adapter"))
}
