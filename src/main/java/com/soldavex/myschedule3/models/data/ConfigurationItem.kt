/*
 * Holds one configuration entry with four required fields, which can be converted to and from
 * JSON.
 */
package com.soldavex.myschedule3.models.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable

/**
 * Moshi looks up ConfigurationItemJsonAdapter for this class.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class ConfigurationItem(
    @Json(name = "id") val id: Int,
    @Json(name = "code") val code: String,
    @Json(name = "description") val description: String,
    @Json(name = "configType") val configType: String,
)
