/*
 * Holds a virtual beacon record read from JSON with Gson, where each field is bound to the
 * snake_case key in its annotation. Every field is nullable and starts as null, so a key missing
 * from the payload leaves its field null. No field is checked or converted on read, and no method
 * besides toString reads them.
 */
package com.dranotia.android.domain.model.websocket

import com.google.gson.annotations.SerializedName

class VirtualBeacon {
    @SerializedName("major")
    var major: Int? = null

    @SerializedName("name")
    var name: String? = null

    @SerializedName("power")
    var power: Int? = null

    @SerializedName("url")
    var url: String? = null

    @SerializedName("power_mode")
    var powerMode: String? = null

    @SerializedName("x_m")
    var xM: Double? = null

    @SerializedName("y_m")
    var yM: Double? = null

    @SerializedName("y")
    var y: Double? = null

    @SerializedName("x")
    var x: Double? = null

    @SerializedName("message")
    var message: String? = null

    @SerializedName("minor")
    var minor: Int? = null

    @SerializedName("uuid")
    var uuid: String? = null

    @SerializedName("id")
    var id: String? = null

    @SerializedName("site_id")
    var siteId: String? = null

    @SerializedName("org_id")
    var orgId: String? = null

    @SerializedName("created_time")
    var createdTime: Long? = null

    @SerializedName("modified_time")
    var modifiedTime: Long? = null

    @SerializedName("map_id")
    var mapId: String? = null

    @SerializedName("tag_id")
    var tagId: String? = null

    /**
     * Writes out every field by name, including nulls, which makes logged payloads easy to
     * compare.
     */
    override fun toString(): String {
        return "VirtualBeacon(major=$major, name=$name, power=$power, url=$url, powerMode=$powerMode, xM=$xM, yM=$yM, y=$y, x=$x, message=$message, minor=$minor, uuid=$uuid, id=$id, siteId=$siteId, orgId=$orgId, createdTime=$createdTime, modifiedTime=$modifiedTime, mapId=$mapId, tagId=$tagId)"
    }
}
