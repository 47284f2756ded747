package com.soldavex.core.sharedmodels.picklist

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Picklist data for common selectable values
 * such as a dropdown or radio items
 */
@JsonClass(generateAdapter = true)
data class Picklist(
    @param:Json(name = "name") val name: String,
    @param:Json(name = "picklistValues") val entries: List<PicklistEntry>,
)
