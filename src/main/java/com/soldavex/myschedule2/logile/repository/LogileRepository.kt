/*
 * Fetches an employee's schedule requests and request pay types from the Logile web service, and
 * stores the preferred timecard location and department in shared preferences. The employee id
 * comes from a debug override flow, or else from the persisted user profile, and each network call
 * takes that id. Calls run on the IO dispatcher through handleResponse, which turns a non-2xx
 * response into an HttpException and a null body into an empty list. Each preferred value is split
 * across several preference keys and is rebuilt only when every part is present.
 */
package com.soldavex.myschedule2.logile.repository

import com.soldavex.core.exceptions.exceptionv2.hebdialoginfo.InvalidSalesforceSessionException
import com.soldavex.core.features.home.repository.UserProfileRepository
import com.soldavex.core.sharedmodels.picklist.PicklistEntry
import com.soldavex.core.sharedprefsUtil.DebugToolPreferences
import com.soldavex.core.sharedprefsUtil.SharedPrefsUtil
import com.soldavex.myschedule2.logile.EmployeeRequest
import com.soldavex.myschedule2.logile.EmployeeRequestType
import com.soldavex.myschedule2.logile.LogileDateUtils
import com.soldavex.myschedule2.logile.LogileWebService
import com.soldavex.myschedule2.logile.RequestPayType
import com.soldavex.myschedule2.requests.timecard.models.LogileUserTimecardLocation
import java.util.Date
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import retrofit2.HttpException
import retrofit2.Response

@Singleton
class LogileRepository @Inject constructor(
    val userProfileRepository: UserProfileRepository,
    private val debugToolPreferences: DebugToolPreferences,
    private val sharedPrefsUtil: SharedPrefsUtil,
    val logile: LogileWebService
) {
    /**
     * A location is stored under three keys and a department under two, so the save and get
     * methods must use the same keys.
     */
    companion object {
        private const val LOGILE_USER_LOCATION_ID = "logile_user_location_id"
        private const val LOGILE_USER_LOCATION_WFM_ID = "logile_user_wfm_location_id"
        private const val LOGILE_USER_LOCATION_NAME = "logile_user_location_name"
        private const val LOGILE_USER_DEPARTMENT_FIELD = "logile_user_department_field"
        private const val LOGILE_USER_DEPARTMENT_LABEL = "logile_user_department_label"
    }

    /**
     * Only the first value emitted by the flow is used; if neither the debug override nor the
     * profile has an employee id, InvalidSalesforceSessionException is thrown.
     */
    suspend fun getEmployeeId(): String {
        return getEmployeeIdFlow().first() ?: throw InvalidSalesforceSessionException()
    }

    // Falls back to the stored user profile's employee id when no debug override is set.
    private fun getEmployeeIdFlow(): Flow<String?> {
        return debugToolPreferences.logileEmployeeId.map {
            it ?: userProfileRepository.getPersistenceUserProfile()?.employeeId
        }
    }

    /**
     * Each field is written separately under its own key, and getPreferredLocation reads them back
     * one by one.
     */
    fun savePreferredLocation(location: LogileUserTimecardLocation) {
        sharedPrefsUtil.save(LOGILE_USER_LOCATION_ID, location.id)
        sharedPrefsUtil.save(LOGILE_USER_LOCATION_WFM_ID, location.wfmLocationUnitId)
        sharedPrefsUtil.save(LOGILE_USER_LOCATION_NAME, location.locationName)
    }

    fun getPreferredLocation(
        defaultLocationId: Int? = null,
        defaultLocationNumber: String? = null,
        defaultLocationName: String? = null
    ): LogileUserTimecardLocation? {
        // The id is read only when the caller passes defaultLocationId, so getPreferredLocation()
        // with no arguments returns null even after savePreferredLocation.
        val id = defaultLocationId?.let {
            sharedPrefsUtil.getInt(LOGILE_USER_LOCATION_ID, defaultLocationId)
        }
        val number = sharedPrefsUtil.getString(LOGILE_USER_LOCATION_WFM_ID, defaultLocationNumber)
        val name = sharedPrefsUtil.getString(LOGILE_USER_LOCATION_NAME, defaultLocationName)
        // The location is built only when the id is non-null and both number and name are
        // non-empty, whether they came from preferences or the defaults.
        if (id != null && !number.isNullOrEmpty() && !name.isNullOrEmpty()) {
            return LogileUserTimecardLocation(id, number, name)
        }
        return null
    }

    fun getPreferredDepartment(defaultOrgId: String?, defaultOrgName: String?): PicklistEntry? {
        val label = sharedPrefsUtil.getString(LOGILE_USER_DEPARTMENT_LABEL, defaultOrgName)
        val field = sharedPrefsUtil.getString(LOGILE_USER_DEPARTMENT_FIELD, defaultOrgId)
        // A blank label or field makes this return null, so a value of only spaces is treated as
        // missing.
        if (!label.isNullOrBlank() && !field.isNullOrBlank())
            return PicklistEntry(label.orEmpty(), field.orEmpty())
        return null
    }

    fun savePreferredDepartment(orgId: String, name: String) {
        sharedPrefsUtil.save(LOGILE_USER_DEPARTMENT_FIELD, orgId)
        sharedPrefsUtil.save(LOGILE_USER_DEPARTMENT_LABEL, name)
    }

    /**
     * Runs on the Default dispatcher and asks for requests from today, in the central time zone,
     * with no end date.
     */
    suspend fun getPendingOrApprovedTimeOffRequests(): List<EmployeeRequest> {
        return withContext(Dispatchers.Default) {
            val employeeId = getEmployeeId()
            val today = LogileDateUtils.getCentralTimeZoneCalendar().time

            // Keeps only time-off or benefits requests that are pending or approved. For example,
            // an approved time-off request is kept and a denied benefits request is dropped.
            getEmployeeRequests(employeeId, today).filter {
                (
                        it.requestTypeId == EmployeeRequestType.TimeOff.requestType ||
                                it.requestTypeId == EmployeeRequestType.Benefits.requestType
                        ) && (
                        it.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Pending ||
                                it.requestStatusId == EmployeeRequest.EmployeeRequestStatus.Approved
                        )
            }
        }
    }

    /**
     * On a 2xx response this returns the body, which may be null. On any other status it throws
     * HttpException with the response, and the exception reaches the caller.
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
     * Dates are formatted with apiDateFormat before switching to IO; a null endDate sends a null
     * end parameter.
     */
    private suspend fun getEmployeeRequests(employeeId: String, startDate: Date, endDate: Date? = null): List<EmployeeRequest> {
        val startStr = LogileDateUtils.apiDateFormat.format(startDate)
        val endStr = endDate?.let { LogileDateUtils.apiDateFormat.format(it) }
        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getEmployeeRequests(employeeId, startStr, endStr)
            } ?: listOf()
        }
    }

    /**
     * This follows the same pattern as getEmployeeRequests: a null body becomes an empty list, and
     * HTTP errors propagate.
     */
    suspend fun getEmployeeRequestPayTypes(employeeId: String, requestStartDate: Date): List<RequestPayType> {
        val startStr = LogileDateUtils.apiDateFormat.format(requestStartDate)
        return withContext(Dispatchers.IO) {
            handleResponse {
                logile.api.getEmployeeRequestPayTypes(employeeId, startStr)
            } ?: listOf()
        }
    }
}
