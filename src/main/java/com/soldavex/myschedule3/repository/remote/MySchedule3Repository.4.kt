package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.announcement.AnnouncementMoshiUtil
import com.soldavex.core.features.announcement.AnnouncementResponse
import com.soldavex.core.network.BaseSalesforceService
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import com.salesforce.androidsdk.rest.RestRequest
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import org.json.JSONObject

class MySchedule3Repository(
    private val ioDispatcher: CoroutineDispatcher,
    internal val logileWebService: LogileWebService,
    private val debugToolPreferences: DebugToolPreferences,
    private val baseSalesforceService: BaseSalesforceService,
) {
    /**
     * Deletes the request with the specified request ID for the current Logile employee.
     *
     * @param requestId The ID of the request to be deleted.
     * @return The result of the delete operation.
     */
    suspend fun deleteRequest(
        requestId: Int,
    ): CancelRequestResponse = withContext(ioDispatcher) {
        val api = logileWebService.api
        val logileEmployeeId = getLogileEmployeeId()
        // The delete call has already finished here. requestFunc only passes this response to
        // handleRetrofitResponse.
        val response = api.deleteRequest(
            requestId = requestId,
            employeeId = logileEmployeeId,
        )
        handleRetrofitResponse(
            requestFunc = { response },
            synkKey = null,
        )
    }

    /**
     * Cancel a Time Off request with a specific post ID.
     *
     * @param postId The post ID of the Time Off request to be deleted.
     * @return A [CancelRequestResponse] object representing the result of the cancellation operation.
     */
    suspend fun cancelTimeOffRequest(
        postId: Int,
    ): CancelRequestResponse = withContext(ioDispatcher) {
        val api = logileWebService.api
        val logileEmployeeId = getLogileEmployeeId()
        // The post ID is sent as the request ID to the same delete endpoint, so this behaves
        // exactly like deleteRequest.
        val response = api.deleteRequest(
            requestId = postId,
            employeeId = logileEmployeeId,
        )
        handleRetrofitResponse(
            requestFunc = { response },
            synkKey = null,
        )
    }

    suspend fun getLogileEmployeeId(): String {
        // Reads only the current stored value and does not wait for later updates. A null or blank
        // id throws InvalidSalesforceSessionException before any request is sent.
        return getLogileEmployeeIdFlow().first() ?: throw InvalidSalesforceSessionException()
    }

    private fun getLogileEmployeeIdFlow(): Flow<String?> {
        // A blank stored id counts as missing
        return debugToolPreferences.logileEmployeeId.map { it.ifBlank { null } }
    }

    private suspend fun getFeatureFlagEmployeeId(): String {
        return getFeatureFlagEmployeeIdFlow().first() ?: throw InvalidSalesforceSessionException()
    }

    private fun getFeatureFlagEmployeeIdFlow(): Flow<String?> {
        // A blank stored id counts as missing
        return debugToolPreferences.featureFlagEmployeeId.map { it.ifBlank { null } }
    }

    /** Fetches the list of in-app announcements */
    suspend fun getInAppAnnouncement(): List<AnnouncementResponse> {
        return withContext(ioDispatcher) {
            val employeeId = getInAppAnnouncementEmployeeId()
            val endpoint = "/services/apexrest/app-announcements?app=pnet-myschedule3&employeeId=$employeeId"
            val request = baseSalesforceService.getRestRequest(RestRequest.RestMethod.GET, endpoint)
            val listResponse = baseSalesforceService.getSyncNonNullResponse(request)

            val adapter = JSONUtil.getListTypeAdapter(
                AnnouncementResponse::class.java,
                AnnouncementMoshiUtil.moshiAdapter,
            )
            val parsedList = adapter.fromJson(listResponse.asString())
            // Only accept the list when every element is an AnnouncementResponse
            val parsedResponse = parsedList?.filterIsInstance<AnnouncementResponse>()
                ?.takeIf { it.size == parsedList.size }
            // A null parse result, or a list with any element that is not an AnnouncementResponse,
            // ends up here. An empty list passes, because 0 == 0.
            parsedResponse ?: throw JsonDataException("Unable to parse JSON response as list")
        }
    }

    /** Dismisses the given announcement for the current user by making a POST request to the announcements API. */
    suspend fun dismissAnnouncements(announcementId: String) {
        // The employee id is resolved on the caller's dispatcher, before switching to
        // ioDispatcher. Only the network call runs on the IO dispatcher.
        val employeeId = getInAppAnnouncementEmployeeId()
        val body = JSONObject().apply {
            put("id", announcementId)
            put("employeeId", employeeId)
        }
        withContext(ioDispatcher) {
            val request = baseSalesforceService.getRestRequest(
                RestRequest.RestMethod.POST,
                "/services/apexrest/app-announcements/dismiss",
                body,
            )
            // The response is discarded. The caller learns only whether the call completed or
            // threw.
            baseSalesforceService.getSyncNonNullResponse(request)
        }
    }
}
