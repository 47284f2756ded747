/*
 * Holds one job-code assignment with organisation and job-code details, start and optional end
 * dates, a primary flag and an optional lastModified value, read from JSON under the annotated
 * names. writeToParcel writes the eleven properties in declaration order, and Creator reads them
 * back in that same order, so the two must change together.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeJobCode(
        @Json(name = "id") val id: String,
        @Json(name = "orgId") val orgId: String,
        @Json(name = "orgCode") val orgCode: String,
        @Json(name = "orgName") val orgName: String,
        @Json(name = "jobCodeId") val jobCodeId: Int,
        @Json(name = "jobCode") val jobCode: String,
        @Json(name = "jobCodeName") val jobCodeName: String,
        @Json(name = "primary") val primary: Boolean,
        @Json(name = "startDate") val startDate: String,
        @Json(name = "endDate") val endDate: String?,
        @Json(name = "lastModified") val lastModified: String? = null
): Parcelable {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orgId)
        dest.writeString(orgCode)
        dest.writeString(orgName)
        dest.writeInt(jobCodeId)
        dest.writeString(jobCode)
        dest.writeString(jobCodeName)
        // primary is stored as 1 or 0, and on reading any non-zero value means true.
        dest.writeInt(if(primary) 1 else 0)
        dest.writeString(startDate)
        // writeString accepts null, so a missing endDate or lastModified survives as null.
        dest.writeString(endDate)
        dest.writeString(lastModified)
    }

    class Creator : Parcelable.Creator<EmployeeJobCode> {
        override fun createFromParcel(parcel: Parcel): EmployeeJobCode {
            // The !! on required strings throws if the parcel holds null in that slot.
            return EmployeeJobCode(
                    id = parcel.readString()!!,
                    orgId = parcel.readString()!!,
                    orgCode = parcel.readString()!!,
                    orgName = parcel.readString()!!,
                    jobCodeId = parcel.readInt(),
                    jobCode = parcel.readString()!!,
                    jobCodeName = parcel.readString()!!,
                    primary = parcel.readInt() != 0,
                    startDate = parcel.readString()!!,
                    endDate = parcel.readString(),
                    lastModified = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<EmployeeJobCode?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeJobCode> = Creator()
    }
}
