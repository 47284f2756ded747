/*
 * Moshi adapter that reads and writes Dismiss as a JSON object with one buttonText field. fromJson
 * matches field names against a prebuilt Options table and skips unknown keys. toJson always
 * writes buttonText, and writes it as null when there is no value.
 */
package com.soldavex.myschedule3.models.data.announcement

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DismissJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Dismiss>() {
    private val options: JsonReader.Options = JsonReader.Options.of("buttonText")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "buttonText")

    override fun toString() = "GeneratedJsonAdapter(Dismiss)"

    override fun fromJson(reader: JsonReader): Dismiss {
        // Stays null when the key is missing, so a missing key and an explicit null give the same
        // result.
        var buttonText: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the only entry in options; -1 means an unknown name, whose name and
                // value are skipped so the read continues.
                0 -> buttonText = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Dismiss(
            buttonText = buttonText
        )
    }

    override fun toJson(writer: JsonWriter, value_: Dismiss?) {
        // Null values are rejected; nullable callers must use nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("buttonText")
        nullableStringAdapter.toJson(writer, value_.buttonText)
        writer.endObject()
    }
}
