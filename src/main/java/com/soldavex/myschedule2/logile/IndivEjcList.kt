/*
 * Holds one schedule entry that a Moshi-generated adapter parses from JSON, and lets Android pass
 * it between components as a Parcelable. writeToParcel writes every field in declaration order,
 * and createFromParcel reads them back in exactly that order, so the two must always change
 * together. Each nullable Int travels as a presence flag followed by its value.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter maps each property by its Json name; a property with a default may be
 * missing from the JSON, while a missing non-null property with no default makes parsing fail.
 */
@JsonClass(generateAdapter = true)
data class IndivEjcList(
    @Json(name = "indivScheduleId")
    val indivScheduleId: Int,
    @Json(name = "indivEjcId")
    val indivEjcId: Int,
    @Json(name = "scheduleDayCalId")
    val scheduleDayCalId: Int,
    @Json(name = "startTime")
    val startTime: String? = null,
    @Json(name = "endTime")
    val endTime: String? = null,
    @Json(name = "startOffset")
    val startOffset: Int,
    @Json(name = "endOffset")
    val endOffset: Int,
    @Json(name = "subDeptId")
    val subDeptId: Int,
    @Json(name = "subDeptName")
    val subDeptName: String?,
    @Json(name = "chargeStoreNumber")
    val chargeStoreNumber: String?,
    @Json(name = "chargeDeptNumber")
    val chargeDeptNumber: String?,
    @Json(name = "chargeDeptName")
    val chargeDeptName: String?,
    @Json(name = "isEmptyShift")
    val isEmptyShift: Boolean,
    @Json(name = "taskId")
    val taskId: Int? = null,
    @Json(name = "taskName")
    val taskName: String?,
    @Json(name = "jobCodeId")
    val jobCodeId: Int? = null,
    @Json(name = "jobCodeName")
    val jobCodeName: String,
    @Json(name = "payTypeId")
    val payTypeId: Int,
    @Json(name = "payTypeName")
    val payTypeName: String
): Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(indivScheduleId)
        dest.writeInt(indivEjcId)
        dest.writeInt(scheduleDayCalId)
        dest.writeString(startTime)
        dest.writeString(endTime)
        dest.writeInt(startOffset)
        dest.writeInt(endOffset)
        dest.writeInt(subDeptId)
        dest.writeString(subDeptName)
        dest.writeString(chargeStoreNumber)
        dest.writeString(chargeDeptNumber)
        dest.writeString(chargeDeptName)
        // Parcel has no boolean slot here, so the flag goes out as 1 or 0, and any nonzero value
        // reads back as true.
        dest.writeInt(if (isEmptyShift) 1 else 0)
        // The flag 0 alone means null; otherwise 1 comes first, then the value. For example,
        // taskId 7 writes 1 then 7, so the reader must check the flag before reading a value.
        if (null == taskId) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(taskId)
        }

        dest.writeString(taskName)

        if (null == jobCodeId) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jobCodeId)
        }

        // jobCodeName and payTypeName are non-null, and the reader asserts this with !!, so a
        // parcel with a null in either slot throws when it is rebuilt.
        dest.writeString(jobCodeName)
        dest.writeInt(payTypeId)
        dest.writeString(payTypeName)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Android looks up this CREATOR to rebuild instances; the constructor arguments are
     * positional, so their order must match writeToParcel.
     */
    companion object CREATOR : Parcelable.Creator<IndivEjcList> {
        override fun createFromParcel(parcel: Parcel): IndivEjcList {
            return IndivEjcList(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        /**
         * Parcel uses this when reading arrays; it returns an array of the given size with every
         * slot null.
         */
        override fun newArray(size: Int): Array<IndivEjcList?> {
            return arrayOfNulls(size)
        }
    }
}
