/*
 * Holds an error code and message read from the JSON keys code and message, and can be sent
 * through a Parcel.
 */
package com.soldavex.myschedule2.preferences.repository

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GigResponseFailure(
    @Json(name="code")
    val eid: Int,
    @Json(name="message")
    val message: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<GigResponseFailure> {
        /**
         * Must read in writeToParcel's order, int then string; changing only one side would shift
         * every field.
         */
        override fun createFromParcel(parcel: Parcel): GigResponseFailure {
            return GigResponseFailure(
                parcel.readInt(),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<GigResponseFailure?> {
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
        parcel.writeString(message)
    }
}
