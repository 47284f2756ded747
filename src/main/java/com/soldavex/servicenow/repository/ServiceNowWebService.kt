/*
 * Holds the Moshi response models for ServiceNow replies: the location list, one location and the
 * incident list, each tied to a JSON key by @Json. The enclosing class has no members besides
 * these models and is injected as a singleton.
 */
package com.soldavex.servicenow.repository

import com.soldavex.servicenow.models.ServiceNowResponseItem
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class ServiceNowWebService @Inject constructor() {

    @JsonClass(generateAdapter = true)
    data class ServiceNowLocations(
        @Json(name = RESULT) val locations: List<ServiceNowLocation>
    )

    /**
     * The Kotlin property is called name, but it is read from and written to the
     * u_location_structure key.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceNowLocation(
        @Json(name = LOCATION_STRUCTURE_FIELD) val name: String
    )

    /**
     * The list is nullable, so a missing or null "result" gives a response with a null result
     * instead of a parse error.
     */
    @JsonClass(generateAdapter = true)
    data class ServiceNowIncidentsResponse(
        @Json(name = RESULT) val result: List<ServiceNowResponseItem.ServiceNowIncident>?
    )

    /**
     * These values repeat those in RequestPathUseCase because the copies there are private.
     */
    companion object {
        private val TAG = ServiceNowWebService::class.java.simpleName
        private const val LOCATION_STRUCTURE_FIELD = "u_location_structure"
        private const val RESULT = "result"
    }
}
