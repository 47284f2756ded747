package com.soldavex.myschedule3.models.data

import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Department of an employee's punches.
 *
 * @param id the id of the department.
 * @param name the name of the department.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PunchesDepartment(
    @Json(name = "id")
    val id: Int,
    @Json(name = "name")
    val name: String
) : Parcelable
