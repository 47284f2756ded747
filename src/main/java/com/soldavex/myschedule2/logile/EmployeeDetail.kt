/*
 * An employee record that is read from JSON and can be passed as a Parcelable, plus a repository
 * extension that unwraps a network response of this type. Only employeeId, isActive and
 * employeeType have no defaults. The name, timestamp and list fields default to null.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import retrofit2.Response

@Parcelize
@JsonClass(generateAdapter = true)
data class EmployeeDetail(
    @Json(name = EMPLOYEE_ID_)
    val employeeId: String,

    @Json(name = FIRST_NAME_)
    val firstName: String? = null,

    @Json(name = LAST_NAME_)
    val lastName: String? = null,

    @Json(name = DISPLAY_NAME_)
    val displayName: String? = null,

    @Json(name = IS_ACTIVE_)
    val isActive: Boolean,

    @Json(name = LAST_MODIFIED_)
    val lastModified: String? = null,

    @Json(name = FOCUS_LIST_)
    val focusList: List<EmployeeFocus>? = null,

    @Json(name = JOB_CODE_LIST_)
    val jobCodeList: List<EmployeeJobCode>? = null,

    @Json(name = TASK_LIST_)
    val taskList: List<EmployeeTask>? = null,

    @Json(name = EMPLOYEE_TYPE_)
    val employeeType: Int
) : Parcelable {
    companion object {
        private const val EMPLOYEE_ID_ = "employeeId"
        private const val FIRST_NAME_ = "firstName"
        private const val LAST_NAME_ = "lastName"
        private const val DISPLAY_NAME_ = "displayName"
        private const val IS_ACTIVE_ = "isActive"
        private const val LAST_MODIFIED_ = "lastModified"
        private const val FOCUS_LIST_ = "focusList"
        private const val JOB_CODE_LIST_ = "jobCodeList"
        private const val TASK_LIST_ = "taskList"
        /**
         * The Kotlin property is employeeType, but its JSON key is "employeeTypeId".
         */
        private const val EMPLOYEE_TYPE_ = "employeeTypeId"
    }
}

/**
 * Passes the response it has already received to the repository's handleResponse. What comes back,
 * or what is thrown on failure, is decided by handleResponse.
 */
internal suspend fun TimecardEditsRepository.employeeDetail(response: Response<EmployeeDetail>) =
    handleResponse {
        response
    }
