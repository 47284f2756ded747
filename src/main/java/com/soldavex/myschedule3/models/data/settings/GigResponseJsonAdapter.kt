/*
 * Converts GigResponse to and from a JSON object, mapping the key requestStatusId to eid and
 * requestStatus to startDate in both directions. fromJson scans the names once against options and
 * keeps each value in a nullable local. It builds the object only after endObject, so both keys
 * are required and neither may be null. toJson rejects a null value and writes both keys in a
 * fixed order.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GigResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GigResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requestStatusId", "requestStatus")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "eid")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")

    override fun toString(): String {
        return "GeneratedJsonAdapter(GigResponse)".toString()
    }

    override fun fromJson(reader: JsonReader): GigResponse {
        var eid: Int? = null
        var startDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is requestStatusId and 1 is requestStatus, matching the order given to
            // options.
            when (reader.selectName(options)) {
                0 -> eid = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "eid", "requestStatusId", reader
                )

                1 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "startDate", "requestStatus", reader
                )

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unrecognised keys are skipped together with their values, so the object may
                    // carry extra fields.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Errors name both the Kotlin property and the JSON key; for example, a missing
        // requestStatus reports startDate and requestStatus.
        return GigResponse(
            eid = eid ?: throw Util.missingProperty("eid", "requestStatusId", reader),
            startDate = startDate ?: throw Util.missingProperty("startDate", "requestStatus", reader)
        )
    }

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
