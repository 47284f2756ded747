/*
 * Converts GigResponse to and from a JSON object, mapping requestStatusId to eid and requestStatus
 * to startDate. Keys may arrive in any order and unknown ones are skipped. Both known keys must be
 * present and non-null, or fromJson throws.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GigResponse>() {
    /**
     * The branch indices 0 and 1 in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("requestStatusId",
            "requestStatus")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
            emptySet(), "eid")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "startDate")

    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("GigResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GigResponse {
        var eid: Int? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails at once through unexpectedNull, naming both the property
                // and its JSON key, e.g. eid and requestStatusId.
                0 -> eid = intAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("eid", "requestStatusId",
                        reader)
                1 -> startDate = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("startDate", "requestStatus",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached after the whole object is consumed; a key that never appeared leaves its
        // local null, and missingProperty throws here.
        return GigResponse(
                eid = eid ?: throw Util.missingProperty("eid",
                        "requestStatusId", reader),
                startDate = startDate ?: throw Util.missingProperty("startDate",
                        "requestStatus", reader)
        )
    }

    /**
     * Rejects a null value instead of writing JSON null, and writes both keys in options order so
     * the output reads back through fromJson.
     */
    override fun toJson(writer: JsonWriter, value_: GigResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requestStatusId")
        intAdapter.toJson(writer, value_.eid)
        writer.name("requestStatus")
        stringAdapter.toJson(writer, value_.startDate)
        writer.endObject()
    }
}
