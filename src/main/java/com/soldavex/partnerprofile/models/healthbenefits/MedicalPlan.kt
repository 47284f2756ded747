/*
 * Lets a MedicalPlan travel in a Parcel by writing its three strings in declaration order and
 * reading them back in that same order.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

data class MedicalPlan(
    val type: String,
    val coverageDetailsUrl: String,
    val doctorUrl: String
) : Parcelable {
    companion object CREATOR: Parcelable.Creator<MedicalPlan> {
        /**
         * Reads must follow writeToParcel's order; a null string read back fails the !! check with
         * an exception.
         */
        override fun createFromParcel(parcel: Parcel): MedicalPlan = MedicalPlan(
            type = parcel.readString()!!,
            coverageDetailsUrl = parcel.readString()!!,
            doctorUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<MedicalPlan?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(coverageDetailsUrl)
        dest.writeString(doctorUrl)
    }
}
