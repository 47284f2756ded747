/*
 * Holds one posted shift that other employees can bid on, decoded from JSON by a generated Moshi
 * adapter and passed between Android components as a Parcelable. startAndEndTimeLabel is computed
 * once, when the object is built, from startTime and endTime by the companion formatter. The
 * derived getters parse scheduleDate or startTime again on every access, and the week and day
 * checks use the parsed schedule date to filter shifts. writeToParcel and the private Parcel
 * constructor must handle the fields in the same order with the same presence flags. The companion
 * also builds placeholder shifts and exposes CREATOR.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.soldavex.core.utils.DateUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import timber.log.Timber

/**
 * Logile implementation of an available shift
 */
@JsonClass(generateAdapter = true)
data class LogileAvailableShift(
    @Json(name = "postId")
    val postId: Int,
    @Json(name = "scheduleDate")
    val scheduleDate: String,
    @Json(name = "startTime")
    val startTime: String? = null,
    @Json(name = "endTime")
    val endTime: String? = null,
    @Json(name = "startOffset")
    val startOffset: Int,
    @Json(name = "endOffset")
    val endOffset: Int,
    @Json(name = "durationOffset")
    val durationOffset: Int,
    @Json(name = "durationMin")
    val durationMin: Int,
    @Json(name = "chargeStoreNumber")
    var chargeStoreNumber: String? = null,
    @Json(name = "chargeDeptNumber")
    val chargeDeptNumber: String? = null,
    @Json(name = "chargeDeptName")
    val chargeDeptName: String? = null,
    @Json(name = "taskId")
    val taskId: Int? = null,
    @Json(name = "taskName")
    val taskName: String? = null,
    @Json(name = "jobCodeId")
    val jobCodeId: Int? = null,
    @Json(name = "jobCode")
    val jobCode: String? = null,
    @Json(name = "postTime")
    val postTime: String? = null,
    @Json(name = "postByEmployeeName")
    val postByEmployeeName: String? = null,
    @Json(name = "postFreeTextReason")
    val postFreeTextReason: String? = null,
    @Json(name = "hasBid")
    val hasBid: Boolean = false,
    @Json(name = "bidStatus")
    val bidStatus: String? = null,
    var bidRequest: EmployeeRequest? = null,
    var multiShift: Boolean = false,
    var noShift: Boolean = false,
    val startAndEndTimeLabel: String = getStringFromStartAndEndTimeFields(startTime, endTime),
    var isShiftInHomeStore: Boolean = false
) : Parcelable {

    // Nullable values are joined with Kotlin's String plus, so a null name with store "12" yields
    // "null / 12".
    val partnerAndStoreLabel: String
        get() = postByEmployeeName + " / " + chargeStoreNumber

    // Parses only the calendar day in scheduleDate, so the result carries no shift time of day.
    val shiftStartDate: Date?
        get() = DateUtils.parseToDate("yyyy-MM-dd", scheduleDate)

    val isShiftStartInFuture: Boolean
        get() {

            // startTime must be an ISO-style timestamp with an offset, because the X pattern reads
            // the zone from the string.
            val shiftStartDate = startTime?.run {
                DateUtils.parseToDate("yyyy-MM-dd'T'HH:mm:ssX", this)
            }
            if (shiftStartDate != null) {
                // Calendar.time is the current instant, so the comparison below is absolute and
                // does not depend on the calendar's zone.
                val currentTime =
                    Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE).time
                return shiftStartDate.after(currentTime)
            }
            // A missing startTime, or one that yields no date when parsed, counts as not in the
            // future.
            return false
        }

    // Reads fields in exactly the order writeToParcel writes them. For taskId, jobCodeId and
    // bidRequest a leading int of 0 means null, and any other value means the real value follows.
    // The !! calls expect scheduleDate and the label to have been written as non-null.
    private constructor(parcel: Parcel) : this(
        postId = parcel.readInt(),
        scheduleDate = parcel.readString()!!,
        startTime = parcel.readString(),
        endTime = parcel.readString(),
        startOffset = parcel.readInt(),
        endOffset = parcel.readInt(),
        durationOffset = parcel.readInt(),
        durationMin = parcel.readInt(),
        chargeStoreNumber = parcel.readString(),
        chargeDeptNumber = parcel.readString(),
        chargeDeptName = parcel.readString(),
        taskId = if (parcel.readInt() == 0) null else parcel.readInt(),
        taskName = parcel.readString(),
        jobCodeId = if (parcel.readInt() == 0) null else parcel.readInt(),
        jobCode = parcel.readString(),
        postTime = parcel.readString(),
        postByEmployeeName = parcel.readString(),
        postFreeTextReason = parcel.readString(),
        hasBid = parcel.readInt() != 0,
        bidStatus = parcel.readString(),
        bidRequest = if (parcel.readInt() == 0) null else EmployeeRequest.CREATOR.createFromParcel(parcel),
        multiShift = parcel.readInt() != 0,
        noShift = parcel.readInt() != 0,
        startAndEndTimeLabel = parcel.readString()!!,
        isShiftInHomeStore = parcel.readInt() != 0
    ) {
    }

    // Both bounds are inclusive. The end date must therefore be at or after the parsed midnight
    // value of the week's last day, or shifts on that day are left out.
    fun isShiftWithinWeek(displayedWeekStartDate: Date, displayedWeekEndDate: Date): Boolean {
        val shiftStartDate = shiftStartDate ?: return false
        // Compares Date instants. Both week bounds should come from the same date-only parsing as
        // the schedule date.
        val isShiftWithinWeek =
            shiftStartDate >= displayedWeekStartDate && shiftStartDate <= displayedWeekEndDate
        // The log includes the data class toString, which prints every field.
        Timber.d(
            "Check if available shift is within week " + displayedWeekStartDate + " - " + displayedWeekEndDate + ": shift = " +
                    this +
                    ", isShiftWithinWeek = " + isShiftWithinWeek
        )
        return isShiftWithinWeek
    }

    // Matches only when the given date equals the parsed schedule date to the millisecond, so a
    // date with a time of day never matches.
    fun isShiftWithinDay(date: Date): Boolean {
        val shiftStartDate = shiftStartDate
        val isShiftWithinDay = shiftStartDate != null && shiftStartDate.compareTo(date) == 0
        Timber.d(
            "Check if available shift is within day " + date + ": shift = " + this + ", isShiftWithinDay = " + isShiftWithinDay
        )
        return isShiftWithinDay
    }

    // The order here is the wire format, and any change must also be made in the Parcel
    // constructor.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(postId)
        parcel.writeString(scheduleDate)
        parcel.writeString(startTime)
        parcel.writeString(endTime)
        parcel.writeInt(startOffset)
        parcel.writeInt(endOffset)
        parcel.writeInt(durationOffset)
        parcel.writeInt(durationMin)
        parcel.writeString(chargeStoreNumber)
        parcel.writeString(chargeDeptNumber)
        parcel.writeString(chargeDeptName)
        // Writes a presence flag first, because a bare int cannot carry null.
        if (taskId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(taskId!!)
        }
        parcel.writeString(taskName)
        if (jobCodeId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(jobCodeId!!)
        }
        parcel.writeString(jobCode)
        parcel.writeString(postTime)
        parcel.writeString(postByEmployeeName)
        parcel.writeString(postFreeTextReason)
        parcel.writeInt(if (hasBid) 1 else 0)
        parcel.writeString(bidStatus)
        // The nested request is written inline after its flag and read back through
        // EmployeeRequest.CREATOR.
        if (bidRequest == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            bidRequest!!.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (multiShift) 1 else 0)
        parcel.writeInt(if (noShift) 1 else 0)
        // The stored label is written as it is and is not rebuilt from the times on read.
        parcel.writeString(startAndEndTimeLabel)
        parcel.writeInt(if (isShiftInHomeStore) 1 else 0)
    }

    // Returns 0 because no file descriptors are written to the parcel.
    override fun describeContents(): Int {
        return 0
    }

    companion object {
        /**
         * Generate an available shift with default values for backend fields
         *
         * @param shiftStartDate        the date of the shift
         * @param name                  the name of the employee who posted the shift
         * @param bid                   whether or not the user has bid on the shift
         * @param comment               the free text reason for posting the shift
         * @param bidRequest            the user's bid request on the shift, if any
         * @return a default available shift
         */
        fun default(
            postId: Int,
            shiftStartDate: Date,
            name: String? = null,
            bid: Boolean = false,
            multiShift: Boolean = false,
            noShift: Boolean = false,
            comment: String? = null,
            bidRequest: EmployeeRequest? = null
        ): LogileAvailableShift {

            // Only the schedule day is filled in. The time and offset fields get empty or zero
            // values, so time-based getters cannot match these placeholders.
            val scheduleDate = shiftStartDate.logileApiDate
            // The label is passed explicitly, so the formatter is skipped. isShiftInHomeStore
            // keeps its default of false.
            val startAndEndTimeLabel = ""
            val startTime = ""
            val endTime = ""
            val startOffset = 0
            val endOffset = 0
            val durationOffset = 0
            val durationMin = 0

            return LogileAvailableShift(
                postId = postId,
                scheduleDate = scheduleDate,
                chargeStoreNumber = null,
                startTime = startTime,
                endTime = endTime,
                startOffset = startOffset,
                endOffset = endOffset,
                durationOffset = durationOffset,
                durationMin = durationMin,
                chargeDeptNumber = null,
                chargeDeptName = null,
                taskId = null,
                taskName = null,
                jobCodeId = null,
                jobCode = null,
                postTime = null,
                postByEmployeeName = name,
                postFreeTextReason = comment,
                hasBid = bid,
                bidStatus = null,
                multiShift = multiShift,
                noShift = noShift,
                startAndEndTimeLabel = startAndEndTimeLabel,
                bidRequest = bidRequest
            )
        }

        /**
         * Runs only as a constructor default. copy() passes the existing label through, so copying
         * with new times keeps the old label.
         */
        private fun getStringFromStartAndEndTimeFields(start: String?, end: String?): String {
            // Either value being null, empty or blank gives an empty label rather than a parse
            // attempt.
            return if (start.isNullOrBlank() || end.isNullOrBlank()) {
                ""
            } else {
                // Parsing uses each string's own offset. Formatting then shows both times in the
                // Central zone, so the shift is shown in that zone whatever the device zone is.
                val startTime =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(start)
                val endTime = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(end)
                // Uses the 12-hour clock. Starts at 14:30 and 22:00 Central give "02:30 PM - 10:00
                // PM" in an English locale, and the AM/PM marker follows the default locale.
                val format = SimpleDateFormat("hh:mm a").apply {
                    timeZone =
                        LogileDateUtils.CENTRAL_TIME_ZONE
                }
                val startTimeStr = format.format(startTime)
                val endTimeStr = format.format(endTime)
                "$startTimeStr - $endTimeStr"
            }
        }

        /**
         * Android finds the creator through a static CREATOR field, which JvmField provides.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<LogileAvailableShift> {
            override fun createFromParcel(parcel: Parcel): LogileAvailableShift {
                return LogileAvailableShift(parcel)
            }

            // The array starts filled with nulls, which Parcel fills in as it reads.
            override fun newArray(size: Int): Array<LogileAvailableShift?> {
                return arrayOfNulls(size)
            }
        }
    }

}
