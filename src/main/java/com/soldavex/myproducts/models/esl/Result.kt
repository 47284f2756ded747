/*
 * Models one result entry whose four properties are all nullable, so any of them may be missing or
 * null in the JSON.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result(
    @Json(name = "locationNumber")
    val locationNumber: String?,
    @Json(name = "productId")
    val productId: Int?,
    @Json(name = "shelfLocation")
    val shelfLocation: ShelfLocation?,
    @Json(name = "tagId")
    val tagId: String?
)
