/*
 * Wraps the remote service's time-off endpoints as suspend calls. Each public method switches to
 * Dispatchers.IO, issues one API call through handleResponse, and returns the decoded body or
 * throws HttpException on a non-successful status. The employee id comes from LogileRepository for
 * every call except submitting a request and fetching reason codes. The request type is always the
 * TimeOff type.
 */
package com.soldavex.myschedule2.requests.timeoff.repository

import com.soldavex.myschedule2.logile.ConfigurationItem
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.RequestWorkflow
import com.soldavex.myschedule2.logile.TimeOffRequest
import com.soldavex.myschedule2.logile.repository.LogileRepository

import java.util.Date

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import retrofit2.HttpException
import retrofit2.Response

class TimeOffRepository @Inject constructor(
    private val logileRepository: LogileRepository,
    private val logile: LogileWebService
) {

    // Runs the call and returns its body, throwing HttpException on a non-successful response.
    private suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T {
        val response = requestFunc()

        if (!response.isSuccessful) {
            throw (response.let { HttpException(response) })
        }
        // The cast is unchecked, so a missing body comes back as null. The list-returning callers
        // turn that null into an empty list.
        return response.body() as T
    }

    suspend fun getNewTimeOffRequests(
        startDate: Date,
        endDate: Date? = null
    ): List<EmployeeRequest> {
        val start = LogileDateUtils.apiDateFormat.format(startDate)
        // Dates use the API date format. Without an endDate, the end parameter is sent as null.
        val end = if(endDate!= null){
            LogileDateUtils.apiDateFormat.format(endDate)
        }else{
            null
        }
        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getEmployeeRequests(
                    logileRepository.getEmployeeId(),
                    start,
                    end,
                    EmployeeRequestType.TimeOff.requestType
                )
            } ?: emptyList()
        }
    }

    suspend fun postTimeOffRequest(timeOffRequest: TimeOffRequest): EmployeeRequest = withContext(Dispatchers.IO) {
        handleResponse { logile.api.submitTimeOffRequest(timeOffRequest) }
    }

    suspend fun getRequestWorkflow(): RequestWorkflow = withContext(Dispatchers.IO){
        handleResponse { logile.api.getRequestWorkflow(
            logileRepository.getEmployeeId(),
            EmployeeRequestType.TimeOff.requestType,
            null) }
    }

    suspend fun getTimeOffRequestsReasonCodes(): List<ConfigurationItem> = withContext(
        Dispatchers.IO
    ){
        handleResponse { logile.api.getRequestReasonCodes(requestTypeId = EmployeeRequestType.TimeOff.requestType)  } ?: emptyList()
    }

    suspend fun cancelTimeOffRequest(requestId: Int): Unit = withContext(Dispatchers.IO){
        // Void is the body type because only the status matters here. A success yields Unit and a
        // failure throws.
        handleResponse<Void> { logile.api.deleteRequest(requestId = requestId, employeeId = logileRepository.getEmployeeId()) }
    }
}
