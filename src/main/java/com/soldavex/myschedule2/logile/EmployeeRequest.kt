/*
 * EmployeeRequest is a single record that Moshi reads from and writes to JSON, and that Android
 * passes between components as a Parcelable. Several JSON keys map to differently named
 * properties. Read-only properties derive display strings, edit flags, hours and picker date-times
 * from the stored fields. The Parcelable side is written by hand: writeToParcel writes a fixed
 * sequence of values, and CREATOR must read that same sequence in the same order. A field added to
 * the constructor therefore needs matching code in both places.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.soldavex.core.ui.viewmodel.PickerDate
import com.soldavex.core.ui.viewmodel.PickerDateTime
import com.soldavex.core.ui.viewmodel.PickerTime
import com.soldavex.core.utils.CENTRAL_TIME_ZONE
import com.soldavex.core.utils.JSONUtil
import com.soldavex.core.utils.getPnetStandard
import com.soldavex.myschedule2.requests.timecard.UseCaseMS2TimecardRequests
import com.soldavex.myschedule2.requests.timecard.repository.UseCaseStoreId
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import kotlinx.parcelize.parcelableCreator

@JsonClass(generateAdapter = true)
data class EmployeeRequest (
    @Json(name = "requestId")
    val requestId: Int? = null,
    @Json(name = "employeeId")
    val employeeId: String,
    @Json(name = "firstName")
    val firstName: String? = null,
    @Json(name = "lastName")
    val lastName: String? = null,
    @Json(name = "requestType")
    val recordType: String? = null,
    @Json(name = "startDate")
    val startDate: Date,
    @Json(name = "endDate")
    val endDate: Date?,
    @Json(name = "lastModified")
    val lastModified: String? = null,
    @Json(name = "requestStatusId")
    val requestStatusId: EmployeeRequestStatus? = null,
    @Json(name = "requestStatus")
    val requestStatus: String? = null,
    @Json(name = "submitOnOrg")
    val department: String? = null,
    @Json(name = "reasonCodeName")
    val reasonCodeName: String? = null,
    @Json(name = "freeTextReason")
    val comments: String? = null,
    @Json(name = "note")
    val notes: String? = null,
    @Json(name = "requestTypeId")
    val requestTypeId: Int? = null,
    @Json(name = "reasonCodeId")
    val reasonCodeId: Int? = null,
    @Json(name = "payTypeId")
    val payTypeId: Int? = null,
    @Json(name = "payTypeName")
    val payTypeName: String? = null,
    @Json(name = "isClearDate")
    val isClearDate: Boolean = false,
    @Json(name = "isClearData")
    val isNetworkingToStoreDisabled: Boolean? = true,
    @Json(name = "timeRanges")
    val timeRanges: List<RequestTimeRange>? = listOf(),
    @Json(name = "punchDetails")
    val punchDetails: List<PunchDetail>? = listOf(),
    @Json(name = "postShift")
    val postShift: LogileAvailableShift? = null,
    @Json(name = "gigToOrgId")
    val gigToOrgId: Int? = null,
    val entitlementDate: Date = startDate,
    val reviewBy: String? = null,
): Parcelable {

    // Each constant carries its numeric id, and no constant uses 7. Parcels store the constant's
    // name, not this id.
    enum class EmployeeRequestStatus(val requestStatusId: Int) {
        Approved(1),
        Denied(2),
        Pending(3),
        Expired(4),
        Deleted(5),
        ActionPending(6),
        Acknowledged(8),
        Cancelled(9)

    }

    // The possibly null requestTypeId is passed straight to the lookup.
    val requestsType: EmployeeRequestType?
        get() = requestTypeId.let { return@let EmployeeRequestType.fromRequestTypeId(it) }

    val startDateDisplay: String?
        get() {
            return startDate.let { return@let getPnetStandard(startDate) } ?: ""
        }

    val endDateDisplay: String?
        get() {
            // A null endDate gives an empty string instead of a formatted date.
            return endDate?.let { return@let getPnetStandard(it) } ?: ""
        }

    val startAndEndDateDisplay: String?
        get() {
            // A request with no end date renders as the start date followed by " - " and nothing
            // after it.
            return "$startDateDisplay - $endDateDisplay"
        }

    // True only for Pending or Approved. A null status gives false. The timecard and entitlement
    // flags below use the same test.
    val isTimeOffEditVisible: Boolean
        get() = (requestStatusId == EmployeeRequestStatus.Pending || requestStatusId == EmployeeRequestStatus.Approved)

    val wfmLocationUnitId: String?
        get() {
           // Without a department there is nothing to look up, so the result is null.
           return department?.let{
               UseCaseStoreId.getWfmLocationUnitId(it)
            } ?: null
        }

    val approverNotes: String?
        get() {
            return notes
        }

    val isTimecardEditVisible: Boolean
        get() = (requestStatusId == EmployeeRequestStatus.Pending || requestStatusId == EmployeeRequestStatus.Approved)

    val isEntitlementEditVisible: Boolean
        get() = (requestStatusId == EmployeeRequestStatus.Pending || requestStatusId == EmployeeRequestStatus.Approved)

    val isPermanent get() = endDate == null

    // The Monday entry is found by the locale's weekday name, because DateFormatSymbols.weekdays
    // is indexed by Calendar day constants. Only the day of week is compared, so any startDate on
    // the same weekday as that entry returns true, whatever week it falls in. A null map or a
    // missing key returns false.
    fun startsMondayOfWeek(week: Map<String, Date>?): Boolean {
        val mondayOfAppliedWeek = week?.get(DateFormatSymbols.getInstance(Locale.getDefault()).weekdays[Calendar.MONDAY])
        if (mondayOfAppliedWeek != null) {
            val appliedWeekMonday: Calendar = LogileDateUtils.getCentralTimeZoneCalendar().apply {
                time = mondayOfAppliedWeek
            }
            val dateCalendar: Calendar = LogileDateUtils.getCentralTimeZoneCalendar().apply {
                time = startDate
            }

            if (appliedWeekMonday.get(Calendar.DAY_OF_WEEK) == dateCalendar.get(Calendar.DAY_OF_WEEK)) {
                return true
            }
        }
        return false
    }

    // The calendar is fixed to the central time zone, so the fields read back are central-time
    // values. PickerDate gets year, day, then month, and the month is Calendar's zero-based value.
    // A string that cannot be parsed throws ParseException, and a null parse result fails at the
    // !! below.
    private fun getPickerDateTimeFromISO(isoDateString: String): PickerDateTime {
        val calendar = Calendar.getInstance(CENTRAL_TIME_ZONE)
        val givenDate = LogileDateUtils.punchTimeFormat.parse(isoDateString)
        calendar.time = givenDate!!
        val givenDay = PickerDate(calendar[Calendar.YEAR], calendar[Calendar.DAY_OF_MONTH], calendar[Calendar.MONTH])
        val time = PickerTime(calendar[Calendar.HOUR_OF_DAY], calendar[Calendar.MINUTE])
        return PickerDateTime(givenDay, time)
    }

    // Uses the first punch of the matching type. The result is null when punchDetails is null,
    // when no punch matches, or when the matching punch has no punchTime. The three properties
    // below follow the same steps for their own punch types.
    val startShift: PickerDateTime? get() {
        return punchDetails?.firstOrNull {
            it.punchType == PunchType.StartShift.punchType
        }?.punchTime?.let { untaggedPunchTime ->
            return getPickerDateTimeFromISO(untaggedPunchTime)
        } ?: null
    }

    val endShift: PickerDateTime? get() {
        return punchDetails?.firstOrNull {
            it.punchType == PunchType.EndShift.punchType
        }?.punchTime?.let { untaggedPunchTime ->
            return getPickerDateTimeFromISO(untaggedPunchTime)
        } ?: null
    }

    val startLunch: PickerDateTime? get() {
        return punchDetails?.firstOrNull {
            it.punchType == PunchType.StartLunch.punchType
        }?.punchTime?.let { untaggedPunchTime ->
            return getPickerDateTimeFromISO(untaggedPunchTime)
        } ?: null
    }

    val endLunch: PickerDateTime? get() {
        return punchDetails?.firstOrNull {
            it.punchType == PunchType.EndLunch.punchType
        }?.punchTime?.let { untaggedPunchTime ->
            return getPickerDateTimeFromISO(untaggedPunchTime)
        } ?: null
    }

    val entitlementHours: String? get() {
        return UseCaseMS2TimecardRequests.getTimeInHoursDecimalFormat(timeRanges)
    }
    // Null durations count as zero minutes. For example, ranges of 90 and 45 minutes give 135 / 60
    // = 2.25 hours. A null list gives 0.0.
    val entitlementHoursDouble: Double get() {
        return timeRanges?.let {
            var result = 0.0
            this.timeRanges.forEach {
                result += it.durationMin?.toDouble() ?: 0.0
            }
            return@let result / MINUTES_PER_HOUR
        } ?: 0.0
    }

    // Date equality compares exact milliseconds. A request with no end date also counts as a
    // single date.
    val isSingleDate get() = startDate == endDate || endDate == null

    // Produces tab-indented JSON using the date and status adapters, and builds a new Moshi
    // instance on every call.
    override fun toString(): String {
        val moshi = JSONUtil.createMoshi(listOf(DateJsonAdapter(), StatusJsonAdapter()))
        val jsonAdapter = moshi.adapter(EmployeeRequest::class.java).indent("\t")
        return jsonAdapter.toJson(this)
    }

    companion object {
        const val MINUTES_PER_HOUR = 60.0
        private const val TOTAL_MINUTES_PER_DAY = 1440

        /**
         * The start is the current moment, and entitlementDate takes that same value through its
         * default.
         */
        fun default(employeeId: String): EmployeeRequest{
            return EmployeeRequest(employeeId = employeeId, startDate = Date(), endDate = null)
        }

        @Throws(ParseException::class)
        fun bidCopy(startTime: String): EmployeeRequest {
            // The pattern expects a zone offset or Z after the seconds. Input that does not match
            // throws ParseException.
            val bidStartDate = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssX").parse(startTime)
            val newRequest = EmployeeRequest(employeeId = "", startDate = bidStartDate!!, endDate = null)
            return newRequest
        }

        /**
         * Reads must match writeToParcel value for value. A field read out of order shifts every
         * later read.
         */
        @JvmField val CREATOR = object : Parcelable.Creator<EmployeeRequest> {
            override fun createFromParcel(parcel: Parcel) = with(parcel) { EmployeeRequest(
                requestId = if(readInt() == 0) {
                    null
                }
                else {
                    readInt()
                },
                employeeId = readString()!!,
                firstName = readString(),
                lastName = readString(),
                recordType = readString(),
                startDate = readSerializable() as Date,
                endDate = readSerializable() as Date?,
                lastModified = readString(),
                requestStatusId = if(readInt() == 0) {
                    null
                }
                else {
                    // enumValueOf throws IllegalArgumentException if the stored name matches no
                    // constant.
                    enumValueOf<EmployeeRequestStatus>(readString()!!)
                },
                requestStatus = readString(),
                department = readString(),
                reasonCodeName = readString(),
                comments = readString(),
                notes = readString(),
                requestTypeId = if(readInt() == 0) {
                    null
                }
                else {
                    readInt()
                },
                reasonCodeId = if(readInt() == 0) {
                    null
                }
                else {
                    readInt()
                },
                payTypeId = if(readInt() == 0) {
                    null
                }
                else {
                    readInt()
                },
                payTypeName = readString(),
                isClearDate = readInt() != 0,
                isNetworkingToStoreDisabled = if(readInt() == 0) {
                    null
                }
                else {
                    readInt() != 0
                },
                timeRanges = if(readInt() == 0) {
                    null
                }
                else {
                    // A size prefix is followed by that many elements, each read in place from the
                    // same parcel.
                    val timeRangeSize = readInt()
                    mutableListOf<RequestTimeRange>().apply {
                        for(index in 0 until timeRangeSize)
                        {
                            add(RequestTimeRange.CREATOR.createFromParcel(this@with))
                        }
                    }
                },
                punchDetails = if(readInt() == 0) {
                    null
                }
                else {
                    val punchDetailsSize = readInt()
                    mutableListOf<PunchDetail>().apply {
                        for(index in 0 until punchDetailsSize)
                        {
                            // PunchDetail gets its creator from kotlinx.parcelize, while
                            // RequestTimeRange and LogileAvailableShift expose their own CREATOR.
                            add(parcelableCreator<PunchDetail>().createFromParcel(this@with))
                        }
                    }
                },
                postShift = if(readInt() == 0) {
                    null
                }
                else {
                    LogileAvailableShift.CREATOR.createFromParcel(this@with)
                },
                gigToOrgId = if(readInt() == 0) {
                    null
                }
                else {
                    readInt()
                },
                entitlementDate = readSerializable() as Date,
                reviewBy = readString()
            )}

            override fun newArray(size: Int) = arrayOfNulls<EmployeeRequest?>(size)
        }
    }

    // No file descriptors are written, so the flags are 0.
    override fun describeContents() = 0

    // Nullable values are preceded by a presence flag (0 = null, 1 = present).
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Nullable Int fields cannot be written as a bare int. The flag lets the reader tell null
        // apart from any real value.
        if(requestId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(requestId)
        }
        writeString(employeeId)
        writeString(firstName)
        writeString(lastName)
        writeString(recordType)
        // The dates go through Java serialization. A null endDate is written as a null
        // serializable, which is why it needs no separate flag.
        writeSerializable(startDate)
        writeSerializable(endDate)
        writeString(lastModified)
        if(requestStatusId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            // The status is stored by its constant name, which the reader resolves with
            // enumValueOf.
            writeString(requestStatusId.name)
        }
        writeString(requestStatus)
        writeString(department)
        writeString(reasonCodeName)
        writeString(comments)
        writeString(notes)
        if(requestTypeId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(requestTypeId)
        }
        if(reasonCodeId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(reasonCodeId)
        }
        if(payTypeId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(payTypeId)
        }
        writeString(payTypeName)
        // isClearDate is non-null, so it is written as 0 or 1 with no presence flag.
        writeInt(if(isClearDate) 1 else 0)
        if(isNetworkingToStoreDisabled == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(if(isNetworkingToStoreDisabled) 1 else 0)
        }
        if(timeRanges == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(timeRanges.size)
            // Elements are written one after another behind the size, with no per-element flag.
            timeRanges.forEach { it.writeToParcel(this@with, flags) }
        }
        if(punchDetails == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(punchDetails.size)
            punchDetails.forEach { it.writeToParcel(this@with, flags) }
        }
        if(postShift == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            postShift.writeToParcel(this@with, flags)
        }
        if(gigToOrgId == null) {
            writeInt(0)
        }
        else {
            writeInt(1)
            writeInt(gigToOrgId)
        }
        // entitlementDate and reviewBy close the sequence, matching the last two reads in CREATOR.
        writeSerializable(entitlementDate)
        writeString(reviewBy)
    }
}

/**
 * These are top-level codes, so they can be read without an EmployeeRequest instance.
 */
const val AVAILABILITY_REQUEST_DURATION_PERMANENT_VALUE = "P"
const val AVAILABILITY_REQUEST_DURATION_TEMPORARY_VALUE = "T"
