/*
 * Holds one employee task record, which Moshi reads from JSON and Android passes between
 * components as a Parcelable. writeToParcel writes the nine properties in a fixed order, and
 * Creator.createFromParcel reads them back in that same order, so the two methods must change
 * together. The seven non-null properties are read back with !!, while endDate and lastModified
 * may be null and are read as they are.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EmployeeTask(
    @Json(name = "id") val id: String,

    @Json(name = "orgId") val orgId: String,

    @Json(name = "orgCode") val orgCode: String,

    @Json(name = "orgName") val orgName: String,

    @Json(name = "taskId") val taskId: Int,

    @Json(name = "taskName") val taskName: String,

    @Json(name = "startDate") val startDate: String,

    @Json(name = "endDate") val endDate: String?,

    @Json(name = "lastModified") val lastModified: String? = null
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * A Parcel stores no field names, only a sequence of values, so swapping two writeString calls
     * here without the matching swap in createFromParcel would silently exchange those values.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(orgId)
        dest.writeString(orgCode)
        dest.writeString(orgName)
        dest.writeInt(taskId)
        dest.writeString(taskName)
        dest.writeString(startDate)
        dest.writeString(endDate)
        dest.writeString(lastModified)
    }

    /**
     * Because writeToParcel only writes non-null values for the seven required strings, their !!
     * reads hold for any parcel produced by writeToParcel.
     */
    class Creator : Parcelable.Creator<EmployeeTask> {
        override fun createFromParcel(parcel: Parcel): EmployeeTask =
            EmployeeTask(
                id = parcel.readString()!!,
                orgId = parcel.readString()!!,
                orgCode = parcel.readString()!!,
                orgName = parcel.readString()!!,
                taskId = parcel.readInt(),
                taskName = parcel.readString()!!,
                startDate = parcel.readString()!!,
                endDate = parcel.readString(),
                lastModified = parcel.readString()
            )

        override fun newArray(size: Int): Array<EmployeeTask?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeTask> = Creator()
    }
}
