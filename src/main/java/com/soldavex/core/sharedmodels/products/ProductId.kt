/*
 * Holds one optional product id, read from the Prod_ID__c JSON key.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductId(
    @Json(name = "Prod_ID__c") val productId: String?
)
