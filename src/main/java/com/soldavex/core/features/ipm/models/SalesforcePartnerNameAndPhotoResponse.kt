/*
 * Carries a partner's employee ID, first and last name and photo URL, each bound by Moshi to its
 * JSON key.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesforcePartnerNameAndPhotoResponse(
    @Json(name = "Employee_ID__c") val peoplesoftId: String,
    @Json(name = "FirstName") val firstName: String,
    @Json(name = "LastName") val lastName: String,
    @Json(name = "FullPhotoUrl") val fullPhotoUrl: String
)
