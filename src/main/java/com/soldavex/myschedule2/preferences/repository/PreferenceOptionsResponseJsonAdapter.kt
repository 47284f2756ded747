/*
 * Converts PreferenceOptionsResponse to and from JSON in the shape of Moshi's generated adapters.
 * The constructor resolves a String adapter and a List<String> adapter from the given Moshi once,
 * and fromJson and toJson both reuse them. Reading matches each name against a prebuilt Options
 * table and keeps the two fields in nullable locals. The response is built only after the object
 * closes, so a missing or null field fails with a Moshi JsonDataException instead of producing a
 * partial object.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Auto generated
 */
class PreferenceOptionsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreferenceOptionsResponse>() {
    /**
     * Name table for selectName: index 0 is status and 1 is options, matching the branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "options")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "options")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("PreferenceOptionsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): PreferenceOptionsResponse {
        var status: String? = null
        var options: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated name overwrites the earlier value, so the last one in the object wins.
            // Unknown names return -1 and are skipped along with their values.
            when (reader.selectName(this.options)) {
                0 -> {
                    status =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("status", "status", reader)
                }

                1 -> {
                    options =
                        listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "options_",
                            "options",
                            reader
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferenceOptionsResponse(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            options = options ?: throw Util.missingProperty("options_", "options", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: PreferenceOptionsResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("options")
        listOfStringAdapter.toJson(writer, value.options)
        writer.endObject()
    }
}
