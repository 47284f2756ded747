/*
 * Models a time-off request that Moshi reads from JSON and that Android passes between components
 * as a Parcelable. Derived getters format the start and end dates and build duration text from
 * either the dates or the summed time ranges. writeToParcel and the Creator must handle fields in
 * the same order. Companion helpers build an empty default and pull the review-by text and all-day
 * status out of raw values.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import kotlin.time.DurationUnit
import kotlin.time.toDuration

@JsonClass(generateAdapter = true)
data class TimeOffRequest(
    @Json(name = "requestId")
    val requestId: Int?,
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "startDate")
    val startDate: Date,
    @Json(name = "endDate")
    val endDate: Date,
    @Json(name = "reasonCodeId")
    val reasonCodeId: Int?,
    @Json(name = "reasonCodeName")
    val reasonCodeName: String?,
    @Json(name = "freeTextReason")
    val freeTextReason: String? = null,
    @Json(name = "isClearDate")
    val isClearDate: Boolean = false,
    @Json(name = "timeRanges")
    val timeRanges: List<RequestTimeRange> = listOf(),
    var readableReviewBy: String,
    var requestType: RequestType
) : Parcelable {
    val isAllDay : Boolean
        get() = isAllDayTimeOffRequest(timeRanges)

    val readableEffectiveDate: String
        get() =
            DateUtils.formatDateToReadableString(
                "MM/dd/yyyy",
                startDate
            )

    val readableEndDate: String
        get() =
            DateUtils.formatDateToReadableString(
                "MM/dd/yyyy",
                endDate
            )

    /**
     * Empty unless HOURS_ONLY. Example: a start at 22:00 with an end at midnight of the same day
     * is measured to the next midnight, giving "2h". Otherwise the start-to-end difference is
     * used. When the two dates are equal, the range minutes are summed instead, so ranges of 90
     * and 30 give "2h".
     */
    val readableHoursTime: String
        get() =
            if (requestType == RequestType.HOURS_ONLY) {
                // An end at midnight before the start runs into the next day
                if (endDate < startDate && LogileDateUtils.isMidnight(endDate)) {
                    val millisDiff = LogileDateUtils.midnightOfNextDay(endDate).time - startDate.time
                    millisDiff.toDuration(DurationUnit.MILLISECONDS).toString()
                } else if (startDate != endDate) {
                    val millisDiff = endDate.time - startDate.time
                    millisDiff.toDuration(DurationUnit.MILLISECONDS).toString()
                } else {
                    // A range with a null durationMin counts as zero minutes.
                    timeRanges?.sumOf { it.durationMin ?: 0 }?.toDuration(DurationUnit.MINUTES).toString()
                }
            } else {
                ""
            }

    /**
     * toString gives the display label, such as "Day", while the parcel stores the constant name.
     */
    enum class RequestType(private val valueOf: String) {
        DAY("Day"),
        HOURS_ONLY("Time")

        ;

        override fun toString(): String = valueOf
    }

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // A nullable Int is written as a presence flag (0 or 1) followed by the value, and the
        // Creator reads the flag first.
        if (requestId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(requestId)
        }
        parcel.writeString(employeeId)
        parcel.writeSerializable(startDate)
        parcel.writeSerializable(endDate)
        if (reasonCodeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(reasonCodeId)
        }
        parcel.writeString(reasonCodeName)
        parcel.writeString(freeTextReason)
        parcel.writeInt(if (isClearDate) 1 else 0)
        // The count is written before the ranges so the reader knows how many to rebuild.
        parcel.writeInt(timeRanges.size)
        timeRanges.forEach { it.writeToParcel(parcel, flag) }
        parcel.writeString(readableReviewBy)
        // The name is written rather than toString, because RequestType.valueOf only matches
        // constant names like "HOURS_ONLY".
        parcel.writeString(requestType.name)
    }

    class Creator : Parcelable.Creator<TimeOffRequest> {
        /**
         * Reads the fields in exactly the order writeToParcel writes them. The `!!` reads expect
         * the non-null strings that writeToParcel stored.
         */
        override fun createFromParcel(source: Parcel) = TimeOffRequest(
            if (source.readInt() == 0) null else source.readInt(),
            source.readString()!!,
            source.readSerializable() as Date,
            source.readSerializable() as Date,
            if (source.readInt() == 0) null else source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt() != 0,
            mutableListOf<RequestTimeRange>().also { list ->
                (0 until source.readInt()).forEach { _ ->
                    list.add(RequestTimeRange.CREATOR.createFromParcel(source))
                }
            },
            source.readString()!!,
            RequestType.valueOf(source.readString()!!)
        )

        override fun newArray(size: Int) = Array<TimeOffRequest?>(size) { null }
    }

    companion object {
        private const val TOTAL_MINUTES_PER_DAY = 24 * 60

        @JvmField val CREATOR: Parcelable.Creator<TimeOffRequest> = Creator()

        /**
         * Start and end are both set to the current date, with DAY type and empty id and review-by
         * strings.
         */
        fun default(): TimeOffRequest {
            val currentDate = DateUtils.currentDate
            return TimeOffRequest(
                null,
                "",
                currentDate,
                currentDate,
                null,
                null,
                null,
                false,
                listOf(),
                "",
                RequestType.DAY
            )
        }

        /**
         * The match is case-insensitive and returns the last space-separated word, so "Trip,
         * review by Friday" gives "Friday". No match, or null input, gives "".
         */
        fun getReviewByDate(freeTextReason: String?): String = freeTextReason?.let {
            if (it.contains(
                    "review by",
                    true
                )
            ) it.substringAfterLast(" ") else ""
        } ?: ""


        /**
         * Keeps only the text before the first newline. Null gives "".
         */
        fun formattedFreeTextReason(freeTextReason: String?): String = freeTextReason?.substringBefore("\n") ?: ""

        /**
         * True only when every range lasts 1440 minutes. An empty list also gives true, and null
         * gives false.
         */
        fun isAllDayTimeOffRequest(timeRanges: List<RequestTimeRange>?): Boolean =
            timeRanges?.all { it.durationMin == TOTAL_MINUTES_PER_DAY } ?: false
    }
}
