package com.soldavex.myschedule2.schedule.repository

import com.soldavex.core.utils.DateUtils
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.RestSoqlResponse
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeSchedule
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.network.LocationsResponse
import com.soldavex.myschedule2.network.MyScheduleSalesforceService
import com.squareup.moshi.Types
import java.util.Calendar
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class MyScheduleRepository @Inject constructor(
    private val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val logileRepository: LogileRepository,
    private val logile: LogileWebService,
    private val salesforceService: MyScheduleSalesforceService
) {

    /**
     * Function used by the repository functions to handle the given Response. An exception gets thrown
     * if the response is not successful, otherwise the body is returned
     *
     * @param requestFunc the API request to handle
     * @return The body of the response
     */
    private suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T? {
        val response = requestFunc()
        return if (response.isSuccessful) {
            response.body()
        } else {
            throw HttpException(response)
        }
    }

    /**
     * Fetches the scheduled shifts
     *
     * @return a list of all scheduled shifts from the Monday of the current week
     * through the next 31 days
     */
    suspend fun refreshScheduledShifts(): List<EmployeeSchedule> {
        // Start and end dates share one API date format so the request bounds are consistent.
        val startDate = LogileDateUtils.apiDateFormat.format(
            LogileDateUtils.mondayOfCurrentWeek)

        val cal = Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE)
        // The end date is 31 days after today in Central time, not 31 days after the Monday start,
        // so the window spans 31 to 37 days depending on the weekday.
        cal.add(Calendar.DAY_OF_MONTH, 31)
        val endDate = LogileDateUtils.apiDateFormat.format(cal.time)

        return withContext(ioDispatcher) {
            // "REG,LID" is the fixed filter passed with every schedule request, and the employee
            // id comes from the Logile repository.
            val response = logile.api.getEmployeeSchedules(logileRepository.getEmployeeId(), startDate, endDate, "REG,LID")

            withContext(defaultDispatcher) {
                // handleResponse throws HttpException on a non-2xx status, so only a successful
                // response with no body becomes an empty list.
                handleResponse { response } ?: emptyList()
            }
        }
    }

    /**
     * Called to post a shift to logile to allow it to be picked up
     *
     * @param shift represents the shift that is to be posted
     * @param comment comment attached to the posted shift
     * @return the [EmployeeRequest] created by logile confirming
     * that the shift was posted
     */
    suspend fun postShift(shift: EmployeeSchedule, comment: String?): EmployeeRequest? =
        withContext(ioDispatcher) {
            val request = logile.api.postShift(shift.employeeId, shift.transitionScheduleId,
                comment?.replace("/", "-") ?: ""
            )
            withContext(defaultDispatcher) { handleResponse { request} }
        }

    /**
     * Posts a request to logile to cancel a given shift post.
     *
     * @param postId id of the shift post to cancel
     */
    suspend fun cancelPostedShift(postId: Int): Unit = withContext(ioDispatcher) {
        val response = logile.api.deleteRequest(postId, logileRepository.getEmployeeId())
        withContext(defaultDispatcher) {
            // The body is discarded, so the call only verifies the status and throws HttpException
            // on failure.
            handleResponse { response }
        }
    }

    /**
     * Returns the list of retail locations, by calling into the Salesforce rest api
     *
     * @return a list of the locations
     */
    suspend fun getLocationsList(): List<LocationsResponse> = withContext(ioDispatcher) {
            val response = salesforceService.getAllLocationsList().asString()
            // A parameterized type is needed because generic type arguments are erased at runtime,
            // so Moshi could not otherwise build the records list.
            val out: RestSoqlResponse<LocationsResponse>? = JSONUtil.createMoshi().adapter<RestSoqlResponse<LocationsResponse>>(
                Types.newParameterizedType(
                    RestSoqlResponse::class.java,
                    LocationsResponse::class.java
                )
            ).fromJson(response)
            // A null parse result throws NullPointerException here instead of returning an empty
            // list.
            out!!.records
    }
}
