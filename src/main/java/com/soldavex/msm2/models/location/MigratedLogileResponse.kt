/*
 * Holds the single required Migrated_Logile__c flag of a JSON response.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MigratedLogileResponse(
        @Json(name = "Migrated_Logile__c") val migrated: Boolean
)
