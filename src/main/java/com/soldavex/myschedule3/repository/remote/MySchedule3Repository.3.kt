package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.utils.DateUtils2
import com.soldavex.myschedule3.models.data.employeeDetails.EmployeeDetail
import com.soldavex.myschedule3.repository.remote.logile.CancelRequestResponse
import com.soldavex.myschedule3.repository.remote.logile.LogileWebService
import com.soldavex.myschedule3.repository.remote.logile.PostBidResponse
import com.soldavex.myschedule3.repository.remote.logile.PostShiftRequest
import com.soldavex.myschedule3.repository.remote.logile.PostShiftResponse
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Every call runs on ioDispatcher and sends the id from getLogileEmployeeId.
 */
class MySchedule3Repository(
    private val ioDispatcher: CoroutineDispatcher,
    private val logileWebService: LogileWebService
) {

    // Expires at the given "H:mm" time today, or at the next midnight once that time has passed.
    private fun getExpirationTime(refreshTime: String): Long {
        val now = LocalDateTime.now()
        // "H:mm" accepts "5:30" or "17:30"; any other form throws DateTimeParseException.
        var alarm = LocalTime.parse(
            refreshTime,
            DateTimeFormatter.ofPattern("H:mm")
        ).atDate(LocalDate.now())
        // Because of ">=", a call made exactly at the refresh time already rolls over to midnight.
        if(now >= alarm) {
            // Once the refresh time has passed, expiry is the next midnight, not tomorrow's
            // refresh time. With "5:30" at 06:00 it is 00:00 of the next day.
            alarm = now.plusDays(1).with(LocalTime.MIDNIGHT)
        }
        return DateUtils2.convertLocalDateTimeToUTCMillis(alarm)
    }
    suspend fun getEmployeeDetail(): EmployeeDetail = withContext(ioDispatcher) {
        handleRetrofitResponse({ logileWebService.api.getEmployeeDetail(getLogileEmployeeId()) }, null)
    }
    suspend fun postShift(transitionScheduleId: Int, comment: String): PostShiftResponse = withContext(ioDispatcher) {
        val id = getLogileEmployeeId()
        val request = PostShiftRequest(id, transitionScheduleId, comment)
        // The request is sent here, inside withContext; the lambda only hands on the result.
        val response = logileWebService.api.postShift(request)
        handleRetrofitResponse({ response }, null)
    }
    suspend fun postBid(postId: Int): PostBidResponse  = withContext(ioDispatcher) {
        val response = logileWebService.api.bidShift(postId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

    /**
     * Same deleteRequest call as cancelTimesheetRequest.
     */
    suspend fun cancelBid(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.deleteRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)

    }

    suspend fun cancelTimesheetRequest(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.deleteRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

    suspend fun cancelApprovedRequest(requestId: Int): CancelRequestResponse = withContext(ioDispatcher) {
        val response =  logileWebService.api.cancelApprovedRequest(requestId, getLogileEmployeeId())
        handleRetrofitResponse({ response }, null)
    }

}
