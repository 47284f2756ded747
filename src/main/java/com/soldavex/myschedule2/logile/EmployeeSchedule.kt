/*
 * Represents one employee's scheduled shift as returned by the schedule API and lets it travel
 * between Android components. Moshi fills the annotated API fields, and the display fields below
 * them are filled from those API fields at construction unless given. The Parcelable code writes
 * every property in one fixed order and reads it back in that same order. Each nullable number,
 * flag or list is preceded by an int marker: 1 means present and 0 means null. The date helpers
 * parse scheduleDate on every call, so shift-within-week and shift-within-day checks always
 * reflect its current string.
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
import java.util.Locale
import timber.log.Timber

/**
 * Display defaults are evaluated once, in parameter order, from the API values. For example, a
 * masterScheduleId of 42 gives an id of "42". Because copy() reuses current property values,
 * copy(masterScheduleId = 5) keeps the old id and label.
 */
@JsonClass(generateAdapter = true)
data class EmployeeSchedule(
        // Logile API fields
        @Json(name = "employeeId") val employeeId: Int,
        @Json(name = "firstName") val firstName: String,
        @Json(name = "lastName") val lastName: String,
        @Json(name = "displayName") val displayName: String,
        @Json(name = "masterScheduleId") val masterScheduleId: Int,
        @Json(name = "transitionScheduleId") val transitionScheduleId: Int,
        @Json(name = "scheduleDate") val scheduleDate: String,
        @Json(name = "startTime") val startTime: String? = null,
        @Json(name = "endTime") val endTime: String? = null,
        @Json(name = "startOffset") val startOffset: Int,
        @Json(name = "endOffset") val endOffset: Int,
        @Json(name = "durationOffset") val durationOffset: Int,
        @Json(name = "durationMin") val durationMin: Int,
        @Json(name = "chargeStoreNumber") val chargeStoreNumber: String? = null,
        @Json(name = "chargeDeptNumber") val chargeDeptNumber: String? = null,
        @Json(name = "chargeDeptName") val chargeDeptName: String? = null,
        @Json(name = "jobCode") val jobCode: String,
        @Json(name = "payType") val payType: String? = null,
        @Json(name = "taskList") val shiftTasks: String?,
        @Json(name = "isPosted") val isPosted: Boolean? = false,
        @Json(name = "postRequestId") val postRequestId: Int?,
        @Json(name = "costHour") val costHour: Float? = null,
        @Json(name = "costDollar") val costDollar: Float? = null,
        @Json(name = "lastModified") val lastModified: String? = null,
        @Json(name = "indivEjcList") val indivEjcList: List<IndivEjcList>? = emptyList(),
        @Json(name = "breakList") val breakList: List<LogileBreak>? = emptyList(),

        // Display fields, derived from the API fields by default
        val id: String = masterScheduleId.toString(),
        val name: String = displayName,
        val user: String = displayName,
        val scheduleLabel: String = jobCode,
        val department: String? = chargeDeptName,
        val shiftTotalDuration: Int? = durationMin,
        var shiftPayDuration: Int? = durationMin,
        val shiftStartTime: Int = startOffset,
        val publishStatus: Boolean = true,
        var multiShift: Boolean = false,
        var multiTask: Boolean = false,
        var noShift: Boolean = false,
        val startAndEndTimeLabel: String = getStringFromStartAndEndTimeFields(startTime,endTime),
        var isShiftInHomeStore: Boolean = false
) : Parcelable{

    companion object {
        /**
         * Builds a placeholder with no real shift. Both schedule ids are -1, the offsets and
         * duration are 0, durationOffset is -1 and jobCode is empty. With null times the label is
         * "", id is "-1" and the pay duration is 0.
         */
        fun default(employeeId: Int,
                    firstName: String,
                    lastName: String,
                    scheduleDate: Date,
                    posted:Boolean = false,
                    multiShift:Boolean = false,
                    multiTask:Boolean = false,
                    noShift:Boolean = false) : EmployeeSchedule {
            return EmployeeSchedule(employeeId = employeeId,
                    firstName = firstName,
                    lastName = lastName,
                    displayName = "$firstName $lastName",
                    masterScheduleId = -1,
                    transitionScheduleId = -1,
                    scheduleDate = scheduleDate.logileApiDate,
                    startOffset = 0,
                    endOffset = 0,
                    durationOffset = -1,
                    durationMin = 0,
                    jobCode = "",
                    shiftTasks = null,
                    postRequestId = null,
                    isPosted = posted,
                    multiShift = multiShift,
                    multiTask = multiTask,
                    noShift = noShift
            )
        }

        /**
         * Returns "" when either time is missing or blank, so partial data never reaches the
         * parser. Otherwise it prints both instants as 12-hour clock times in
         * LogileDateUtils.CENTRAL_TIME_ZONE, not the device zone. A badly formatted time throws
         * ParseException from the constructor default.
         */
        private fun getStringFromStartAndEndTimeFields(startTime: String?, endTime: String?): String =
                if (startTime.isNullOrBlank() || endTime.isNullOrBlank()) ""
                else {
                    // The X pattern needs a zone suffix such as "Z" or "-05"; without one, parsing
                    // fails.
                    val startTimeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(startTime)
                    val endTimeDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(endTime)
                    val timeFormat = SimpleDateFormat("hh:mm a").apply {
                        timeZone = LogileDateUtils.CENTRAL_TIME_ZONE
                    }
                    "${timeFormat.format(startTimeDate)} - ${timeFormat.format(endTimeDate)}"
                }

        /**
         * Android finds this static CREATOR field to rebuild instances; each parcel is handed to
         * the private constructor.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<EmployeeSchedule> {
            override fun createFromParcel(parcel: Parcel) = EmployeeSchedule(parcel)
            override fun newArray(size: Int): Array<EmployeeSchedule?> = arrayOfNulls(size)
        }
    }

    // The arguments are positional and must follow writeToParcel's order exactly. A single shifted
    // read would misalign every later field. Display fields are read back as stored rather than
    // derived again. The !! reads throw if a required string arrived null.
    private constructor(parcel: Parcel) : this(
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
            parcel.readInt().let {
                // A marker of 0 means postRequestId was null, so no value follows it.
                if (it == 0) null
                else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null
                else parcel.readFloat()
            },
            parcel.readInt().let {
                if (it == 0) null
                else parcel.readFloat()
            },
            parcel.readString(),
            parcel.readInt().let {
                // Reads the marker, then the count, then that many items. A count of 0 gives an
                // empty range, which yields an empty list rather than null.
                if (it == 0) null
                else arrayListOf<IndivEjcList>().apply {
                    (1..parcel.readInt()).map { add(IndivEjcList.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readInt().let {
                if (it == 0) null
                else arrayListOf<LogileBreak>().apply {
                    (1..parcel.readInt()).map { add(LogileBreak.CREATOR.createFromParcel(parcel)) }
                }
            },
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readInt().let {
                if (it == 0) null
                else parcel.readInt()
            },
            parcel.readInt().let {
                if (it == 0) null
                else parcel.readInt()
            },
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString()!!,
            parcel.readInt() != 0)

    // Parses only the calendar day from scheduleDate with no time of day. The result can be null,
    // so the callers below guard it with safe calls.
    val shiftStartDate get() = DateUtils.parseToDate("yyyy-MM-dd",scheduleDate)
    // Gives the short US weekday name in DateUtils.CENTRAL_TIME_ZONE. If the date cannot be
    // parsed, the calendar keeps the current time and names today's weekday.
    val dayLabel: String get() =  Calendar.getInstance(DateUtils.CENTRAL_TIME_ZONE).run{
        shiftStartDate?.let { time = it }
        getDisplayName(Calendar.DAY_OF_WEEK,Calendar.SHORT, Locale.US)
    }

    fun isShiftWithinWeek(weekStart: Date, weekEnd: Date): Boolean {
        // Both bounds are inclusive. An unparseable scheduleDate returns false at once, before the
        // log line.
        val result = shiftStartDate?.let { it >= weekStart && it <= weekEnd } ?: return false

        Timber.d("Check if scheduled shift $shiftStartDate is within week $weekStart - $weekEnd, isShiftWithinWeek = $result")
        return result
    }

    fun isShiftWithinDay(date: Date): Boolean {
        // compareTo needs the exact same millisecond, so date must be the same midnight value that
        // parsing produces. A null shift date compares as null, which gives false.
        val result = shiftStartDate?.compareTo(date) == 0

        Timber.d("Check if scheduled shift is within day $date: shift = $this, isShiftWithinDay = $result")
        return result
    }

    // Write order is the contract with the private constructor; adding or moving a property means
    // changing both in step.
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel){
        writeInt(employeeId)
        writeString(firstName)
        writeString(lastName)
        writeString(displayName)
        writeInt(masterScheduleId)
        writeInt(transitionScheduleId)
        writeString(scheduleDate)
        writeString(startTime)
        writeString(endTime)
        writeInt(startOffset)
        writeInt(endOffset)
        writeInt(durationOffset)
        writeInt(durationMin)
        writeString(chargeStoreNumber)
        writeString(chargeDeptNumber)
        writeString(chargeDeptName)
        writeString(jobCode)
        writeString(payType)
        writeString(shiftTasks)
        // isPosted is written as marker 1 plus 0 or 1, or as a lone marker 0 when it is null.
        isPosted?.let {
            writeInt(1)
            writeInt(if (isPosted) 1 else 0)
        } ?: writeInt(0)
        postRequestId?.let {
            writeInt(1)
            writeInt(postRequestId)
        } ?: writeInt(0)
        costHour?.let {
            writeInt(1)
            writeFloat(costHour)
        } ?: writeInt(0)
        costDollar?.let {
            writeInt(1)
            writeFloat(costDollar)
        } ?: writeInt(0)
        writeString(lastModified)
        // For a list, the marker, size and elements are written in sequence, and each element
        // writes itself through its own writeToParcel.
        indivEjcList?.let {
            writeInt(1)
            writeInt(it.size)
            for (indivEjc in it)
                indivEjc.writeToParcel(parcel, flags)
        } ?: writeInt(0)
        breakList?.let {
            writeInt(1)
            writeInt(it.size)
            for (logileBreak in it)
                logileBreak.writeToParcel(parcel, flags)
        } ?: writeInt(0)
        // Stored display values are written here, so any overrides survive the round trip.
        writeString(id)
        writeString(name)
        writeString(user)
        writeString(scheduleLabel)
        writeString(department)
        // shiftTotalDuration uses the same marker-then-value layout as the API nullables.
        shiftTotalDuration?.let {
            writeInt(1)
            writeInt(shiftTotalDuration)
        } ?: writeInt(0)
        shiftPayDuration?.let {
            writeInt(1)
            writeInt(it)
        } ?: writeInt(0)
        // shiftStartTime is non-null and written directly, so no marker comes before it.
        writeInt(shiftStartTime)
        writeInt(if (publishStatus) 1 else 0)
        writeInt(if (multiShift) 1 else 0)
        writeInt(if (multiTask) 1 else 0)
        writeInt(if (noShift) 1 else 0)
        writeString(startAndEndTimeLabel)
        // isShiftInHomeStore is the final value; the constructor's last read depends on it.
        writeInt(if(isShiftInHomeStore) 1 else 0)
    }

    // Returns 0 because no file descriptors are written into the parcel.
    override fun describeContents() = 0
}
