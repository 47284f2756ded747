/*
 * Describes one time range within a request, decoded from JSON by Moshi and parcelled by hand. The
 * secondary constructor and writeToParcel share one field order, from day through active, and must
 * be changed together. EmployeeRequest's Creator calls CREATOR.createFromParcel for each element
 * of its timeRanges list.
 */
package com.soldavex.myschedule3.models.data.requests

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Only startOffset and endOffset lack defaults in the constructor.
 */
@JsonClass(generateAdapter = true)
data class RequestTimeRange(
        @Json(name = "day") val day: String? = null,
        @Json(name = "dayNum") val dayNum: Int? = null,
        @Json(name = "startTime") val startTime: String? = null,
        @Json(name = "startOffset") val startOffset: Int?,
        @Json(name = "endTime") val endTime: String? = null,
        @Json(name = "endOffset") val endOffset: Int?,
        @Json(name = "durationOffset") val durationOffset: Int? = null,
        @Json(name = "durationMin") val durationMin: Int? = null,
        @Json(name = "lastModified") val lastModified: String? = null,
        @Json(name = "active") val active: String? = null
):Parcelable {
    /**
     * Each nullable Int is read as a presence flag, followed by the value only when the flag is
     * non-zero. Strings are read directly because writeString records null itself.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString()) {
    }

    /**
     * For dayNum 3 and startOffset null, the stream holds day, then the ints 1 and 3, then
     * startTime, then a single 0 before endTime. Skipping a flag here would shift every later
     * read.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(day)
        if (dayNum == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(dayNum)
        }
        parcel.writeString(startTime)
        if (startOffset == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(startOffset)
        }
        parcel.writeString(endTime)
        if (endOffset == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(endOffset)
        }
        if (durationOffset == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationOffset)
        }
        if (durationMin == null){
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(durationMin)
        }
        parcel.writeString(lastModified)
        parcel.writeString(active)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion named CREATOR becomes the static field Android looks up to rebuild instances,
     * and newArray supplies null-filled arrays of the requested size.
     */
    companion object CREATOR : Parcelable.Creator<RequestTimeRange> {
        override fun createFromParcel(parcel: Parcel): RequestTimeRange {
            return RequestTimeRange(parcel)
        }

        override fun newArray(size: Int): Array<RequestTimeRange?> {
            return arrayOfNulls(size)
        }
    }

}
