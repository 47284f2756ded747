/*
 * Maps GigResponseFailure to and from a JSON object whose code key holds eid and whose message key
 * holds message. fromJson accepts the keys in any order, skips unknown ones and requires both,
 * while toJson always writes both.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GigResponseFailureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GigResponseFailure>() {
    /**
     * Index 0 is code and index 1 is message, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("code",
            "message")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "eid")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("GigResponseFailure").append(')')
    }

    override fun fromJson(reader: JsonReader): GigResponseFailure {
        var eid: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key keeps its last value; a key present with JSON null fails right away,
            // and the error names both the Kotlin property and the JSON key.
            when (reader.selectName(options)) {
                0 -> eid = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("eid", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still null here means its key never appeared, so missingProperty throws instead
        // of building a half-filled object.
        return GigResponseFailure(
                eid = eid ?: throw Util.missingProperty("eid", "code", reader),
                message = message ?:
                        throw Util.missingProperty("message", "message", reader)
        )
    }

    /**
     * The output key names match options, so what toJson writes, fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, value_: GigResponseFailure?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("code")
        intAdapter.toJson(writer, value_.eid)
        writer.name("message")
        stringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
