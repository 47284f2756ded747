package com.soldavex.core.network

/**
 * Thrown when a request is sent before the Salesforce SDK has handed over a RestClient.
 */
class RestClientNullException(path: String?) : IllegalStateException("RestClient is null, cannot send $path")
