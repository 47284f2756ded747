/*
 * Converts GigResponseFailure to and from a JSON object keyed code and message. fromJson reads
 * each name once and matches it against options by position. It holds the values in nullable
 * locals, so an absent key can be detected after the loop. A null or missing value for either key
 * throws. toJson writes both keys in a fixed order.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GigResponseFailureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GigResponseFailure>() {
    private val options: JsonReader.Options = JsonReader.Options.of("code", "message")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GigResponseFailure)".toString()
    }

    override fun fromJson(reader: JsonReader): GigResponseFailure {
        var eid: Int? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, so 0 is code and 1 is message; any
            // other key returns -1.
            when (reader.selectName(options)) {
                0 -> eid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eid", "code", reader)
                1 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message", "message", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so extra keys
                    // such as "extra":1 beside code and message are ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key that never appeared leaves its local null, so an object holding only "message":"x"
        // throws a missing-property error for eid.
        return GigResponseFailure(
            eid = eid ?: throw Util.missingProperty("eid", "code", reader),
            message = message ?: throw Util.missingProperty("message", "message", reader)
        )
    }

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
