package com.soldavex.core.sharedmodels.products

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Class used to represent version of a product at a specific store that contains store specific pricing information.
 * This class contains both the list price and sale price.
 * @param listPrice the current non sale cost of the product
 * @param listPriceXFor the number of upc's the listPrice is for (ex. 2/$5.00 list price xfor would be 2)
 * @param listWeightSwitch flag on weather or not the product is sold by weight when it doesn't have a sale price(true if by weight) returns price per pound.
 * @param salePrice the current cost of the product with any current sales applied if it's on sale.
 * @param salePriceXFor the number of upc's the salePrice is for (ex. 2/$5.00 sale price xfor would be 2)
 * @param saleWeightSwitch flag on weather or not the product is sold by weight when it does have a sale price(true if by weight) returns price per pound.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class PriceLocation(@Json(name = "listPrice") val listPrice: Double,
                         @Json(name = "listPriceXfor") val listPriceXFor: Int,
                         @Json(name = "listWeightSw") val listWeightSwitch: Boolean,
                         @Json(name = "salePrice") val salePrice: Double,
                         @Json(name = "salePriceXfor") val salePriceXFor: Int,
                         @Json(name = "saleWeightSw") val saleWeightSwitch: Boolean) : Parcelable {

    /**
     * Pound pricing carries no xfor count, since a per-weight price is not split across items.
     */
    sealed class PricePerUnit {
        data class PricePerPound(val price: Double) : PricePerUnit()
        data class PricePerItem(val price: Double, val priceforXAmount: Int) : PricePerUnit()
    }

    /**
     * The price per unit, using the sale values when the sale price is lower than the list price.
     */
    val pricingInformation: PricePerUnit
        get() =
            if (salePrice < listPrice)
                /**
                 * The comparison is strict: an equal sale and list price falls through to the list
                 * values, so the list xfor and weight flag win on ties.
                 */
                getPricePerUnit(salePrice, salePriceXFor, saleWeightSwitch)
            else
                getPricePerUnit(listPrice, listPriceXFor, listWeightSwitch)

    /**
     * The weight flag overrides priceForX, which is dropped for per-pound prices; for 2/$5.00 by
     * item this gives PricePerItem(5.0, 2), not a unit price of 2.50.
     */
    private fun getPricePerUnit(price: Double, priceForX: Int, weightSwitch: Boolean) : PricePerUnit{
        return if (weightSwitch)
            PricePerUnit.PricePerPound(price)
        else
            PricePerUnit.PricePerItem(price, priceForX)
    }

}
