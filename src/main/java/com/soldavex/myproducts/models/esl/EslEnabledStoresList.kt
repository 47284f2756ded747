/*
 * Wraps the required "results" array of EslStore entries from a JSON response.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EslEnabledStoresList(
        @Json(name = "results") val results: List<EslStore>
)
