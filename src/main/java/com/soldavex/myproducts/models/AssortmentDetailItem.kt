/*
 * Holds one product's assortment record at one location, as parsed from JSON by Moshi. Timestamps
 * stay as raw strings and are not parsed here.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter requires inAssortment, locationNumber, onOverride and productId, because
 * these have no defaults, so JSON missing any of them fails to parse; every other field falls back
 * to null when absent.
 */
@JsonClass(generateAdapter = true)
data class AssortmentDetailItem(
    @Json(name = "inAssortment")
    val inAssortment: Boolean,
    @Json(name = "locationNumber")
    val locationNumber: Int,
    @Json(name = "onOverride")
    val onOverride: String,
    @Json(name = "productId")
    val productId: Int,
    @Json(name = "hasPsa")
    val hasPsa: Boolean? = null,
    @Json(name = "inAssortmentTime")
    val inAssortmentTime: String? = null,
    @Json(name = "inInventoryAwareAssortment")
    val inInventoryAwareAssortment: Boolean? = null,
    @Json(name = "lastPsaDeleted")
    val lastPsaDeleted: String? = null,
    @Json(name = "lastScanned")
    val lastScanned: String? = null,
    @Json(name = "lastUpdate")
    val lastUpdate: String? = null,
    @Json(name = "locationDescription")
    val locationDescription: String? = null,
    @Json(name = "outAssortmentTime")
    val outAssortmentTime: String? = null,
    @Json(name = "productDescription")
    val productDescription: String? = null
)
