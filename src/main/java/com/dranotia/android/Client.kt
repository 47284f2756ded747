/*
 * Holds client fields that Gson maps from snake_case JSON keys through @SerializedName; every
 * field is nullable and defaults to null, so a missing key leaves its field null.
 */
package com.dranotia.android

import com.google.gson.annotations.SerializedName

class Client(

    @SerializedName("name")
    var name: String? = null,

    @SerializedName("device_id")
    var deviceId: String? = null,

    @SerializedName("org_id")
    var orgId : String? = null,

    @SerializedName("org_name")
    var orgName : String? = null,

    @SerializedName("id")
    internal var id: String? = null,

    @SerializedName("secret")
    var secret: String? = null,

    @SerializedName("sdkinvite_id")
    internal var sdkinviteId: String? = null
) {
    /**
     * Prints only the name, device and org fields, so id, secret and sdkinviteId stay out of any
     * logged text.
     */
    override fun toString(): String {
        return "Client(name=$name, deviceId=$deviceId, orgId=$orgId, orgName=$orgName)"
    }
}
