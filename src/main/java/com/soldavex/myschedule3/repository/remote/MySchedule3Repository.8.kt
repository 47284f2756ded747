package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.preferences.Ms3UserPreferences
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timeoffrequests.UnpaidTimeOffRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.BenefitRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.PunchRequest
import com.soldavex.myschedule3.repository.remote.salesforce.PreferencesService
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * Service calls and JSON parsing run on the injected ioDispatcher, so callers do not switch
 * threads themselves.
 */
class MySchedule3Repository(
    private val ioDispatcher: CoroutineDispatcher,
    private val preferencesService: PreferencesService,
) {
    suspend fun getUserPreferences(): Ms3UserPreferences =
        withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            val response = preferencesService.getUserPreferences(logileEmployeeId)
            // fromJson returns null for a literal JSON null body, and the cast then throws instead
            // of returning null.
            return@withContext JSONUtil
                .createMoshi()
                .adapter(Ms3UserPreferences::class.java)
                .fromJson(response.asString()) as Ms3UserPreferences
        }

    suspend fun updatePreferences(
        maxHoursPerWeek: String,
        minHoursPerWeek: String,
    ): Ms3UserPreferences =
        withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            val response = preferencesService.updateUserPreferences(logileEmployeeId, maxHoursPerWeek, minHoursPerWeek)
            val responseBody = response.asString()
            when (response.isSuccess) {
                true -> {
                    return@withContext JSONUtil
                        .createMoshi()
                        .adapter(Ms3UserPreferences::class.java)
                        .fromJson(response.asString()) as Ms3UserPreferences
                }

                // A body with no "errors" array, an empty one, or no "userMessage" in its first
                // entry makes org.json throw JSONException here instead of the Exception below.
                false -> {
                    // Surface the first user-facing error message returned by the service
                    val trailhead =
                        JSONObject(responseBody)
                            .getJSONArray("errors")
                            .getJSONObject(0)
                            .getString("userMessage")
                    // Callers get only this message text; the status and any later errors are
                    // dropped.
                    throw Exception(trailhead)
                }
            }
        }

    // Requests
    suspend fun submitBenefitRequest(request: BenefitRequest): EmployeeRequest {
        // The employee id is looked up on the caller's dispatcher before switching to
        // ioDispatcher, unlike the preference calls, which look it up inside withContext.
        val updatedRequest =
            request.copy(
                employeeLogileId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    postBenefitRequest(
                        updatedRequest,
                    )
                },
                synkKey = null,
            )
        }
    }

    /**
     * As with benefit requests, the employee id is set before the switch to ioDispatcher.
     */
    suspend fun submitTimeOffRequest(request: UnpaidTimeOffRequest): EmployeeRequest {
        val requestWithId =
            request.copy(
                employeeLogileId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    postTimeOffRequest(
                        requestWithId,
                    )
                },
                synkKey = null,
            )
        }
    }

    suspend fun submitPunchRequest(request: PunchRequest): EmployeeRequest {
        val updatedRequest =
            request.copy(
                employeeLogileId = getLogileEmployeeId(),
            )
        return withContext(ioDispatcher) {
            handleRetrofitResponse(
                requestFunc = {
                    postPunchRequest(
                        updatedRequest,
                    )
                },
                synkKey = null,
            )
        }
    }
}
