/*
 * Fetches the health status once per call and maps the outcome to a NetworkResult. A usable body
 * gives Success, an unsuccessful response or empty body gives ConversionFailure, and a timeout or
 * IOException gives Failure. Any other exception propagates to the caller.
 */
package com.soldavex.partnernet.features.home.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.partnernet.features.home.models.SalesforceHealthCheck
import com.soldavex.partnernet.network.SalesforceHealthCheckWebService
import java.io.IOException
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout

@Singleton
class SalesforceHealthCheckRepository {

    companion object{
        private const val TAG = "SalesforceHealthCheckRepository"
        /**
         * The limit is in milliseconds, so a call taking more than 2 seconds ends as Failure.
         */
        private const val SALESFORCE_HEALTH_CHECK_TIMEOUT: Long = 2000
    }

    suspend fun getSalesforceHealthCheck(): NetworkResult<SalesforceHealthCheck> {

        try {
            // The timeout wraps the switch to the IO dispatcher, so it covers the whole request,
            // including waiting for that dispatcher.
            return withTimeout(SALESFORCE_HEALTH_CHECK_TIMEOUT) {
                withContext(Dispatchers.IO) {
                    // A new web service object is created on every call, not reused.
                    val response =
                        SalesforceHealthCheckWebService().salesforceHealthCheckApi
                            .getSalesforceHealth()

                    val data = response.body()

                    // An HTTP error, or a 2xx response with no body, both map to ConversionFailure
                    // rather than Failure.
                    return@withContext if (response.isSuccessful && data != null) {
                        NetworkResult.Success(data)
                    } else {
                        NetworkResult.ConversionFailure()
                    }
                }
            }
        } catch (exception: TimeoutCancellationException) {
            return NetworkResult.Failure(exception)
        } catch (exception: IOException) {
            return NetworkResult.Failure(exception)
        }
    }
}
