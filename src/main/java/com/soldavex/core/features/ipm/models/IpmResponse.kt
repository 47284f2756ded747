/*
 * Response wrapper whose one required field, itemsPerMinuteByStore, holds an ItemPerMinuteByStore.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IpmResponse(
    @Json(name = "itemsPerMinuteByStore")
    val itemsPerMinuteByStore: ItemPerMinuteByStore
)
