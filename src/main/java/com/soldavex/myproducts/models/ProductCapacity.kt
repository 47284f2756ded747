/*
 * Holds four optional capacity measures as strings, each defaulting to null, and supports both
 * Moshi JSON parsing and Android parcelling.
 */
package com.soldavex.myproducts.models

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductCapacity(
        @Json(name = "depth") val depth: String? = null,
        @Json(name = "facings") val facings: String? = null,
        @Json(name = "height") val height: String? = null,
        @Json(name = "total") val total: String? = null
) : Parcelable {
    /**
     * Reads depth, facings, height and total in the order writeToParcel writes them; PSAItem calls
     * this right after its own six strings, so exactly four strings must be consumed here.
     */
    private constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(depth)
        parcel.writeString(facings)
        parcel.writeString(height)
        parcel.writeString(total)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductCapacity> {
        override fun createFromParcel(parcel: Parcel): ProductCapacity {
            return ProductCapacity(parcel)
        }

        override fun newArray(size: Int): Array<ProductCapacity?> {
            return arrayOfNulls(size)
        }
    }
}
