package com.soldavex.myschedule3.models.data.requests

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Contains properties breaking down a workflow prompt response.
 *
 * @property selfEmployeeId: Employee ID of the user making the request.
 * @property selfFirstName: First name of the user making the request.
 * @property selfLastName: Last name of the user making the request.
 * @property selfDisplayName: Full name of user making the request.
 * @property requestTypeId: Request type ID.
 * @property requestTypeName: Request type name of the user making the request.
 * @property positionId: Position ID.
 * @property positionName: Position name.
 * @property deptId: Department ID.
 * @property chargeStoreNumber: Charge store number.
 * @property chargeDeptNumber: Charge dept. number.
 * @property chargeDeptName: Charge dept. name.
 * @property payTypeId: Pay type ID.
 * @property payTypeName: Pay type name.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class RequestWorkflow(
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

    @Json(name = "minDate") val minDate: String,
    @Json(name = "maxDate") val maxDate: String?
) : Parcelable
