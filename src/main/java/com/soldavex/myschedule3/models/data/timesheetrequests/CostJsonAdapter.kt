/*
 * Converts Cost objects to and from JSON using Moshi, reading the four keys in any order and
 * writing them in a fixed order. Each value read is kept in a local variable. Once the object
 * closes, any value that is still missing causes a failure.
 */
package com.soldavex.myschedule3.models.data.timesheetrequests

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
class CostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Cost>() {
    /**
     * Entries are indexed 0 to 3, and these indexes are what the when branches in fromJson match
     * on.
     */
    private val options = JsonReader.Options.of("shiftId", "costComponentId", "hours", "cost")

    /**
     * A single adapter serves both integer fields, and the doubleAdapter below serves both hours
     * and cost.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "tsShiftId")

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "hours")

    /**
     * 26 characters is the exact length of "GeneratedJsonAdapter(Cost)".
     */
    override fun toString() = buildString(26) { append("GeneratedJsonAdapter(").append("Cost").append(')') }

    override fun fromJson(reader: JsonReader): Cost {
        var tsShiftId: Int? = null
        var scheduleShiftId: Int? = null
        var hours: Double? = null
        var cost: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key is repeated, its last value is the one kept. Error messages name the Kotlin
            // property first and the JSON key second, for example tsShiftId and shiftId.
            when (reader.selectName(options)) {
                0 -> tsShiftId = intAdapter.fromJson(reader) ?: throw unexpectedNull("tsShiftId", "shiftId", reader)
                1 -> scheduleShiftId = intAdapter.fromJson(reader) ?: throw unexpectedNull("scheduleShiftId", "costComponentId", reader)
                2 -> hours = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("hours", "hours", reader)
                3 -> cost = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("cost", "cost", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four fields are required and none has a default. A missing key throws
        // missingProperty, while an explicit null has already thrown unexpectedNull during the
        // loop.
        return Cost(
            tsShiftId = tsShiftId ?: throw missingProperty("tsShiftId", "shiftId", reader),
            scheduleShiftId = scheduleShiftId ?: throw missingProperty("scheduleShiftId", "costComponentId", reader),
            hours = hours ?: throw missingProperty("hours", "hours", reader),
            cost = cost ?: throw missingProperty("cost", "cost", reader)
        )
    }

    /**
     * Writing a null Cost throws; callers that need nulls wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: Cost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("shiftId")
        intAdapter.toJson(writer, value_.tsShiftId)
        writer.name("costComponentId")
        intAdapter.toJson(writer, value_.scheduleShiftId)
        writer.name("hours")
        doubleAdapter.toJson(writer, value_.hours)
        writer.name("cost")
        doubleAdapter.toJson(writer, value_.cost)
        writer.endObject()
    }
}
