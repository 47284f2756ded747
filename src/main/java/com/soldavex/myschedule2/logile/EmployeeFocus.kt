package com.soldavex.myschedule2.logile

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A focus can be a facility or a department assignment a user has.
 *
 * @property id the id of the focus record
 * @property orgId the organization id of the org part of the focus
 * @property focusOrg the organization description of the focus
 * @property roleId the role id of the focus
 * @property focusRole the role description of the role id above
 * @property homeFocus true if this is a home focus for the employee, false if this is a satellite assignment
 * to this focus.
 * @property effectiveStartDate the date this focus became effective
 * @property effectiveEndDate the date this focus is no longer effective. This can be null.
 * @property lastModified the date and time stamp this focus was last modified
 * @property loginFocus true if this is the focus to log in on every day, false otherwise
 */
@JsonClass(generateAdapter = true)
data class EmployeeFocus(@Json(name = "id") val id: Int,
                         @Json(name = "orgId") val orgId: Int,
                         @Json(name = "focusOrg") val focusOrg: String,
                         @Json(name = "roleId") val roleId: Int,
                         @Json(name = "focusRole") val focusRole: String,
                         @Json(name = "homeFocus") val homeFocus: Boolean,
                         @Json(name = "effectiveStartDate") val effectiveStartDate: String,
                         @Json(name = "effectiveEndDate") val effectiveEndDate: String?,
                         @Json(name = "lastModified") val lastModified: String? = null,
                         @Json(name = "loginFocus") val loginFocus: Boolean)
    : Parcelable {

    /**
     * No file descriptors are written, so no special contents flags apply.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in Creator.createFromParcel exactly, because
     * Parcel fields carry no names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(orgId)
        dest.writeString(focusOrg)
        dest.writeInt(roleId)
        dest.writeString(focusRole)
        // Booleans are stored as 1 or 0; the reader treats any non-zero value as true.
        dest.writeInt(if(homeFocus) 1 else 0)
        dest.writeString(effectiveStartDate)
        // effectiveEndDate and lastModified may be null, and writeString keeps that null for the
        // reader.
        dest.writeString(effectiveEndDate)
        dest.writeString(lastModified)
        dest.writeInt(if(loginFocus) 1 else 0)
    }

    class Creator : Parcelable.Creator<EmployeeFocus> {
        override fun createFromParcel(parcel: Parcel): EmployeeFocus {
            // The !! reads assume focusOrg, focusRole and effectiveStartDate were written
            // non-null, as their non-null types require.
            return EmployeeFocus(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readString(),
                parcel.readString(),
                parcel.readInt() != 0
            )
        }

        /**
         * Returns an array of empty slots for the Parcelable framework to fill.
         */
        override fun newArray(size: Int): Array<EmployeeFocus?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for it when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<EmployeeFocus> = Creator()
    }
}
