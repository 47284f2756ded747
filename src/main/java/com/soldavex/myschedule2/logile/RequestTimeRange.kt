/*
 * Models one day's requested time range, filled from JSON by a Moshi-generated adapter and passed
 * between Android components as a Parcelable. Offsets count 15-minute units. The display
 * properties turn the 24-hour start and end strings into 12-hour text. writeToParcel and
 * Creator.createFromParcel must handle the fields in the same order and with the same null-flag
 * scheme, or reading gives shifted values.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

const val LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT = 15
/**
 * (24*60)/15 = 1440/15 = 96, the unit count of a full day.
 */
const val LOGILE_TIME_RANGE_OFFSET_END_OF_DAY = (24*60) / LOGILE_TIME_RANGE_OFFSET_MINUTES_PER_UNIT

@JsonClass(generateAdapter = true)
data class RequestTimeRange (
    @Json( name = "dayNum")
    val dayNum: Int,
    @Json( name = "startOffset")
    val startOffset: Int?,
    @Json( name = "endOffset")
    val endOffset: Int?,
    @Json( name = "day")
    val day: String? = null,
    @Json( name = "startTime")
    val startTime: String? = null,
    @Json( name = "endTime")
    val endTime: String? = null,
    @Json( name = "durationOffset")
    val durationOffset: Int? = null,
    @Json( name = "durationMin")
    val durationMin: Int? = null,
    @Json( name = "lastModified")
    val lastModified: String? = null
    ) : Parcelable {

    /**
     * Declared in the class body rather than the constructor, so it is left out of equals,
     * hashCode, copy and the parcel.
     */
    val formatterHHmm: DateTimeFormatter = DateTimeFormat.forPattern("HH:mm")

    val startTimeDisplay: String
        get(){
            return startTime?.let {
                // For example, "13:30" prints as "1:30 PM". Text that does not match HH:mm makes
                // parse throw IllegalArgumentException.
                val parsed = DateTime.parse(it, formatterHHmm)
                parsed.toString("h:mm a")
            } ?: ""
        }

    val endTimeDisplay: String
        get(){
            return endTime?.let {
                val parsed = DateTime.parse(it, formatterHHmm)
                parsed.toString("h:mm a")
            } ?: ""
        }


    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        parcel.writeInt(dayNum)
        // Parcel has no nullable int, so each Int? is written as a flag: 0 alone for null, or 1
        // followed by the value. writeString handles null strings itself.
        if(startOffset == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(startOffset)
        }
        if(endOffset == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(endOffset)
        }
        parcel.writeString(day)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        if(durationOffset == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(durationOffset)
        }
        if(durationMin == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            parcel.writeInt(durationMin)
        }
        parcel.writeString(lastModified)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RequestTimeRange> = Creator()
    }

    class Creator : Parcelable.Creator<RequestTimeRange> {
        override fun createFromParcel(parcel: Parcel): RequestTimeRange {
            // Kotlin evaluates arguments left to right, so each flag is read before its value,
            // matching the write order exactly.
            return RequestTimeRange(
                parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<RequestTimeRange?> {
            return arrayOfNulls(size)
        }
    }
}
