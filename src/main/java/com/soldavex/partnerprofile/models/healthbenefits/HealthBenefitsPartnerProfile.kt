package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Holds the necessary (if any) Health & Benefits partner profile values
 */
@JsonClass(generateAdapter = true)
data class HealthBenefitsPartnerProfile(
    @Json(name = "Is_Hourly__c") val isHourly: Boolean
)
