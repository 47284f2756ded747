/*
 * Converts LaneAssignment to and from JSON with Moshi. The constructor takes one delegate adapter
 * per property type from the given Moshi instance. fromJson matches each key against options by
 * index and collects the values in locals. It builds the object only after the closing brace, so
 * required fields are checked once, at the end. toJson writes the five keys in a fixed order
 * through the same delegates.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class LaneAssignmentJsonAdapter(moshi: Moshi) : JsonAdapter<LaneAssignment>() {

    /**
     * The index order here must match the when branches in fromJson, where laneId is 0 and
     * laneHistory is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("laneId",
            "unitId",
            "laneCount",
            "currentPartnerHistory",
            "laneHistory")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "laneId")

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can map to a null unitId.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "unitId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "laneCount")

    private val nullableLanePartnerAdapter: JsonAdapter<LanePartner?> =
            moshi.adapter(LanePartner::class.java, emptySet(), "currentPartnerHistory")

    private val nullableListOfLanePartnerAdapter: JsonAdapter<List<LanePartner>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LanePartner::class.java),
                    emptySet(), "laneHistory")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("LaneAssignment").append(')')
    }

    override fun fromJson(reader: JsonReader): LaneAssignment {
        var laneId: String? = null
        var unitId: Int? = null
        var laneCount: Int? = null
        var currentPartnerHistory: LanePartner? = null
        var laneHistory: List<LanePartner>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a key that is not listed.
            when (reader.selectName(options)) {
                0 -> {
                    // A laneId that is present but null fails here, while a missing laneId fails
                    // later, at construction.
                    laneId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "laneId", "laneId", reader)
                }

                1 -> unitId = nullableIntAdapter.fromJson(reader)
                2 -> {
                    laneCount = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "laneCount", "laneCount", reader)
                }

                3 -> currentPartnerHistory = nullableLanePartnerAdapter.fromJson(reader)
                4 -> laneHistory = nullableListOfLanePartnerAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. Required fields then throw
        // missingProperty, and optional ones stay null.
        return LaneAssignment(
            laneId = laneId ?: throw Util.missingProperty("laneId", "laneId", reader),
            unitId = unitId,
            laneCount = laneCount ?: throw Util.missingProperty("laneCount", "laneCount", reader),
            currentPartnerHistory = currentPartnerHistory,
            laneHistory = laneHistory)
    }

    override fun toJson(writer: JsonWriter, value_: LaneAssignment?) {
        if (value_ == null) {
            // A null value is refused here, so callers writing nullable values must wrap the
            // adapter with nullSafe.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("laneId")
        stringAdapter.toJson(writer, value_.laneId)
        writer.name("unitId")
        nullableIntAdapter.toJson(writer, value_.unitId)
        writer.name("laneCount")
        intAdapter.toJson(writer, value_.laneCount)
        writer.name("currentPartnerHistory")
        nullableLanePartnerAdapter.toJson(writer, value_.currentPartnerHistory)
        writer.name("laneHistory")
        nullableListOfLanePartnerAdapter.toJson(writer, value_.laneHistory)
        writer.endObject()
    }
}
