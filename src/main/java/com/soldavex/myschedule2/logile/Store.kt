/*
 * Holds a store's id, name and parent organization name, read from JSON by Moshi and sent between
 * Android components as a Parcelable. Unlike ScheduleStatusResponse, every field is non-null.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Store(
    @Json(name = "id") val id: Int,
    @Json(name = "name") val name: String,
    @Json(name = "parentOrgName") val parentOrgName: String
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.let { parcel ->
        parcel.writeInt(id)
        parcel.writeString(name)
        parcel.writeString(parentOrgName)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Store> {
            // Reads in the same order writeToParcel wrote, and a null string in the parcel fails
            // the !! with a NullPointerException.
            override fun createFromParcel(parcel: Parcel) = Store(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!
            )

            override fun newArray(size: Int): Array<Store?> {
                return arrayOfNulls<Store>(size)
            }
        }
    }
}
