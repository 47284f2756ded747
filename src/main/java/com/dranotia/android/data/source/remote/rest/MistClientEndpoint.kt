package com.dranotia.android.data.source.remote.rest

import com.dranotia.android.Client
import com.dranotia.android.data.model.request.EnrollmentRequest
import com.dranotia.android.utils.constant.Environment
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * This interface defines the API endpoints that interact with the Mist system.
 */
interface MistClientEndpoint {

    /**
     * Enrolls a device using a one-time verify token.
     *
     * @param token The one-time verify token used for enrollment.
     * @param enrollmentRequest The request body containing device information.
     * @return A Response object wrapping the client information.
     */
    @POST("/api/v1/mobile/verify/{token}")
    suspend fun enroll(
        @Path("token") token: String,
        @Body enrollmentRequest: EnrollmentRequest
    ): Response<Client>

    /**
     * A new RestAPIClient and Retrofit proxy are created on every call; nothing is cached here.
     */
    companion object {
        /**
         * Retrieves the API instance for the given environment.
         *
         * @param environment The environment for the API.
         * @return The API instance for interacting with Mist services, or null if no client is available.
         */
        fun getAPI(environment: Environment): MistClientEndpoint? {
            // A null client makes getAPI return null, which callers must handle instead of
            // expecting an exception.
            val client: Retrofit? = RestAPIClient(environment).getClient()
            // Retrofit validates the interface annotations when creating the proxy or on first
            // method call.
            return client?.create(MistClientEndpoint::class.java)
        }
    }
}
