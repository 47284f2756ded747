/*
 * Carries an unpaid time-off request that Moshi maps to and from JSON using the listed keys, and
 * that Android can pass through a Parcel. The Parcel constructor must read fields in exactly the
 * order writeToParcel writes them: each nullable Int as a presence flag then its value, then
 * strings, a Boolean as an Int, and finally a count followed by each RequestTimeRange. CREATOR
 * rebuilds instances through that constructor.
 */
package com.soldavex.myschedule3.models.data.timeoffrequests

import android.os.Parcel
import android.os.Parcelable
import com.soldavex.myschedule3.models.data.requests.RequestTimeRange
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UnpaidTimeOffRequest(
    @Json(name = "requestId") val requestId: Int?,
    @Json(name = "employeeId") val employeeId: String,
    @Json(name = "startDate") val startDate: String,
    @Json(name = "endDate") val endDate: String,
    @Json(name = "reasonCodeId") val reasonCodeId: Int?,
    @Json(name = "reasonCodeName") val reasonCodeName: String?,
    @Json(name = "freeTextReason") val freeTextReason: String? = null,
    @Json(name = "isClearData") val isClearData: Boolean = false,
    @Json(name = "timeRanges") val timeRanges: List<RequestTimeRange> = listOf()
): Parcelable{
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt() != 0,
        mutableListOf<RequestTimeRange>().apply {
            // The count comes first, so a count of 0 yields an empty list.
            repeat(parcel.readInt()) {
                add(RequestTimeRange.CREATOR.createFromParcel(parcel))
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            if (requestId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(requestId)
            }

            writeString(employeeId)
            writeString(startDate)
            writeString(endDate)

            if (reasonCodeId == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(reasonCodeId)
            }
            writeString(reasonCodeName)
            writeString(freeTextReason)
            writeInt(if (isClearData) 1 else 0)

            // Two ranges are written as 2, then each range's own fields in sequence.
            writeInt(timeRanges.size)
            timeRanges.forEach {
                it.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnpaidTimeOffRequest> = object : Parcelable.Creator<UnpaidTimeOffRequest> {
            override fun createFromParcel(parcel: Parcel): UnpaidTimeOffRequest {
                return UnpaidTimeOffRequest(parcel)
            }

            override fun newArray(size: Int): Array<UnpaidTimeOffRequest?> {
                return arrayOfNulls(size)
            }
        }
    }
}
