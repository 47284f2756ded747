/*
 * Bundles a product's details, price, optional on-hand units and location into one object that can
 * be passed through an Android Parcel. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order: details, price, a presence flag followed by the units when present,
 * then location.
 */
package com.soldavex.myproducts.models

import android.os.Parcel
import android.os.Parcelable

import com.soldavex.core.sharedmodels.products.ApiHubProduct
import com.soldavex.core.sharedmodels.products.PriceLocation

data class MyProductsMergedData(
    val productDetails: ApiHubProduct,
    val productPrice: PriceLocation,
    val unitsAvailable: UnitsOnHand.StoreOnHand?,
    val productLocation: ProductLocationItem,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MyProductsMergedData> =
            object : Parcelable.Creator<MyProductsMergedData> {
                override fun createFromParcel(parcel: Parcel): MyProductsMergedData {
                    return MyProductsMergedData(
                        parcel.readParcelable<ApiHubProduct>(MyProductsMergedData::class.java.classLoader)!!,
                        parcel.readParcelable<PriceLocation>(MyProductsMergedData::class.java.classLoader)!!,
                        parcel.readInt().let {
                            if (it == 0) {
                                null
                            } else {
                                UnitsOnHand.StoreOnHand.CREATOR.createFromParcel(parcel)
                            }
                        },
                        ProductLocationItem.CREATOR.createFromParcel(parcel),
                    )
                }

                override fun newArray(size: Int): Array<MyProductsMergedData?> {
                    return arrayOfNulls(size)
                }
            }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeParcelable(productDetails, flags)
        dest.writeParcelable(productPrice, flags)
        // Writes 1 and then the units' own fields, or only 0 when there are no units, so the
        // reader knows whether to expect unit data.
        unitsAvailable?.let { on ->
            dest.writeInt(1)
            on.writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        // Location is written last and without a flag, matching its position in createFromParcel.
        productLocation.writeToParcel(dest, flags)
    }
}
