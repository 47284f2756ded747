/*
 * Holds product details read from JSON. All seven fields are required non-null strings, and the
 * JSON key names differ from the property names.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Prod_ID__c and Product_ID__c are separate keys, mapped to productId and productObjectId, and
 * Large_Image__c fills imageUrl.
 */
@JsonClass(generateAdapter = true)
data class Product(
        @Json(name = "Prod_ID__c")
        val productId: String,
        @Json(name = "Product_ID__c")
        val productObjectId: String,
        @Json(name = "Scan_Code__c")
        val scanCode: String,
        @Json(name = "Name")
        val name: String,
        @Json(name = "Large_Image__c")
        val imageUrl: String,
        @Json(name = "Scan_Code_Type__c")
        val scanCodeType: String,
        @Json(name = "Sub_Department_Name__c")
        val subDepartmentName: String
)
