package com.soldavex.core.features.mistsdk

import com.squareup.moshi.JsonClass

/** A site (store) of the Mist indoor-location organisation; [name] is the store's town name. */
@JsonClass(generateAdapter = true)
data class MistSite(
    val id: String,
    val name: String,
    val address: String,
    val latLng: MistLatLng,
    val countryCode: String,
    val timezone: String,
    val siteGroupIds: List<String>,
    val orgId: String,
    val createdTime: Long,
    val modifiedTime: Long,
    val tzOffset: Int,
    val rfTemplateId: String?,
    val networkTemplateId: String?,
    val apTemplateId: String?,
    val secPolicyId: String?,
    val alarmTemplateId: String?,
    val gatewayTemplateId: String?,
    val siteTemplateId: String?
)

/** A site's position, as Mist's "latlng" object. */
@JsonClass(generateAdapter = true)
data class MistLatLng(val lat: Double, val lng: Double)
