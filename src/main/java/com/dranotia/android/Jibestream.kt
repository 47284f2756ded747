/*
 * Holds map-integration settings that Gson fills from snake_case JSON keys; venueId, mapId and
 * mmpp default to numeric strings, while the credential and endpoint fields default to null.
 */
package com.dranotia.android

import com.google.gson.annotations.SerializedName

class Jibestream(

    @SerializedName("venue_id")
    var venueId: String = "0",

    @SerializedName("map_id")
    var mapId: String = "0",

    @SerializedName("ppm")
    var ppm: String? = null,

    @SerializedName("client_id")
    var clientId: String? = null,

    @SerializedName("client_secret")
    var clientSecret: String? = null,

    @SerializedName("customer_id")
    var customerId: String? = null,

    @SerializedName("endpoint_url")
    var endpointUrl: String? = null,

    @SerializedName("mmpp")
    var mmpp: String = "0.0"

) {
    private var id : Int = 0

    fun getId(): Int {
        // Parses mapId on every call; the default "0" gives 0, and a non-numeric mapId makes toInt
        // throw NumberFormatException.
        return mapId.toInt()
    }

    fun setId(id: Int) {
        this.id = id
    }

}
