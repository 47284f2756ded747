package com.soldavex.myschedule3.models.data.availability

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

//Preferred number of days and hours per week, plus preferred hours for each weekday.
@JsonClass(generateAdapter = true)
@Parcelize
data class PreferredHour(
    @Json(name = "preferredDays")
    val preferredDays: Int?,
    @Json(name = "preferredWeeklyHours")
    val preferredWeeklyHours: Double?,
    @Json(name = "preferredDay0Hours")
    val preferredDay0Hours: Double?,
    @Json(name = "preferredDay1Hours")
    val preferredDay1Hours: Double?,
    @Json(name = "preferredDay2Hours")
    val preferredDay2Hours: Double?,
    @Json(name = "preferredDay3Hours")
    val preferredDay3Hours: Double? ,
    @Json(name = "preferredDay4Hours")
    val preferredDay4Hours: Double?,
    @Json(name = "preferredDay5Hours")
    val preferredDay5Hours: Double?,
    @Json(name = "preferredDay6Hours")
    val preferredDay6Hours: Double?
): Parcelable
