/*
 * Carries one punch entry, filled by Moshi from JSON and passed between Android components as a
 * Parcelable that writes and reads its four fields in a fixed order.
 */
package com.soldavex.myschedule3.models.data.requests

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PunchDetails(
        @Json(name = "punchRequestId") val punchRequestId: Int,
        @Json(name = "punchType") val punchType: Int?,
        @Json(name = "punchTypeLabel") val punchTypeLabel: String?,
        @Json(name = "punchTime") val punchTime: String?
) : Parcelable {
    /**
     * Reads fields in the order writeToParcel writes them. punchRequestId is a plain int with no
     * flag, while punchType is preceded by a 0/1 presence flag.
     */
    constructor(parcel: Parcel) : this(
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(punchRequestId)
        if (punchType == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(punchType)
        }
        parcel.writeString(punchTypeLabel)
        parcel.writeString(punchTime)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Naming the companion CREATOR puts a static CREATOR field on PunchDetails, which Android
     * requires for unparcelling.
     */
    companion object CREATOR : Parcelable.Creator<PunchDetails> {
        override fun createFromParcel(parcel: Parcel): PunchDetails {
            return PunchDetails(parcel)
        }

        override fun newArray(size: Int): Array<PunchDetails?> {
            return arrayOfNulls(size)
        }
    }

}
