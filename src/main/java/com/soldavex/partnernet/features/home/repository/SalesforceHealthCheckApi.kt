/*
 * Declares a single suspending GET call to an absolute URL, returned as a Response so callers can
 * check status and body.
 */
package com.soldavex.partnernet.features.home.repository

import com.soldavex.partnernet.features.home.models.SalesforceHealthCheck
import retrofit2.Response
import retrofit2.http.GET

interface SalesforceHealthCheckApi {
    @GET("https://sf-healthcheck.service.example")
    suspend fun getSalesforceHealth(): Response<SalesforceHealthCheck>
}
