/*
 * Describes one punch as a Moshi-serialized, parcelable value: a numeric type with its label, the
 * time as text and optional organization fields. The date and the location unit id are both
 * derived from those stored strings.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable

import com.soldavex.myschedule2.requests.timecard.repository.UseCaseStoreId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * The generated adapter needs the three unset fields; the org fields become null when the JSON
 * omits them.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PunchDetail(

    @Json(name = "punchType")
    val punchType: Int,

    @Json(name = "punchTypeLabel")
    val punchTypeLabel: String,

    @Json(name = "punchTime")
    val punchTime: String,

    @Json(name = "orgId")
    val orgId: Int? = null,

    @Json(name = "orgCode")
    val orgCode: String? = null,

    @Json(name = "orgName")
    val orgName: String? = null
) : Parcelable {
    /**
     * Parses the string again on every read instead of caching the date.
     */
    val punchTimeAsDate: Date? get() {
        return LogileDateUtils.punchTimeFormat.parse(punchTime)
    }

    // Resolved once from the org name; not written to the parcel
    @IgnoredOnParcel
    val wfmLocationUnitId: String? = UseCaseStoreId.getWfmLocationUnitId(orgName ?: "")
}
