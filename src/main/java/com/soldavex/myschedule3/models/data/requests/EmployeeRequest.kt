/*
 * Holds one employee request as decoded by Moshi and lets it travel between Android components as
 * a Parcelable. JSON keys map one-to-one onto constructor properties through @Json names, while
 * the Parcel form is hand-written: writeToParcel emits every property in declaration order, and
 * Creator.createFromParcel reads them back in that same order. Nullable primitives, enums,
 * booleans, lists and nested parcelables are each preceded by an int flag, 0 for null and 1 for
 * present, so the reader knows whether a value follows. createEnumIntAdapter builds Moshi reader
 * objects that turn JSON ints into enum constants.
 */
package com.soldavex.myschedule3.models.data.requests

import android.os.Parcel
import android.os.Parcelable
import com.soldavex.myschedule3.models.data.availability.PreferredHour
import com.soldavex.myschedule3.models.data.employeeAvailableShifts.AvailableShift
import com.squareup.moshi.FromJson
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDate

/**
 * Creates a Moshi adapter that maps an int to the enum constant whose selected value matches it.
 */
inline fun <reified T:Enum<T>> createEnumIntAdapter(crossinline selector : (T) -> Int?): Any {
    // Moshi accepts any object carrying @FromJson methods, so an anonymous object is returned as
    // Any. The function is inline with a reified T so that enumValues<T>() can run, and selector
    // is crossinline because it is called inside that object.
    return object {
        @FromJson
        fun fromJson(intValue: Int): T {
            // Returns the first constant whose selector result equals intValue; for example, with
            // selector { it.requestStatusId } on EmployeeRequestStatus, the value 2 gives Denied.
            // An int that matches no constant makes first throw NoSuchElementException. Only
            // reading is covered, since no @ToJson method is defined.
            return enumValues<T>().first { selector(it) == intValue }
        }
    }
}

/**
 * Moshi's code generator builds the adapter for this class at compile time. Every property except
 * startDate and endDate has a default, and the two lists default to empty lists rather than null.
 */
