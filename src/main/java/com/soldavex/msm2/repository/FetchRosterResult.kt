/*
 * Fetches the roster for a home location's departments and task preferences. The raw SOQL result
 * is then converted into RosterEntry objects on the default dispatcher.
 */
package com.soldavex.msm2.repository

import com.soldavex.core.sharedmodels.networkResponse.NetworkResult
import com.soldavex.core.utils.JSONUtil
import com.soldavex.msm2.models.RosterEntry

import kotlinx.coroutines.withContext

internal suspend fun MSM2Repository.fetchRosterResult(
    departmentNumbers: List<String>,
    homeLocation: String,
    taskPreferences: List<String>
): NetworkResult<List<RosterEntry>> = if (departmentNumbers.isEmpty()) {
    // With no departments, no request is sent and an empty success is returned at once.
    NetworkResult.Success(emptyList())
} else {
    val response = salesforceService.getHomeLocationRoster(
        homeLocation,
        departmentNumbers,
        taskPreferences
    )

    // Parse the SOQL records off the caller's dispatcher
    withContext(defaultDispatcher) {
        when (response) {
            is NetworkResult.Success -> try {
                val rosterResult = JSONUtil.convertSoqlResponseToList<RosterEntry>(
                    response.data
                )
                NetworkResult.Success(rosterResult)
            } catch (e: Exception) {
                NetworkResult.Failure(e)
            }
            is NetworkResult.Failure -> NetworkResult.Failure(response.error)
        }
    }
}
