/*
 * Converts WorkGroupValue objects to and from JSON objects using Moshi's streaming JsonReader and
 * JsonWriter. Reading matches each key against a fixed options table and stores it in one nullable
 * local per property. The WorkGroupValue is built only after the closing brace, so all eighteen
 * properties must be present and non-null. Writing emits the same eighteen keys in a fixed order.
 * Both directions pass the numbers to two adapters that are fetched once from the Moshi instance
 * at construction and shared by every call.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class WorkGroupValueJsonAdapter(moshi: Moshi) : JsonAdapter<WorkGroupValue>() {
    /**
     * The index of each name is the value selectName returns for it, so this order must match the
     * when branches in fromJson. For example, "weeklyMaxHours" sits at index 3 and lands in branch
     * 3. Inserting or reordering a name without renumbering those branches would store values in
     * the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("weeklyMinDays",
            "weeklyMaxDays", "weeklyMinHours", "weeklyMaxHours", "minHoursDay0", "maxHoursDay0",
            "minHoursDay1", "maxHoursDay1", "minHoursDay2", "maxHoursDay2", "minHoursDay3",
            "maxHoursDay3", "minHoursDay4", "maxHoursDay4", "minHoursDay5", "maxHoursDay5",
            "minHoursDay6", "maxHoursDay6")

    /**
     * Reused for both Int properties, even though it was requested under the name weeklyMinDays.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "weeklyMinDays")

    /**
     * Reused for all sixteen Double properties, even though it was requested under the name
     * weeklyMinHours.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(),
            "weeklyMinHours")

    /**
     * Returns a fixed label that names WorkGroupValue. The 36 is only the builder's initial
     * capacity.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("WorkGroupValue").append(')')
    }

    override fun fromJson(reader: JsonReader): WorkGroupValue {
        // A null in these locals means the key has not been seen yet. A JSON null for any known
        // key is rejected inside the loop, so a null that survives the loop can only mean the key
        // was absent.
        var weeklyMinDays: Int? = null
        var weeklyMaxDays: Int? = null
        var weeklyMinHours: Double? = null
        var weeklyMaxHours: Double? = null
        var minHoursDay0: Double? = null
        var maxHoursDay0: Double? = null
        var minHoursDay1: Double? = null
        var maxHoursDay1: Double? = null
        var minHoursDay2: Double? = null
        var maxHoursDay2: Double? = null
        var minHoursDay3: Double? = null
        var maxHoursDay3: Double? = null
        var minHoursDay4: Double? = null
        var maxHoursDay4: Double? = null
        var minHoursDay5: Double? = null
        var maxHoursDay5: Double? = null
        var minHoursDay6: Double? = null
        var maxHoursDay6: Double? = null
        // Consumes the opening brace. Input that is not a JSON object makes the reader throw here.
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 for a name it does not
            // recognise. A repeated key simply overwrites the earlier value, so the last
            // occurrence wins.
            when (reader.selectName(options)) {
                // A JSON null is not stored. It throws unexpectedNull at once, naming the property
                // and the reader's current path. The same applies to every branch below.
                0 -> weeklyMinDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weeklyMinDays", "weeklyMinDays", reader)
                1 -> weeklyMaxDays = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weeklyMaxDays", "weeklyMaxDays", reader)
                2 -> weeklyMinHours = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weeklyMinHours", "weeklyMinHours", reader)
                3 -> weeklyMaxHours = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("weeklyMaxHours", "weeklyMaxHours", reader)
                4 -> minHoursDay0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay0", "minHoursDay0", reader)
                5 -> maxHoursDay0 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay0", "maxHoursDay0", reader)
                6 -> minHoursDay1 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay1", "minHoursDay1", reader)
                7 -> maxHoursDay1 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay1", "maxHoursDay1", reader)
                8 -> minHoursDay2 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay2", "minHoursDay2", reader)
                9 -> maxHoursDay2 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay2", "maxHoursDay2", reader)
                10 -> minHoursDay3 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay3", "minHoursDay3", reader)
                11 -> maxHoursDay3 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay3", "maxHoursDay3", reader)
                12 -> minHoursDay4 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay4", "minHoursDay4", reader)
                13 -> maxHoursDay4 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay4", "maxHoursDay4", reader)
                14 -> minHoursDay5 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay5", "minHoursDay5", reader)
                15 -> maxHoursDay5 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay5", "maxHoursDay5", reader)
                16 -> minHoursDay6 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("minHoursDay6", "minHoursDay6", reader)
                17 -> maxHoursDay6 = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("maxHoursDay6", "maxHoursDay6", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed: skipName drops the unmatched key, and skipValue drops
                    // its whole value, nested objects included, so the reader stays aligned on the
                    // next key.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace, leaving the caller's reader positioned just after this
        // object. Checks for missing properties happen only after this point.
        reader.endObject()
        // Each elvis throws missingProperty for the first absent key in this argument order. For
        // example, an object lacking both weeklyMaxDays and minHoursDay3 reports weeklyMaxDays.
        return WorkGroupValue(
                weeklyMinDays = weeklyMinDays ?: throw Util.missingProperty("weeklyMinDays",
                        "weeklyMinDays", reader),
                weeklyMaxDays = weeklyMaxDays ?: throw Util.missingProperty("weeklyMaxDays",
                        "weeklyMaxDays", reader),
                weeklyMinHours = weeklyMinHours ?: throw Util.missingProperty("weeklyMinHours",
                        "weeklyMinHours", reader),
                weeklyMaxHours = weeklyMaxHours ?: throw Util.missingProperty("weeklyMaxHours",
                        "weeklyMaxHours", reader),
                minHoursDay0 = minHoursDay0 ?: throw Util.missingProperty("minHoursDay0",
                        "minHoursDay0", reader),
                maxHoursDay0 = maxHoursDay0 ?: throw Util.missingProperty("maxHoursDay0",
                        "maxHoursDay0", reader),
                minHoursDay1 = minHoursDay1 ?: throw Util.missingProperty("minHoursDay1",
                        "minHoursDay1", reader),
                maxHoursDay1 = maxHoursDay1 ?: throw Util.missingProperty("maxHoursDay1",
                        "maxHoursDay1", reader),
                minHoursDay2 = minHoursDay2 ?: throw Util.missingProperty("minHoursDay2",
                        "minHoursDay2", reader),
                maxHoursDay2 = maxHoursDay2 ?: throw Util.missingProperty("maxHoursDay2",
                        "maxHoursDay2", reader),
                minHoursDay3 = minHoursDay3 ?: throw Util.missingProperty("minHoursDay3",
                        "minHoursDay3", reader),
                maxHoursDay3 = maxHoursDay3 ?: throw Util.missingProperty("maxHoursDay3",
                        "maxHoursDay3", reader),
                minHoursDay4 = minHoursDay4 ?: throw Util.missingProperty("minHoursDay4",
                        "minHoursDay4", reader),
                maxHoursDay4 = maxHoursDay4 ?: throw Util.missingProperty("maxHoursDay4",
                        "maxHoursDay4", reader),
                minHoursDay5 = minHoursDay5 ?: throw Util.missingProperty("minHoursDay5",
                        "minHoursDay5", reader),
                maxHoursDay5 = maxHoursDay5 ?: throw Util.missingProperty("maxHoursDay5",
                        "maxHoursDay5", reader),
                minHoursDay6 = minHoursDay6 ?: throw Util.missingProperty("minHoursDay6",
                        "minHoursDay6", reader),
                maxHoursDay6 = maxHoursDay6 ?: throw Util.missingProperty("maxHoursDay6",
                        "maxHoursDay6", reader)
        )
    }

    /**
     * Writes every property, with no skipping of any value. The shared intAdapter and
     * doubleAdapter do the number formatting.
     */
    override fun toJson(writer: JsonWriter, value_: WorkGroupValue?) {
        // A null value is refused outright. Wrapping this adapter with nullSafe() lets Moshi write
        // a JSON null instead.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The keys are written in the same order as the options table. fromJson matches keys by
        // name, so it does not rely on this order when reading the output back.
        writer.beginObject()
        writer.name("weeklyMinDays")
        intAdapter.toJson(writer, value_.weeklyMinDays)
        writer.name("weeklyMaxDays")
        intAdapter.toJson(writer, value_.weeklyMaxDays)
        writer.name("weeklyMinHours")
        doubleAdapter.toJson(writer, value_.weeklyMinHours)
        writer.name("weeklyMaxHours")
        doubleAdapter.toJson(writer, value_.weeklyMaxHours)
        writer.name("minHoursDay0")
        doubleAdapter.toJson(writer, value_.minHoursDay0)
        writer.name("maxHoursDay0")
        doubleAdapter.toJson(writer, value_.maxHoursDay0)
        writer.name("minHoursDay1")
        doubleAdapter.toJson(writer, value_.minHoursDay1)
        writer.name("maxHoursDay1")
        doubleAdapter.toJson(writer, value_.maxHoursDay1)
        writer.name("minHoursDay2")
        doubleAdapter.toJson(writer, value_.minHoursDay2)
        writer.name("maxHoursDay2")
        doubleAdapter.toJson(writer, value_.maxHoursDay2)
        writer.name("minHoursDay3")
        doubleAdapter.toJson(writer, value_.minHoursDay3)
        writer.name("maxHoursDay3")
        doubleAdapter.toJson(writer, value_.maxHoursDay3)
        writer.name("minHoursDay4")
        doubleAdapter.toJson(writer, value_.minHoursDay4)
        writer.name("maxHoursDay4")
        doubleAdapter.toJson(writer, value_.maxHoursDay4)
        writer.name("minHoursDay5")
        doubleAdapter.toJson(writer, value_.minHoursDay5)
        writer.name("maxHoursDay5")
        doubleAdapter.toJson(writer, value_.maxHoursDay5)
        writer.name("minHoursDay6")
        doubleAdapter.toJson(writer, value_.minHoursDay6)
        writer.name("maxHoursDay6")
        doubleAdapter.toJson(writer, value_.maxHoursDay6)
        writer.endObject()
    }
}
