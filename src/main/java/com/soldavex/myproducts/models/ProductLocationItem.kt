/*
 * Holds a location's PSAItem list and optional sub-department name, decoded from JSON by Moshi and
 * passed between Android components as a Parcelable. Parceling writes the list size, then each
 * item, then the name, and createFromParcel reads them back in that same order.
 */
package com.soldavex.myproducts.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductLocationItem(
    @Json(name = "psas")
    val psas: List<PSAItem>,
    @Json(name = "subDepartmentName")
    val subDepartmentName: String? = null
) : Parcelable {
    val totalCapacity: Int
        get() = psas.sumBy {
            // An item whose capacity total is null adds 0 to the sum.
            it.capacity.total?.toInt() ?: 0
        }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // The count written first tells createFromParcel how many PSAItem records to read before
        // the name.
        writeInt(psas.size)
        psas.forEach { psa ->
            psa.writeToParcel(dest, flags)
        }
        writeString(subDepartmentName)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ProductLocationItem> = object : Parcelable.Creator<ProductLocationItem> {
            override fun createFromParcel(parcel: Parcel) = ProductLocationItem(
                List(parcel.readInt()) {
                    PSAItem.CREATOR.createFromParcel(parcel)
                },
                parcel.readString()
            )

            override fun newArray(size: Int): Array<ProductLocationItem?> =
                arrayOfNulls(size)
        }
    }
}
