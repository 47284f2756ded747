/*
 * Maps one JSON object to a Kotlin value, with @Json giving each property's key; isActive and
 * title are required, the others may be null.
 */
package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PnetContent(
    @Json(name = "Is_Active__c")
    val isActive: Boolean,
    @Json(name = "Name")
    val title: String,
    @Json(name = "Body__c")
    val body: String?,
    @Json(name = "Order__c")
    val order: Int?,
    @Json(name = "Link__c")
    val link: String?
)
