/*
 * Beacon record mapped to and from JSON by Gson, so the SerializedName keys set the wire names.
 */
package com.dranotia.android.domain.model

import com.google.gson.annotations.SerializedName

/**
 * Only id is required; the optional fields default to null, and rssis starts as an empty list
 * rather than null.
 */
internal data class GenericBeacon(
    @SerializedName("id")
    var id: String,
    @SerializedName("namespace")
    var namespace: String? = null,
    @SerializedName("instance")
    var instance: String? = null,
    @SerializedName("UUID")
    var uuid: String? = null,
    @SerializedName("Major")
    var major: String? = null,
    @SerializedName("Minor")
    var minor: String? = null,
    @SerializedName("RSSIs")
    var rssis: ArrayList<Int> = ArrayList()
)
