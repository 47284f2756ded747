/*
 * Holds an activity's name, id and quantity, all kept as strings and read from JSON keys of the
 * same names.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class ActivitySetting(

    @Json(name = "name")
    val name: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "quantity")
    val quantity: String

    ) {
    companion object {

    }
}
