package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent enrollment banner data
 *
 * @property title Title of banner
 * @property body Body details of banner
 * @property link Link for the banner
 *
 **/
data class EnrollmentBanner(
	val title: String,
	val body: String,
	val link: String
) : Parcelable {

	/**
	 * Field order must match createFromParcel, which reads title, body, link.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(title)
		parcel.writeString(body)
		parcel.writeString(link)
	}

	/**
	 * 0 means no file descriptors are carried.
	 */
	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<EnrollmentBanner> {
		/**
		 * Reads strings back in the write order. A null read throws through !!.
		 */
		override fun createFromParcel(parcel: Parcel): EnrollmentBanner {
			return EnrollmentBanner(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<EnrollmentBanner?> {
			return arrayOfNulls(size)
		}
	}
}
