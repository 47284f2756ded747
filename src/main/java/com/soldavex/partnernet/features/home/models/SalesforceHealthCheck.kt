/*
 * Holds a health flag and optional message parsed from JSON.
 */
package com.soldavex.partnernet.features.home.models

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SalesforceHealthCheck (
    val healthy: Boolean,
    val message: String?
)
