/*
 * Converts ShiftsResponse to and from JSON with Moshi, reading and writing only the "shifts" key.
 * fromJson collects the shift list through a List<ShiftData> adapter, which passes each element to
 * whatever ShiftData adapter Moshi resolves, and then builds the response. toJson writes the same
 * single key back.
 */
package com.soldavex.msm2.models.shiftsResponse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ShiftsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ShiftsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("shifts")

    private val nullableListOfShiftDataAdapter: JsonAdapter<List<ShiftData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, ShiftData::class.java), emptySet(),
            "shifts")

    /**
     * The capacity of 36 is 21 characters for "GeneratedJsonAdapter(", 14 for "ShiftsResponse" and
     * 1 for ")".
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ShiftsResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): ShiftsResponse {
        var shifts: List<ShiftData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null and an absent key both leave shifts null, and a
                    // repeated key keeps the last value.
                    shifts = nullableListOfShiftDataAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Every other key is skipped together with its value, so only shifts reaches
                    // the result.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ShiftsResponse(
            shifts = shifts
        )
    }

    override fun toJson(writer: JsonWriter, value: ShiftsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shifts")
        // A null list is written as null or dropped, according to the writer's serializeNulls
        // setting.
        nullableListOfShiftDataAdapter.toJson(writer, value.shifts)
        writer.endObject()
    }
}
