/*
 * Holds a highlight's name, id, optional override name and color code, parsed by Moshi.
 */
package com.soldavex.msm2.models.shiftsettings

import android.graphics.Color
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(
    generateAdapter = true
)
data class Highlight(

    @Json(name = "name")
    val originalName: String,

    @Json(name = "id")
    val id: String,

    @Json(name = "overrideName")
    val overrideName: String?,

    @Json(name = "colorCode")
    val colorCode: String
) {
    /**
     * Returns overrideName when set, otherwise the value read from the JSON key "name".
     */
    fun getName(): String {
        return overrideName ?: originalName
    }

    /**
     * Color.parseColor turns a string such as "#FF0000" into an ARGB Int and throws
     * IllegalArgumentException on an unrecognised string.
     */
    fun getComposeColorValue(): Int {
        return Color.parseColor(colorCode)
    }

    companion object {

    }
}
