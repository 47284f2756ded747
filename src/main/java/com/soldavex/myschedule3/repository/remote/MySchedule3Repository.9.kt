package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.myschedule3.models.data.PunchesDepartment
import com.soldavex.myschedule3.models.data.PunchesStore
import com.soldavex.myschedule3.models.data.availability.EmployeePreferredHoursResponse
import com.soldavex.myschedule3.models.data.availability.EmployeeWorkGroupResponse
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetExceptionsRemote
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

/**
 * One shared instance serves every injection site.
 */
@Singleton
class MySchedule3Repository @Inject constructor(
    @IODispatcher private val ioDispatcher: CoroutineDispatcher,
    private val debugToolPreferences: DebugToolPreferences
) {
    companion object

    /***********************  TIMESHEET EXCEPTION REQUESTS **********************/

    suspend fun getEmployeeTimesheetExceptions(
        startDate: String,
        endDate: String
    ): List<TimesheetExceptionsRemote> {
        // The employee id is resolved on the caller's dispatcher here, before switching to the I/O
        // dispatcher; the other lookups below resolve it inside withContext.
        val logileEmployeeId = getLogileEmployeeId()
        // The network call runs on the injected I/O dispatcher, keeping it off the caller's
        // thread.
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<TimesheetExceptionsRemote>>({
                getEmployeeTimesheetExceptionsRequest(
                    startRange = startDate,
                    endRange = endDate,
                    logileEmployeeId = logileEmployeeId
                )
            }, null)
        }
    }

    suspend fun getPunchLocations(): List<PunchesStore> {
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<PunchesStore>>({
                getPunchLocationsRequest()
            }, null)
        }
    }

    suspend fun getPunchDepartments(locationName: String?): List<PunchesDepartment> {
        return withContext(ioDispatcher) {
            handleRetrofitResponse<List<PunchesDepartment>>({
                // A null locationName throws NullPointerException when the request block runs, so
                // callers must pass a non-null name.
                getPunchDepartmentsRequest(locationName!!)
            }, null)
        }
    }

    /***********************  AVAILABILITY  ***********************/
    suspend fun getEmployeeWorkGroupValues(): EmployeeWorkGroupResponse {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            handleRetrofitResponse<EmployeeWorkGroupResponse>({
                getEmployeeWorkGroupValuesRequest(
                    logileEmployeeId
                )
            }, null)
        }
    }

    suspend fun getEmployeePreferredHours(startDate: String): EmployeePreferredHoursResponse {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            handleRetrofitResponse<EmployeePreferredHoursResponse>({
                getEmployeePreferredHoursRequest(
                    logileEmployeeId,
                    startDate
                )
            }, null)
        }
    }

    /********************** EMPLOYEE REQUEST *************************/

    fun getMobileClockInLocationOverride(): Flow<Boolean> =
        debugToolPreferences.getMobileClockInLocationOverride()

    suspend fun findEmployeeRequest(requestId: Int): EmployeeRequest {
        return withContext(ioDispatcher) {
            val logileEmployeeId = getLogileEmployeeId()
            handleRetrofitResponse<EmployeeRequest>({
                findEmployeeRequestRequest(
                    requestId, logileEmployeeId
                )
            }, null)
        }
    }

}

sealed class MySchedule3Failable<out T> {
    data class Success<T>(val value: T) : MySchedule3Failable<T>()
    /**
     * Failure is typed with Nothing so that, with the out variance, it can be returned as any
     * MySchedule3Failable<T>.
     */
    data class Failure(val value: String) : MySchedule3Failable<Nothing>()
}

sealed class MySchedule3ModelResult<out T> {
    data class Success<T>(val value: T) : MySchedule3ModelResult<T>()
    /**
     * Error keeps its own type parameter, so it fits any MySchedule3ModelResult<T>; the message
     * may be null.
     */
    data class Error<out T>(val message: String?) : MySchedule3ModelResult<T>()
}
