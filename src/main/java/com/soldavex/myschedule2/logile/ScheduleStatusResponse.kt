/*
 * Holds one organization's schedule status for a week, read from JSON by Moshi and passed between
 * Android components as a Parcelable. Every field is nullable, so the two Int fields are parceled
 * behind a presence flag, while the strings go through writeString, which carries null itself.
 * writeToParcel and CREATOR.createFromParcel must handle the same fields in the same order, or
 * every later value shifts.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ScheduleStatusResponse(
    @Json(name = "orgId") val orgId: Int?,
    @Json(name = "orgName") val orgName: String?,
    @Json(name = "scheduleStatus") val scheduleStatus: Int?,
    @Json(name = "statusLabel") val statusLabel: String?,
    @Json(name = "weekDate") val weekDate: String?
) : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.let { parcel ->
        if (orgId == null) {
            // Flag 0 means null, and 1 is followed by the value, so orgId = 42 writes 1 then 42.
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(orgId)
        }
        parcel.writeString(orgName)
        if(scheduleStatus == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(scheduleStatus)
        }
        parcel.writeString(statusLabel)
        parcel.writeString(weekDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ScheduleStatusResponse> {
            // Reads the flags in write order, so a null orgId with scheduleStatus 3 arrives as 0,
            // orgName, 1, 3, statusLabel, weekDate.
            override fun createFromParcel(parcel: Parcel) = ScheduleStatusResponse(
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ScheduleStatusResponse?> {
                return arrayOfNulls<ScheduleStatusResponse>(size)
            }
        }
    }
}
