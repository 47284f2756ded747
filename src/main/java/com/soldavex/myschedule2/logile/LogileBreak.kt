/*
 * Holds one break entry that Moshi maps from the named JSON keys, with startTime and endTime
 * defaulting to null when absent, and that can travel through an Android Parcel. writeToParcel and
 * createFromParcel must use the same field order and types, or values land in the wrong fields.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LogileBreak(
    @Json(name ="breakId") val breakId: Int,
    @Json(name = "type") val type: Int,
    @Json(name = "breakMealName") val breakMealName: String?,
    @Json(name = "startTime") val startTime: String? = null,
    @Json(name = "endTime") val endTime: String? = null,
    @Json(name = "durationOffset") val durationOffset: Int,
    @Json(name = "durationMin") val durationMin: Int,
    @Json(name = "paid") val paid: Boolean
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(breakId)
        dest.writeInt(type)
        dest.writeString(breakMealName)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(durationOffset)
        dest.writeInt(durationMin)
        // paid is stored as 1 or 0, and createFromParcel reads any non-zero value as true.
        dest.writeInt(if (paid) 1 else 0)
    }

    override fun describeContents(): Int = 0

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Parcel
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<LogileBreak> {
        override fun createFromParcel(parcel: Parcel) =  LogileBreak(
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int): Array<LogileBreak?> {
            return arrayOfNulls(size)
        }
    }

}
