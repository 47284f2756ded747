/*
 * Holds a product's in-store placement as optional strings (free-text description, aisle, area,
 * section, shelf, side) plus a required ProductCapacity. It is read from JSON through a
 * Moshi-generated adapter and passed between Android components as a Parcelable. writeToParcel and
 * the private Parcel constructor must keep the same field order, and the nested capacity is
 * written and read last through its own methods.
 */
package com.soldavex.myproducts.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PSAItem(
        @Json(name = "locationDescription") val locationDescription: String? = null,
        @Json(name = "aisle") val aisle: String?,
        @Json(name = "area") val area: String?,
        @Json(name = "section") val section: String?,
        @Json(name = "shelf") val shelf: String?,
        @Json(name = "side") val side: String?,
        @Json(name = "productCapacity") val capacity: ProductCapacity
) : Parcelable {
    /**
     * Reads the six strings in the order writeToParcel writes them, then hands the rest of the
     * parcel to ProductCapacity's creator; reordering either side shifts every value.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            ProductCapacity.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(locationDescription)
        parcel.writeString(aisle)
        parcel.writeString(area)
        parcel.writeString(section)
        parcel.writeString(shelf)
        parcel.writeString(side)
        // Capacity writes its fields inline rather than through writeParcelable, so no class name
        // is stored and the constructor reads it back through ProductCapacity.CREATOR directly.
        capacity.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PSAItem> {
        override fun createFromParcel(parcel: Parcel): PSAItem {
            return PSAItem(parcel)
        }

        override fun newArray(size: Int): Array<PSAItem?> {
            return arrayOfNulls(size)
        }
    }
}
