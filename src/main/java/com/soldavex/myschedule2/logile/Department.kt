/*
 * A department's numeric id and name, read from the JSON keys "id" and "name", and passable
 * between Android components as a Parcelable.
 */
package com.soldavex.myschedule2.logile

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class Department(
    @Json(name = ID_)
    val id: Int,

    @Json(name = NAME_)
    val name: String
) : Parcelable {
    companion object {
        private const val ID_ = "id"
        private const val NAME_ = "name"
    }
}
