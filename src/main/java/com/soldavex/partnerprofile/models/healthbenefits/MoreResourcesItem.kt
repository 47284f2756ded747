/*
 * Holds a resource's title, description and link, and lets Android pass it between components by
 * writing the three strings to a Parcel and reading them back in the same order.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

data class MoreResourcesItem(
    val title: String,
    val description: String,
    val link: String
) : Parcelable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<MoreResourcesItem> = object : Parcelable.Creator<MoreResourcesItem> {
            // Reads must follow writeToParcel's order of title, description, link; a null string
            // in the parcel fails at !! with a NullPointerException.
            override fun createFromParcel(parcel: Parcel): MoreResourcesItem = MoreResourcesItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int): Array<MoreResourcesItem?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(link)
    }
}
