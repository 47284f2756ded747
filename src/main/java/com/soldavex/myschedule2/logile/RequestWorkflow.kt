package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import java.util.Date
import com.soldavex.myschedule2.requests.timecard.repository.TimecardEditsRepository
import retrofit2.Response

/**
 * Request workflow item.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class RequestWorkflow
(
    @Json(name = "selfEmployeeId") val selfEmployeeId: String?,
    @Json(name = "selfFirstName") val selfFirstName: String?,
    @Json(name = "selfLastName") val selfLastName: String?,
    @Json(name = "selfDisplayName") val selfDisplayName: String?,
    @Json(name = "requestTypeId") val requestTypeId: Int?,
    @Json(name = "requestTypeName") val requestTypeName: String?,
    @Json(name = "positionId") val positionId: Int?,
    @Json(name = "positionName") val positionName: String?,
    @Json(name = "deptId") val deptId: Int?,
    @Json(name = "chargeStoreNumber") val chargeStoreNumber: String?,
    @Json(name = "chargeDeptNumber") val chargeDeptNumber: String?,
    @Json(name = "chargeDeptName") val chargeDeptName: String?,
    @Json(name = "payTypeId") val payTypeId: Int?,
    @Json(name = "payTypeName") val payTypeName: String?,
    @Json(name = "minDate") val minDate: String?,
    @Json(name = "maxDate") val maxDate: String?
) : Parcelable
{

    /**
     * Returns the minimum date as a [Date].
     *
     * @return the minimum date as a [Date] or null if it wasn't provided
     */
    fun getMinDateAsDate() = minDate?.let {
        // The pattern accepts an ISO-style zone suffix such as "Z" or "+05"; a value without
        // seconds or without a zone does not match it. Whatever DateUtils does with text that
        // fails to parse decides the result.
        DateUtils.parseToDate("yyyy-MM-dd'T'HH:mm:ssX", minDate)
    }

    /**
     * Returns the maximum date as a [Date].
     *
     * @return the maximum date as a [Date] or null if it wasn't provided
     */
    fun getMaxDateAsDate() = maxDate?.let {
        // Uses the same pattern as the minimum date, so both ends of the range must arrive in one
        // format; changing one pattern without the other would make the two bounds parse
        // differently.
        DateUtils.parseToDate("yyyy-MM-dd'T'HH:mm:ssX", maxDate)
    }
}

/**
 * The employee id comes from logileRepository at call time; a null payTypeId is passed through as
 * is.
 */
internal suspend fun TimecardEditsRepository.requestWorkflow(
  requestType: Int,
  payTypeId: Int?,
): Response<RequestWorkflow> = logile.api.getRequestWorkflow(
  eid = logileRepository.getEmployeeId(),
  requestTypeId = requestType,
  payTypeId = payTypeId,
)
