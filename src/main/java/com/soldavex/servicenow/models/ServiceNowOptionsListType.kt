/*
 * Two option-list kinds that can be passed through a Parcel by writing each constant's name and
 * rebuilding it with valueOf.
 */
package com.soldavex.servicenow.models

import android.os.Parcel
import android.os.Parcelable

enum class ServiceNowOptionsListType : Parcelable {
    LOCATION,
    QUICK_DESCRIPTION;

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<ServiceNowOptionsListType> {
        override fun createFromParcel(parcel: Parcel): ServiceNowOptionsListType {
            // Throws if the string is null or names no constant.
            return valueOf(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ServiceNowOptionsListType?> {
            return arrayOfNulls(size)
        }
    }
}
