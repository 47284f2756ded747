package com.soldavex.core.features.common

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/** SalesforceAppSettings
 *
 * Salesforce Mobile App Settings JSON object.
 * */
@JsonClass(generateAdapter = true)
data class SalesforceAppSettings(
    @Json(name = "Partnernet Mobile App") val mobileAppSettings: MobileAppSettings
)
