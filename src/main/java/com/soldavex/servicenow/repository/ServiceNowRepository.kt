package com.soldavex.servicenow.repository

import com.soldavex.core.features.common.SalesforceAppSettings
import com.soldavex.core.network.CoreSalesforceWebService
import com.soldavex.core.usecases.SalesforceApiProxyUseCase
import com.soldavex.core.utils.JSONUtil
import com.soldavex.servicenow.models.ServiceNowResponseItem
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

/**
 * Repository for retrieving incident data.
 */
class ServiceNowRepository @Inject constructor(
    private val salesforceApiProxy: SalesforceApiProxyUseCase,
    private val salesforceServiceNowService: SalesforceServiceNowService,
    private val ioDispatcher: CoroutineDispatcher,
    private val coreSalesforceWebService: CoreSalesforceWebService,
) {

    private suspend fun <T> handleResponse(
        requestFunc: suspend() -> Response<T>
    ): T? {
        val res = requestFunc()

        // Any non-2xx response is raised as an HttpException; a successful response may still
        // return a null body.
        if (!res.isSuccessful)
            throw HttpException(res)

        return res.body()
    }

    /**
     * Retrieves all locations.
     *
     * @return A List of all valid locations.
     */
    suspend fun getLocations(): List<ServiceNowWebService.ServiceNowLocation> = withContext(Dispatchers.IO) {
        // A null proxy result or a response with no locations is turned into an exception, so
        // callers never receive null here.
        salesforceApiProxy(
            path = RequestPathUseCase.getLocations(),
            type = SalesforceApiProxyUseCase.RestRequestType.Get(),
            webServiceCall = salesforceServiceNowService::getSalesforceLocations,
            outputType = ServiceNowWebService.ServiceNowLocations::class.java
        )?.locations
            ?: throw IllegalStateException("Problems converting data")

    }

    /**
     * Submits an incident.
     *
     *  @return The created incident.
     */
    suspend fun submitIncident(
        request: ServiceNowResponseItem.ServiceNowIncident,
    ): ServiceNowResponseItem.ServiceNowCreateIncidentResult? = withContext(Dispatchers.IO) {
        salesforceApiProxy(
            path = RequestPathUseCase.submitIncident(),
            webServiceCall = salesforceServiceNowService::getSalesforceLocations,
            type = SalesforceApiProxyUseCase.RestRequestType.Post.create(
                body = request,
                requestType = ServiceNowResponseItem.ServiceNowIncident::class.java
            ),
            outputType = ServiceNowResponseItem.ServiceNowCreateIncidentResult::class.java
        )
    }

    /**
     * Retrieves all of a users incident requests.
     *
     * @param peoplesoftId The user's unique identifer.
     * @return The result of the operation.
     */
    suspend fun getUserIncidentRequests(peoplesoftId: String): List<ServiceNowResponseItem.ServiceNowIncident> {
        // Unlike getLocations, a null result here yields an empty list instead of throwing.
        return salesforceApiProxy(
            path = RequestPathUseCase.getIncidents(peoplesoftId),
            type = SalesforceApiProxyUseCase.RestRequestType.Get(),
            webServiceCall = salesforceServiceNowService::getSalesforceLocations,
            outputType = ServiceNowWebService.ServiceNowIncidentsResponse::class.java
        )?.result ?: listOf()
    }

    /**
     * Retrieves incidents by location. Queries by alternate ID when it is not empty.
     *
     * @param alternateLocationId The alternate location ID to query with.
     * @param defaultLocationId The fallback ID to use.
     * @return The resulting request.
     */
    suspend fun getStoreIncidentRequests(
        alternateLocationId: String,
        defaultLocationId: String
    ): List<ServiceNowResponseItem> {
        // An empty alternate ID falls back to the default ID; a non-empty one is used even if the
        // default is also set.
        return if (alternateLocationId.isNotEmpty()) {
            getStoreIncidentRequests(alternateLocationId)
        } else {
            getStoreIncidentRequests(defaultLocationId)
        }
    }

    /**
     * Retrieves all incident requests for a store.
     *
     * @param userStoreId The ID of the store.
     * @return A list of all incidents for that store.
     */
    private suspend fun getStoreIncidentRequests(
        userStoreId: String
    ): List<ServiceNowResponseItem> = withContext(Dispatchers.IO) {
        // Store IDs are left-padded with zeros to MAX_STORE_DIGITS so they match the prefix of
        // location names, e.g. "42" becomes "00042"; IDs already that long or longer are
        // unchanged.
        val userStoreId = userStoreId.padStart(MAX_STORE_DIGITS, '0')
        val locations = getLocations()
        // Only the first location whose name starts with the padded ID is used, so with "00042" a
        // name like "000421..." would also match if it came first.
        val location = locations.firstOrNull { it.name.startsWith(userStoreId) }
        // When no location matches, the query is sent with an empty name rather than failing.
        return@withContext salesforceApiProxy(
            path = RequestPathUseCase.incidentsByLocation(locationName = location?.name ?: ""),
            type = SalesforceApiProxyUseCase.RestRequestType.Get(),
            webServiceCall = salesforceServiceNowService::getSalesforceLocations,
            outputType = ServiceNowWebService.ServiceNowIncidentsResponse::class.java
        )?.result ?: listOf()
    }

    /**
     * Performs a web service request to retrieve the app settings.
     * @return The app settings.
     */
    suspend fun getAppSettings(): SalesforceAppSettings =
        withContext(ioDispatcher) {
            coreSalesforceWebService.getAppSettings().run {
                // The cast turns a null result from fromJson into a NullPointerException, so this
                // method never returns null.
                JSONUtil.createMoshi().adapter(SalesforceAppSettings::class.java).fromJson(asString()) as SalesforceAppSettings
            }
        }

    /**
     * MAX_STORE_DIGITS is public, so callers can rely on the same padding width.
     */
    companion object {
        private const val TAG: String = "ServiceNowRepository"
        const val MAX_STORE_DIGITS = 5
    }
}
