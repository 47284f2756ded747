/*
 * Fetches, creates, updates and deletes the current employee's availability requests through the
 * Logile web API, and turns availability form data into the request body that the API takes. Each
 * network method switches to Dispatchers.IO and runs its Retrofit call through handleResponse,
 * which returns the body on success and throws HttpException otherwise. The employee id is read
 * from LogileRepository on every call. Before submitting, createAvailabilityRequest builds the
 * body with createLogileAvailabilityRequest, which maps weekday names to day numbers and minutes
 * to 15-minute slots.
 */
package com.soldavex.myschedule2.requests.availability.repository

import com.soldavex.core.utils.DateUtils
import com.soldavex.myschedule2.logile.AvailabilityRequest
import com.soldavex.myschedule2.logile.ConfigurationItem
import com.soldavex.myschedule2.logile.Duration
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.RequestTimeRange
import com.soldavex.myschedule2.logile.RequestWorkflow
import com.soldavex.myschedule2.logile.repository.LogileRepository
import com.soldavex.myschedule2.requests.availability.models.CreateAvailabilityRequestData
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Date
import java.util.Locale
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class AvailabilityRepository @Inject constructor(
    private val logileRepository: LogileRepository,
    private val logile: LogileWebService
) {

    /**
     * US English names are used whatever the device locale, and the same names are the keys looked
     * up in selectedWeek and weekAvailableTimes.
     */
    private val weekdays = DateFormatSymbols.getInstance(Locale.US).weekdays

    // Day names ordered Monday first; a day's index here is the day number sent to Logile
    private val logileDayNums = listOf(
        weekdays[Calendar.MONDAY],
        weekdays[Calendar.TUESDAY],
        weekdays[Calendar.WEDNESDAY],
        weekdays[Calendar.THURSDAY],
        weekdays[Calendar.FRIDAY],
        weekdays[Calendar.SATURDAY],
        weekdays[Calendar.SUNDAY]
    )

    /**
     * A successful response with no body returns null. A non-2xx response throws HttpException,
     * which wraps that response.
     */
    private suspend fun <T> handleResponse(requestFunc: suspend () -> Response<T>): T? {
        return requestFunc.invoke().run {
            if (isSuccessful)
                body()
            else
                throw HttpException(this)
        }
    }

    suspend fun getAvailabilityRequests(
        startDate: Date,
        endDate: Date? = null
    ): List<EmployeeRequest> {
        val formattedStartDate = LogileDateUtils.apiDateFormat.format(startDate)
        // The end date is optional, so null is passed on unformatted.
        val formattedEndDate = endDate?.run { LogileDateUtils.apiDateFormat.format(this) }

        // A successful call with a null body gives an empty list rather than null.
        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getEmployeeRequests(
                    logileRepository.getEmployeeId(),
                    formattedStartDate,
                    formattedEndDate,
                    EmployeeRequestType.Availability.requestType
                )
            }
        } ?: emptyList()
    }

    /**
     * Returns null when the call succeeds but the body is empty.
     */
    suspend fun getRequestWorkflow(): RequestWorkflow? {
        val requestType = EmployeeRequestType.Availability.requestType

        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getRequestWorkflow(
                    logileRepository.getEmployeeId(),
                    requestType,
                    null
                )
            }
        }
    }

    suspend fun createAvailabilityRequest(createAvailabilityRequestData: CreateAvailabilityRequestData): EmployeeRequest? {
        // The body is built on the caller's dispatcher; only the network call moves to IO.
        val request = createLogileAvailabilityRequest(
            logileRepository.getEmployeeId(),
            createAvailabilityRequestData
        )

        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.submitAvailabilityRequest(request)
            }
        }
    }

    private fun createLogileAvailabilityRequest(
        employeeId: String,
        data: CreateAvailabilityRequestData
    ): AvailabilityRequest {
        // The Monday of the selected week is the start date. The !! throws NullPointerException if
        // selectedWeek is null or has no Monday entry.
        val startDate = data.selectedWeek?.get(weekdays[Calendar.MONDAY])!!
        var endDate: String? = null
        // A permanent request has no end date. Any other duration ends on the Sunday of the same
        // week, formatted as yyyy-MM-dd.
        if (data.duration != Duration.PERMANENT) {
            endDate = DateUtils.formatDateToReadableString(
                "yyyy-MM-dd",
                data.selectedWeek?.get(weekdays[Calendar.SUNDAY])!!
            )
        }

        // A null openAvailability counts as false.
        val openAvailability = data.openAvailability == true

        // Times are converted to 15-minute slots; a whole day is slots 0 to 96
        val firstTimeRanges = data.weekAvailableTimes?.run {
            // With open availability, every day in the map becomes a full day from 0 to 96,
            // whatever its flags. Otherwise minutes are divided by 15 with truncation: a start of
            // 540 gives 36, a start of 545 also gives 36, and an end of 1020 gives 68. Monday maps
            // to dayNum 0 and Sunday to 6.
            this.filter {
                openAvailability || it.value.isAvailable
            }.map {
                RequestTimeRange(
                    dayNum = logileDayNums.indexOf(it.key),
                    startOffset = if (openAvailability || it.value.isAnyTime) 0 else it.value.time1Start / 15,
                    endOffset = if (openAvailability || it.value.isAnyTime) 96 else it.value.time1End / 15
                )
            }
        } ?: emptyList()

        // Second windows are sent only when availability is not open and the day has both
        // isAvailable and secondAvailability set. They follow all first ranges, so a day with two
        // windows appears twice in the list.
        val extraTimeRanges = if (openAvailability) emptyList()
        else data.weekAvailableTimes?.run {
            filter {
                it.value.isAvailable && it.value.secondAvailability
            }.map {
                RequestTimeRange(
                    dayNum = logileDayNums.indexOf(it.key),
                    startOffset = it.value.time2Start / 15,
                    endOffset = it.value.time2End / 15
                )
            }
        } ?: emptyList()

        return AvailabilityRequest(
            employeeId = employeeId,
            startDate = DateUtils.formatDateToReadableString("yyyy-MM-dd", startDate),
            endDate = endDate,
            reasonCodeId = data.reasonCodeId,
            timeRanges = firstTimeRanges + extraTimeRanges
        )
    }

    /**
     * Sends the given request unchanged through the same submit endpoint that creation uses.
     */
    suspend fun updateAvailabilityRequest(request: AvailabilityRequest): EmployeeRequest? {
        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.submitAvailabilityRequest(request)
            }
        }
    }

    suspend fun getAvailabilityRequestReasonCodes(): List<ConfigurationItem> {
        return withContext(Dispatchers.IO) {
            handleResponse {
                // Reason codes are fetched by request type alone, with no employee id.
                logile.api.getRequestReasonCodes(EmployeeRequestType.Availability.requestType)
            }
        } ?: emptyList()
    }

    suspend fun deleteAvailabilityRequest(request: EmployeeRequest) {
        request.requestId?.run {
            // This return leaves the function after a successful delete, so the throw below runs
            // only when requestId is null.
            return withContext(Dispatchers.IO) {
                // The delete response body is ignored; only its success status is checked.
                logile.api.deleteRequest(this@run, logileRepository.getEmployeeId()).run {
                    if (!isSuccessful) throw HttpException(this)
                }
            }
        }

        throw Exception("missing requestId")

    }
}
