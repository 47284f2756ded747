package com.soldavex.partnerprofile.models.healthbenefits

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents the raw health benefits response
 */
@JsonClass(generateAdapter = true)
data class HealthBenefitsResponse(
    @Json(name = "Alight_Benefits") val alightBenefits: AlightBenefits?,
    @Json(name = "Partner_Profile") val healthBenefitsPartnerProfile: HealthBenefitsPartnerProfile?,
    @Json(name = "PNet_Content") val pnetContent: List<PnetContent>?,
    @Json(name = "Benefits_Content") val benefitsContent: BenefitsContent?,
)
