/*
 * Holds a staff group's name and id for JSON, and two groups are equal when both fields match. A
 * null name hashes as 0, so a group with a null name and id "a" hashes to 97.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StaffGroup(
        @Json(name = "name") val name: String? = "",
        @Json(name = "id") val id: String
) {

    override fun equals(other: Any?): Boolean {
        return other is StaffGroup && name == other.name && id == other.id
    }

    override fun hashCode(): Int {
        return (name?.hashCode() ?: 0) * 31 + id.hashCode()
    }
}
