/*
 * Holds shift settings parsed from JSON: identifiers, tags, highlights, activity settings and
 * three buffer lengths in minutes. `default()` supplies a fallback instance when no parsed
 * settings exist.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Settings (
    @Json(name = "unitId")
    val unitId: String,
    @Json(name = "tags")
    val tags: List<Tag>,
    @Json(name = "staffGroupId")
    val staffGroupId: String,
    @Json(name = "id")
    val id: String,
    @Json(name = "highlights")
    val highlights: List<Highlight>,
    @Json(name = "bufferUpcomingMinutes")
    val bufferUpcomingMinutes: Int,
    @Json(name = "bufferLunchMinutes")
    val bufferLunchMinutes: Int,
    @Json(name = "bufferBreakMinutes")
    val bufferBreakMinutes: Int,
    @Json(name = "activities")
    val activities: List<ActivitySetting>
){
    companion object{
        /**
         * Returns empty strings for the three ids and empty lists for tags, highlights and
         * activities, with a 30-minute upcoming buffer and 0-minute lunch and break buffers.
         */
        fun default(): Settings{
            return Settings(
                "",
                listOf(),
                "",
                "",
                listOf(),
                30,
                0,
                0,
                listOf()
            )
        }
    }
}
