package com.soldavex.partnerprofile.models.healthbenefits

import android.os.Parcel
import android.os.Parcelable

/**
 * Represent dental plan data
 *
 * @property type Type/title of dental plan
 * @property coverageDetailsUrl Link to the plans coverage details
 * @property dentistUrl Link to find a dentist
 *
 **/
data class DentalPlan(
	val type: String,
	val coverageDetailsUrl: String,
	val dentistUrl: String
) : Parcelable {

	/**
	 * 0 means no file descriptors are carried.
	 */
	override fun describeContents(): Int {
		return 0
	}

	/**
	 * Field order here must match the read order in createFromParcel.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(type)
		parcel.writeString(coverageDetailsUrl)
		parcel.writeString(dentistUrl)
	}

	companion object CREATOR : Parcelable.Creator<DentalPlan> {
		/**
		 * Reads in the write order. The !! throws if a string was written as null, which the
		 * non-null fields should prevent.
		 */
		override fun createFromParcel(parcel: Parcel): DentalPlan {
			return DentalPlan(
				parcel.readString()!!,
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<DentalPlan?> {
			return arrayOfNulls(size)
		}
	}
}
