package com.soldavex.core.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A product found by one of its scan codes, with its department. Only the image may be absent.
 */
@JsonClass(generateAdapter = true)
data class ProductScanCode(
    @Json(name = "Id") val id: String,
    @Json(name = "Name") val name: String,
    @Json(name = "Scan_Code__c") val scanCode: String,
    @Json(name = "Scan_Code_Type__c") val scanCodeType: String,
    @Json(name = "Large_Image__c") val image: String? = null,
    @Json(name = "Department_Name__c") val departmentName: String,
    @Json(name = "Department_Number__c") val departmentNumber: String,
    @Json(name = "Sub_Department_Name__c") val subDepartmentName: String,
    @Json(name = "Sub_Department_ID__c") val subDepartmentNumber: String
)
