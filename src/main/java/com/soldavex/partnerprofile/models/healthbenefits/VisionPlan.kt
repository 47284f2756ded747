/*
 * Makes VisionPlan parcelable by hand: writeToParcel writes the three strings in field order, and
 * CREATOR rebuilds the plan by reading them back in that same order.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent vision plan data
 *
 * @property type Type/title of vision plan
 * @property coverageDetailsUrl Link to the plans coverage details
 * @property eyeDoctorUrl Link to find an eye doctor
 */
data class VisionPlan(
    val type: String,
    val coverageDetailsUrl: String,
    val eyeDoctorUrl: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<VisionPlan> {
        /**
         * The reads must follow the order of writeToParcel exactly; the !! holds because every
         * field is a non-null String.
         */
        override fun createFromParcel(parcel: Parcel): VisionPlan = VisionPlan(
            type = parcel.readString()!!,
            coverageDetailsUrl = parcel.readString()!!,
            eyeDoctorUrl = parcel.readString()!!
        )

        override fun newArray(size: Int): Array<VisionPlan?> = arrayOfNulls(size)
    }

    /**
     * No file descriptors are carried, so the mask is 0.
     */
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(coverageDetailsUrl)
        dest.writeString(eyeDoctorUrl)
    }
}
