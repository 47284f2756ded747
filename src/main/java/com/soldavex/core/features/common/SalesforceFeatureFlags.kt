package com.soldavex.core.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Salesforce Mobile Flags root JSON object
 */
@JsonClass(generateAdapter = true)
data class SalesforceFeatureFlags(
    @Json(name = "Partnernet Mobile App") val mobileFlags: MobileFlags
)
