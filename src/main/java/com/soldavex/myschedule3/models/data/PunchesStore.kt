/*
 * Store id, name and parent organisation name, mapped to JSON through Moshi and passed between
 * Android components as a Parcelable.
 */
package com.soldavex.myschedule3.models.data

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class PunchesStore(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "parentOrgName") val parentOrgName: String
): Parcelable
