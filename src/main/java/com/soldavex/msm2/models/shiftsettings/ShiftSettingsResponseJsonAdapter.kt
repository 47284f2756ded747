/*
 * Reads and writes ShiftSettingsResponse as a JSON object that carries only the key settings. It
 * hands the nested object to the adapter Moshi returns for Settings. Unlike that adapter, it never
 * requires its key to be present.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ShiftSettingsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShiftSettingsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("settings")

    private val nullableSettingsAdapter: JsonAdapter<Settings?> =
            moshi.adapter(Settings::class.java, emptySet(), "settings")

    /**
     * Capacity 43 equals the length of the appended text.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(ShiftSettingsResponse)")
    }

    override fun fromJson(reader: JsonReader): ShiftSettingsResponse {
        var settings: Settings? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null and an absent key both leave settings null, so a response
                // without settings still parses. A repeated key keeps the last value.
                0 -> settings = nullableSettingsAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShiftSettingsResponse(
                settings = settings
        )
    }

    override fun toJson(writer: JsonWriter, value: ShiftSettingsResponse?) {
        // A null response is rejected rather than written as JSON null.
        if (value == null) throw NullPointerException("value_ was null! Wrap in " +
                ".nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("settings")
        nullableSettingsAdapter.toJson(writer, value.settings)
        writer.endObject()
    }
}
