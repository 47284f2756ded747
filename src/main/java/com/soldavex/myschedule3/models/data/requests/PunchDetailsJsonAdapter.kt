/*
 * Converts PunchDetails to and from a JSON object in which only punchRequestId is required.
 * punchType, punchTypeLabel and punchTime may be null or absent and then stay null. Values are
 * gathered in locals during the read, and the object is built once the closing brace is consumed.
 * A JSON null for the id fails at once, and a missing id fails at the end. Writing always emits
 * the four keys in the same order they are read.
 */
package com.soldavex.myschedule3.models.data.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/**
 * An automatic adapter to transform to and from json and vice versa.
 * @param moshi a moshi instance for the adapter
 */
class PunchDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PunchDetails>() {
    /**
     * selectName indices follow this order. Index 0 is the required punchRequestId and 1–3 are
     * optional.
     */
    private val options = JsonReader.Options.of("punchRequestId", "punchType", "punchTypeLabel", "punchTime")

    /**
     * Int::class.javaPrimitiveType requests Moshi's adapter for a primitive int. It is kept
     * separate from the nullable adapter used for punchType.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "punchRequestId")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "punchType")

    /**
     * punchTypeLabel and punchTime share this adapter, so punchTime stays as text and is never
     * parsed into a time value here.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "punchTypeLabel")

    override fun toString() = buildString(34) { append("GeneratedJsonAdapter(").append("PunchDetails").append(')') }

    override fun fromJson(reader: JsonReader): PunchDetails {
        var punchRequestId: Int? = null
        var punchType: Int? = null
        var punchTypeLabel: String? = null
        var punchTime: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Apart from the null check here, a non-numeric value fails inside the int adapter
                // itself.
                0 -> punchRequestId = intAdapter.fromJson(reader) ?: throw unexpectedNull("punchRequestId", "punchRequestId", reader)
                1 -> punchType = nullableIntAdapter.fromJson(reader)
                2 -> punchTypeLabel = nullableStringAdapter.fromJson(reader)
                3 -> punchTime = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"punchRequestId":7,"punchTime":"x"} yields punchRequestId 7, punchTime "x"
        // and a null punchType and punchTypeLabel. {"punchType":1} alone throws missingProperty
        // for punchRequestId.
        return PunchDetails(
            punchRequestId = punchRequestId ?: throw missingProperty("punchRequestId", "punchRequestId", reader),
            punchType = punchType,
            punchTypeLabel = punchTypeLabel,
            punchTime = punchTime
        )
    }

    /**
     * Null input throws instead of writing JSON null; callers wanting that wrap the adapter with
     * nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: PunchDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("punchRequestId")
        intAdapter.toJson(writer, value_.punchRequestId)
        writer.name("punchType")
        nullableIntAdapter.toJson(writer, value_.punchType)
        writer.name("punchTypeLabel")
        nullableStringAdapter.toJson(writer, value_.punchTypeLabel)
        writer.name("punchTime")
        nullableStringAdapter.toJson(writer, value_.punchTime)
        writer.endObject()
    }
}
