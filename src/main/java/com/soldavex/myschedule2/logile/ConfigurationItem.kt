/*
 * Holds one configuration entry, whose id, code, description and configType are all required and
 * non-null; it can be parcelled on Android and is mapped to JSON by Moshi.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class ConfigurationItem(
    @param:Json(name = "id") val id: Int,
    @param:Json(name = "code") val code: String,
    @param:Json(name = "description") val description: String,
    @param:Json(name = "configType") val configType: String)
    : Parcelable
