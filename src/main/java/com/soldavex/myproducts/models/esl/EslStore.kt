/*
 * Holds one store parsed from JSON: a required integer location number and a description that may
 * be null.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EslStore(
    @param:Json(name = "locationNumber")
    val locationNumber: Int,

    @param:Json(name = "locationDescription")
    val locationDescription: String?
)
