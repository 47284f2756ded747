/*
 * Parcelable request body that pairs an employee id and a start date with an optional end date, an
 * optional free-text reason and one PreferredHour; Moshi generates its adapter under the listed
 * key names.
 */
package com.soldavex.myschedule3.models.data.availability

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PreferredHoursRequest(
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String?,
    @Json(name = "freeTextReason") val freeTextReason: String?,
    @Json(name = "preferredHour") val preferredHour: PreferredHour
) : Parcelable
