package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/** A `RequestPayType` row from Logile. */
@Parcelize
@JsonClass(generateAdapter = true)
data class RequestPayType(
    @Json(name = "id") val id: Int,
    @Json(name = "code") val code: String,
    @Json(name = "description") val description: String,
    @Json(name = "configType") val configType: String,
    @Json(name = "subDeptNumber") val subDeptNumber: Int?,
    @Json(name = "subDeptName") val subDeptName: String?,
    @Json(name = "isActive") val isActive: Boolean,
) : Parcelable
