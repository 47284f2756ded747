/*
 * Holds a request status id and text read from the JSON keys requestStatusId and requestStatus,
 * and can be passed between Android components as a Parcelable.
 */
package com.soldavex.myschedule2.preferences.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GigResponse(
    @Json(name="requestStatusId")
    val eid: Int,
    @Json(name="requestStatus")
    val startDate: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GigResponse> {
        /**
         * Reads in the order writeToParcel writes, int then string; the !! throws if the string
         * slot held null.
         */
        override fun createFromParcel(parcel: Parcel): GigResponse {
            return GigResponse(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GigResponse?> {
            return arrayOfNulls(size)
        }
    }
    /**
     * Returns 0 since no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(eid)
        parcel.writeString(startDate)
    }
}
