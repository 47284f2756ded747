package com.soldavex.keycontacts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The two Boolean flags are required and never default to false; the three strings are optional
 * and may be null.
 */
@JsonClass(generateAdapter = true)
data class KeyContactLocationInformation(
    @Json(name = "Active__c")
    val active: Boolean,
    @Json(name = "Customer_Friendly_Name__c")
    val customerFriendlyName: String?,
    @Json(name = "Is_Store_Closed__c")
    val isStoreClosed: Boolean,
    @Json(name = "Location_Type_Code__c")
    val locationType: String?,
    @Json(name = "Phone_Number__c")
    val phoneNumber: String?
)
