/*
 * Formats a unit price as US-dollar text: a per-item price reads as each or as a multi-buy, a
 * per-pound price as per pound, and a missing price as an empty string.
 */
package com.soldavex.myproducts.models.myproductsitemdetails

import com.soldavex.core.sharedmodels.products.PriceLocation
import java.text.NumberFormat
import java.util.Locale

object UseCaseGetItemData {
    fun getPrice(pricingInfo: PriceLocation.PricePerUnit?): String {
        val format = NumberFormat.getCurrencyInstance(Locale.US)
        when (pricingInfo) {
            is PriceLocation.PricePerUnit.PricePerItem -> {
                val price = format.format(pricingInfo.price)
                // For example, a price of 5 with priceforXAmount 2 gives "2 for $5.00", and an
                // amount of 0 or 1 gives "$5.00/each".
                return if (pricingInfo.priceforXAmount <= 1) {
                    "$price/each"
                } else {
                    "${pricingInfo.priceforXAmount} for $price"
                }
            }
            is PriceLocation.PricePerUnit.PricePerPound -> {

                val price = format.format(pricingInfo.price)
                return "$price/lb"
            }
            null -> return ""
        }
    }
}
