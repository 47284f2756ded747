package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.cache.NetworkCache
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.soldavex.myschedule3.models.data.employeeschedule.PublishedScheduleWeek
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequestStatus
import com.squareup.moshi.JsonDataException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import timber.log.Timber

class MySchedule3Repository(
    private val ioDispatcher: CoroutineDispatcher,
    private val debugToolPreferences: DebugToolPreferences,
    private val networkCache: NetworkCache
) {
    /**
     * Get employee requests for the signed in employee.
     */
    suspend fun getEmployeeRequests(
        startDateFormatted: String = "",
        endDateFormatted: String = "",
        requestTypes: String = "",
        requestStatuses: Set<EmployeeRequestStatus> = setOf()
    ): List<EmployeeRequest> {
        // Statuses are sent as their ids; an empty set sends an empty list.
        val statuses = requestStatuses.map { it.requestStatusId }
        return withContext(ioDispatcher) {
            handleRetrofitResponse({
                employeeRequestsRequest(startDateFormatted, endDateFormatted, requestTypes, statuses)
            }, null)
        }
    }

    /**
     * Get employee requests for the signed in employee.
     */
    suspend fun getEmployeeRequests(): List<EmployeeRequest> {
        return withContext(ioDispatcher) {
            handleRetrofitResponse({
                allEmployeeRequestsRequest()
            }, null)
        }
    }

    /**
     * Get the available shifts that the signed in employee has access to.
     *
     * @param endDateFormatted the date to get employee available shifts for
     */
    suspend fun getAvailableShifts(
        endDateFormatted: String
    ): List<AvailableShift> {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse({ availableShiftsRequest(employeeId, endDateFormatted) }, null)
        }
    }

    /**
     * Get the published schedule weeks for the signed in employee.
     */
    suspend fun getPublishedScheduleWeeks(forceRefresh: Boolean = false): List<PublishedScheduleWeek> {
        // The key includes the base URL and employee id, so cached weeks are never reused across
        // environments or employees.
        val cacheKey = networkCache.createKey(
            debugToolPreferences.logileBaseUrl,
            "getPublishedScheduleWeeks",
            getLogileEmployeeId()
        )

        // A forced refresh skips the cache read but still saves the network result below.
        if (!forceRefresh) {
            // A cache hit returns here without a network call and without switching to the IO
            // dispatcher.
            networkCache.get(cacheKey)?.let { cachedJson ->
                val moshi = JSONUtil.createMoshi()
                // The cached list is discarded unless every item is a PublishedScheduleWeek
                @Suppress("UNCHECKED_CAST")
                val publishedList: List<PublishedScheduleWeek>? =
                    try {
                        // A list holding any element that is not a PublishedScheduleWeek counts as
                        // a cache miss, like malformed JSON.
                        JSONUtil.getListTypeAdapter(
                            PublishedScheduleWeek::class.java,
                            moshi
                        ).fromJson(cachedJson) as? List<*>
                    } catch (e: JsonDataException) {
                        Timber.e(e, "Failed convert JSON to list")
                        null
                    }?.takeIf { list -> list.all { it is PublishedScheduleWeek } } as List<PublishedScheduleWeek>?

                if (publishedList != null) {
                    return publishedList
                } else {
                    Timber.e("Unable to deserialize cached JSON for published schedule weeks, clearing and loading from network")
                    // After a bad cache entry, execution falls through to the network load, which
                    // saves a new value under the same key.
                    networkCache.forceRefresh(cacheKey)
                }
            }
        }

        return withContext(ioDispatcher) {
            val remoteList: List<PublishedScheduleWeek> =
                handleRetrofitResponse({ publishedScheduleWeeksRequest() }, null)

            // Without a configured refresh time, expiry is computed from "12:00".
            val refreshTime = getAppSettings().mobileAppSettings.publishedScheduleWeeksCacheTime
                ?: "12:00".also {
                    Timber.e("missing refresh time in app settings")
                }
            val expirationTime = getPublishedScheduleWeeksExpirationTime(refreshTime)

            val moshi = JSONUtil.createMoshi()
            val jsonString = try {
                JSONUtil.getListTypeAdapter(
                    PublishedScheduleWeek::class.java,
                    moshi
                ).toJson(remoteList)
            } catch (e: Exception) {
                Timber.e(e, "Failed to convert list to JSON")
                ""
            }
            networkCache.save(cacheKey, jsonString, expirationTime)
            // The network list is returned whether or not it could be serialized for the cache.
            remoteList
        }
    }

}