@JsonClass(generateAdapter = true)
data class EmployeeRequest (
    @Json(name = "employeeId") val employeeId: String? = null,
    @Json(name = "firstName") val firstName: String? = null,
    @Json(name = "lastName") val lastName: String? = null,
    @Json(name = "displayName") val displayName: String? = null,
    @Json(name = "requestSource") val requestSource: Int? = null,
    @Json(name = "requestId") val requestId: Int? = null,
    @Json(name = "requestTypeId") val requestTypeId: EmployeeRequestType? = null,
    @Json(name = "requestType") val requestType: String? = null,
    @Json(name = "requestStatusId") val requestStatusId: EmployeeRequestStatus? = null,
    @Json(name = "requestStatus") val requestStatus: String? = null,
    @Json(name = "note") val note: String? = null,
    @Json(name = "startDate") val startDate: LocalDate?,
    @Json(name = "endDate") val endDate: LocalDate?,
    @Json(name = "isClearData") val isClearData: Boolean? = null,
    @Json(name = "requestTime") val requestTime: String? = null,
    @Json(name = "submitOnOrgId") val submitOnOrgId: Int? = null,
    @Json(name = "submitOnOrg") val submitOnOrg: String? = null,
    @Json(name = "submitOnParentOrgId") val submitOnParentOrgId: Int? = null,
    @Json(name = "submitOnPosition") val submitOnPosition: String? = null,
    @Json(name = "submitOnFocus") val submitOnFocus: String? = null,
    @Json(name = "submitByOrg") val submitByOrg: String? = null,
    @Json(name = "submitByPosition") val submitByPosition: String? = null,
    @Json(name = "submitByFocus") val submitByFocus: String? = null,
    @Json(name = "submitByHrName") val submitByHrName: String? = null,
    @Json(name = "processTime") val processTime: String? = null,
    @Json(name = "processByHrName") val processByHrName: String? = null,
    @Json(name = "processByOrg") val processByOrg: String? = null,
    @Json(name = "processByPosition") val processByPosition: String? = null,
    @Json(name = "processByFocus") val processByFocus: String? = null,
    @Json(name = "cancelTime") val cancelTime: String? = null,
    @Json(name = "cancelByHrName") val cancelByHrName: String? = null,
    @Json(name = "cancelByOrg") val cancelByOrg: String? = null,
    @Json(name = "cancelByPosition") val cancelByPosition: String? = null,
    @Json(name = "cancelByFocus") val cancelByFocus: String? = null,
    @Json(name = "reasonCodeId") val reasonCodeId: Int? = null,
    @Json(name = "reasonCodeName") val reasonCodeName: String? = null,
    @Json(name = "freeTextReason") val freeTextReason: String? = null,
    @Json(name = "taReasonCodeId") val taReasonCodeId: Int? = null,
    @Json(name = "taReasonCodeName") val taReasonCodeName: String? = null,
    @Json(name = "payTypeId") val payTypeId: Int? = null,
    @Json(name = "payTypeName") val payTypeName: String? = null,
    @Json(name = "savedMessage") val savedMessage: String? = null,
    @Json(name = "sharedHrId") val sharedHrId: String? = null,
    @Json(name = "sharedHrName") val sharedHrName: String? = null,
    @Json(name = "gigToDeptIdList") val gigToDeptIdList: String? = null,
    @Json(name = "gigToOrgId") val gigToOrgId: Int? = null,
    @Json(name = "gigToOrgName") val gigToOrgName: String? = null,
    @Json(name = "gigToTaskNameList") val gigToTaskNameList: String? = null,
    @Json(name = "timeRanges") val timeRanges: List<RequestTimeRange>? = listOf(),
    @Json(name = "punchDetails") val punchDetails: List<PunchDetails>? = listOf(),
    @Json(name = "postShift") val postShift: AvailableShift? = null,
    @Json(name = "lastModified") val lastModified: String? = null,
    @Json(name = "isBidOn") val isBidOn: Boolean? = false,
    @Json(name = "preferredHour") val preferredHours: PreferredHour? = null
) : Parcelable {

    // Returns false for every other status, including when requestStatusId is null.
    fun isApprovedOrDenied() : Boolean {
        return requestStatusId == EmployeeRequestStatus.Approved || requestStatusId == EmployeeRequestStatus.Denied
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeRequest> = Creator()
    }

    class Creator : Parcelable.Creator<EmployeeRequest> {
        override fun createFromParcel(parcel: Parcel): EmployeeRequest {
            // Arguments are read strictly in the order writeToParcel wrote them, so adding,
            // removing or reordering a property means changing both methods together; otherwise
            // every later value is read from the wrong position. Each "if (parcel.readInt() == 0)
            // null else ..." consumes the presence flag first: a stored requestSource of 7 arrives
            // as the ints 1 then 7, while null arrives as a single 0. Enum values come back
            // through valueOf on the stored name, which throws IllegalArgumentException for a name
            // that is not a constant.
            return EmployeeRequest(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else EmployeeRequestType.valueOf(parcel.readString()!!),
                parcel.readString(),
                if (parcel.readInt() == 0) null else EmployeeRequestStatus.valueOf(parcel.readString()!!),
                parcel.readString(),
                parcel.readString(),
                parcel.readSerializable() as LocalDate?,
                parcel.readSerializable() as LocalDate?,
                if (parcel.readInt() == 0) null else { parcel.readInt() != 0 },
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    val listRequestTimeRange = mutableListOf<RequestTimeRange>()
                    // The element count is read once, after the presence flag, when the range is
                    // built, and each element is then decoded by RequestTimeRange's own parcel
                    // constructor.
                    for(i in 0 until parcel.readInt()){
                        listRequestTimeRange.add(RequestTimeRange.CREATOR.createFromParcel(parcel))
                    }
                    listRequestTimeRange
                },
                if (parcel.readInt() == 0) null else {
                    val listPunchDetails = mutableListOf<PunchDetails>()
                    // Uses the same layout as the time ranges: flag, count, then each PunchDetails
                    // in turn.
                    for(i in 0 until parcel.readInt()){
                        listPunchDetails.add(PunchDetails.CREATOR.createFromParcel(parcel))
                    }
                    listPunchDetails
                },
                if (parcel.readInt() == 0) null else AvailableShift.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {parcel.readInt() != 0},
                if (parcel.readInt() == 0) null else parcel.readParcelable(PreferredHour::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<EmployeeRequest?> {
            // Returns an array of the requested size filled with null, as Parcelable.Creator
            // requires for typed arrays.
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        // Zero means the parcel contains no file descriptors.
        return 0
    }

    // The write order here is the contract createFromParcel depends on. Nullable Strings go
    // straight to writeString, which handles null itself, while every other nullable value gets a
    // leading 0/1 flag.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(employeeId)
        dest.writeString(firstName)
        dest.writeString(lastName)
        dest.writeString(displayName)
        if (requestSource == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestSource)
        }
        if (requestId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(requestId)
        }
        if (requestTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Enums are stored by constant name, not by their numeric id.
            dest.writeString(requestTypeId.name)
        }
        dest.writeString(requestType)
        if (requestStatusId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(requestStatusId.name)
        }
        dest.writeString(requestStatus)
        dest.writeString(note)
        // LocalDate is Serializable, so the dates use Java serialization with no presence flag;
        // readSerializable yields null when a null was written.
        dest.writeSerializable(startDate)
        dest.writeSerializable(endDate)
        if (isClearData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans become a flag plus 1 or 0, so true is stored as the ints 1, 1 and false as
            // 1, 0.
            dest.writeInt(if (isClearData) 1 else 0)
        }
        dest.writeString(requestTime)
        if (submitOnOrgId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(submitOnOrgId)
        }
        dest.writeString(submitOnOrg)
        if (submitOnParentOrgId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(submitOnParentOrgId)
        }
        dest.writeString(submitOnPosition)
        dest.writeString(submitOnFocus)
        dest.writeString(submitByOrg)
        dest.writeString(submitByPosition)
        dest.writeString(submitByFocus)
        dest.writeString(submitByHrName)
        dest.writeString(processTime)
        dest.writeString(processByHrName)
        dest.writeString(processByOrg)
        dest.writeString(processByPosition)
        dest.writeString(processByFocus)
        dest.writeString(cancelTime)
        dest.writeString(cancelByHrName)
        dest.writeString(cancelByOrg)
        dest.writeString(cancelByPosition)
        dest.writeString(cancelByFocus)
        if (reasonCodeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(reasonCodeId)
        }
        dest.writeString(reasonCodeName)
        dest.writeString(freeTextReason)
        if (taReasonCodeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taReasonCodeId)
        }
        dest.writeString(taReasonCodeName)
        if (payTypeId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(payTypeId)
        }
        dest.writeString(payTypeName)
        dest.writeString(savedMessage)
        dest.writeString(sharedHrId)
        dest.writeString(sharedHrName)
        dest.writeString(gigToDeptIdList)
        if (gigToOrgId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(gigToOrgId)
        }
        dest.writeString(gigToOrgName)
        dest.writeString(gigToTaskNameList)
        // A null list writes just 0, while an empty list writes 1 then a count of 0, so
        // createFromParcel restores it as an empty list rather than null.
        if (timeRanges == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count is written after the flag and before the elements so the reader knows how
            // many RequestTimeRange entries to decode with CREATOR.
            dest.writeInt(timeRanges.size)
            for(i in 0 until timeRanges.size){
                timeRanges[i].writeToParcel(dest, flags)
            }
        }
        if (punchDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(punchDetails.size)
            for(i in 0 until punchDetails.size){
                punchDetails[i].writeToParcel(dest, flags)
            }
        }
        if (postShift == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Written inline without a class name, matching the direct AvailableShift.CREATOR call
            // on read.
            postShift.writeToParcel(dest, flags)
        }
        dest.writeString(lastModified)
        if (isBidOn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isBidOn) 1 else 0)
        }
        // This 0/1 flag is written in addition to whatever writeParcelable records, so the reader
        // must consume it before calling readParcelable.
        if (preferredHours == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Unlike postShift, writeParcelable stores the class name before the object, which is
            // why the two reading paths differ.
            dest.writeParcelable(preferredHours, flags)
        }
    }
}
