/*
 * Holds a punch's type id, time text and orgId. Moshi reads and writes it as JSON, and @Parcelize
 * lets it be passed between Android components as a Parcelable.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class PunchDetail(	@Json(name = "punchType")
                        val punchType: Int?,
                       @Json(name = "punchTime")
                       val punchTime: String?,
                       @Json(name = "orgId")
                       val orgId: Int? = null) : Parcelable
