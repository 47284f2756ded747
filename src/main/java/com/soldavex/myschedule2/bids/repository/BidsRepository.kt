/*
 * Fetches and changes an employee's shift bids through the Logile web service, and reads locations
 * from the Salesforce service. Each Logile call looks up the employee id through the Logile
 * repository and runs the request on the IO dispatcher. The returned Retrofit response then goes
 * through handleResponse, which throws on failure and otherwise yields the body, which may be
 * null. Calls that return lists turn a null body into an empty list.
 */
package com.soldavex.myschedule2.bids.repository

import com.soldavex.core.utils.JSONUtil
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileAvailableShift
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.network.LocationsResponse
import com.soldavex.myschedule2.network.MyScheduleSalesforceService
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class BidsRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    internal val logileRepository: LogileRepository,
    internal val logile: LogileWebService,
    private val salesforceService: MyScheduleSalesforceService
) {

    /**
     * Runs the request and returns its body. A status outside 200..299 becomes an HttpException
     * that carries the response, so callers see a failure as an exception rather than a null.
     */
    internal suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T? {
        requestFunc().apply {
            if (!isSuccessful) throw HttpException(this)
            return body()
        }
    }

    suspend fun refreshAvailableShifts(
        start: Date, end: Date
    ): List<LogileAvailableShift> {
        val formatStartDate = LogileDateUtils.apiDateFormat.format(start)
        val formatEndDate = LogileDateUtils.apiDateFormat.format(end)

        return withContext(ioDispatcher) {
            val response = logile.api.getEmployeeAvailableShifts(
                logileRepository.getEmployeeId(),
                formatStartDate,
                formatEndDate
            )

            // The response is already fetched here, so only the status check and body read run on
            // the default dispatcher.
            withContext(defaultDispatcher) {
                handleResponse { response } ?: listOf()
            }
        }
    }

    suspend fun refreshMyBids(): List<EmployeeRequest>
    {
        // The query starts at Monday of the current week, and the end-date argument is passed as
        // null.
        val start = LogileDateUtils.apiDateFormat.format(LogileDateUtils.mondayOfCurrentWeek)

        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getEmployeeRequests(
                    logileRepository.getEmployeeId(),
                    start,
                    null,
                    EmployeeRequestType.Bid.requestType
                )
            } ?: emptyList()

        }
    }

    suspend fun bidOnShift(postId: Int): Unit =
        withContext(ioDispatcher) {
            val response =
                logile.api.bidShift(
                    postId,
                    logileRepository.getEmployeeId()
                )

            withContext(defaultDispatcher) {
                // The body is discarded so the result is Unit, but a failed status still throws.
                handleResponse { response }
            }
        }


    suspend fun cancelBid(requestId: Int): Unit =
        withContext(ioDispatcher) {
            val response =
                logile.api.deleteRequest(
                    requestId,
                    logileRepository.getEmployeeId()
                )

            withContext(defaultDispatcher) {
                // Same pattern as bidOnShift: the request is deleted by its id, and only a failed
                // status is reported.
                handleResponse { response }
            }
        }

    suspend fun getLocationsList(): List<LocationsResponse> =
        withContext(ioDispatcher) {
            val resp = salesforceService.getAllLocationsList()
            // The SOQL response is converted straight to a list, with no handleResponse status
            // check.
            JSONUtil.convertSoqlResponseToList<LocationsResponse>(resp)
        }
}
