package com.soldavex.myschedule3.repository.remote

import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.myschedule3.models.data.LocationNumber
import com.soldavex.myschedule3.models.data.availability.AvailabilityList
import com.soldavex.myschedule3.models.data.availability.PreferredHoursRequest
import com.soldavex.myschedule3.models.data.availabilityrequests.AvailabilityRequest
import com.soldavex.myschedule3.models.data.requests.EmployeeRequest
import com.soldavex.myschedule3.models.data.timesheetrequests.EmployeeAdjustments
import com.soldavex.myschedule3.models.data.timesheetrequests.TimesheetsData
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class MySchedule3Repository(
    val ioDispatcher: CoroutineDispatcher,
    private val defaultDispatcher: CoroutineDispatcher,
    private val userProfileRepository: UserProfileRepository,
) {

    companion object

    suspend fun submitAvailabilityRequest(request: AvailabilityRequest): EmployeeRequest? =
        withContext(ioDispatcher) { handleRetrofitResponse({ submitAvailabilityRequestRemote(request) }, null) }

    suspend fun submitPreferredHoursRequest(request: PreferredHoursRequest) {
        // Whatever handleRetrofitResponse returns is discarded, so this function returns Unit
        // either way.
        withContext(ioDispatcher) { handleRetrofitResponse({ submitPreferredHoursRequestRemote(request) }, null) }
    }

    suspend fun fetchUserHomeLocationNumber(): LocationNumber {
        val employeeId = getLogileEmployeeId()
        // Unlike the other reads, this lookup and parse run on the caller's dispatcher with no
        // withContext switch.
        return LocationNumber.parse(userProfileRepository.fetchUserHomeLocation(employeeId))
    }

    suspend fun getAvailability(startDate: String, endDate: String): AvailabilityList? {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            handleRetrofitResponse({ getAvailabilityRemote(employeeId, startDate, endDate) }, null)
        }
    }

    suspend fun getEmployeeTimesheets(startDate: String, endDate: String): List<TimesheetsData> {
        // The employee id is resolved on the caller's dispatcher before any switch, and is passed
        // last to the remote call.
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            // The remote call runs on defaultDispatcher, since the innermost withContext decides
            // the dispatcher; the outer ioDispatcher switch only wraps it.
            withContext(defaultDispatcher) {
                getEmployeeTimesheetsRemote(startDate, endDate, employeeId)
            }
        }
    }

    suspend fun getEmployeeAdjustments(
        startDate: String,
        endDate: String
    ): List<EmployeeAdjustments> {
        val employeeId = getLogileEmployeeId()
        return withContext(ioDispatcher) {
            withContext(defaultDispatcher) {
                getEmployeeAdjustmentsRemote(startDate, endDate, employeeId)
            }
        }
    }
}
