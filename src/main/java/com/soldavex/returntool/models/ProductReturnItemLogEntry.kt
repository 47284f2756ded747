package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Product Return Item join table, links returns to products.
 */
@JsonClass(generateAdapter = true)
data class ProductReturnItemLogEntry(

    @Json(name = "Name")
    val eventName: String = "",

    @Json(name = "Parent_Trip__c")
    val parentName: String = "",

    @Json(name = "Type__c")
    val productEventType: ProductEventType?,

    @Json(name = "PR_Event_Timestamp__c")
    val eventTime: String = "",

    @Json(name = "Product_ID__c")
    val productId: String = "",

    val quantity: Int

)
