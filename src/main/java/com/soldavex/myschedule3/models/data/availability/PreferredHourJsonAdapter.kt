/*
 * Converts PreferredHour to and from a JSON object with Moshi, mapping each of the nine fields to
 * a key of the same name. fromJson looks up each key's index in a fixed option table and hands its
 * value to a nullable Int or Double adapter. It builds the object only after the whole JSON object
 * has been read. toJson writes all nine keys in one fixed order through the same two adapters,
 * which are fetched once from the Moshi instance given to the constructor and reused on every
 * call.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreferredHourJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PreferredHour>() {
    /**
     * The position of each name here is the index that selectName returns, and the when branches
     * in fromJson rely on it, so reordering these names would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("preferredDays",
            "preferredWeeklyHours", "preferredDay0Hours", "preferredDay1Hours",
            "preferredDay2Hours", "preferredDay3Hours", "preferredDay4Hours", "preferredDay5Hours",
            "preferredDay6Hours")
    /**
     * javaObjectType asks for the boxed Integer type, so this adapter matches the nullable Int
     * field rather than a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "preferredDays")
    /**
     * This one Double adapter is shared by the weekly total and all seven per-day fields.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> =
            moshi.adapter(Double::class.javaObjectType, emptySet(), "preferredWeeklyHours")

    override fun toString(): String = buildString(35) {
            append("GeneratedJsonAdapter(").append("PreferredHour").append(')') }

    /**
     * Every field starts as null, so a key missing from the input leaves that field null. If a key
     * appears twice, the value read last is the one kept.
     */
    override fun fromJson(reader: JsonReader): PreferredHour {
        var preferredDays: Int? = null
        var preferredWeeklyHours: Double? = null
        var preferredDay0Hours: Double? = null
        var preferredDay1Hours: Double? = null
        var preferredDay2Hours: Double? = null
        var preferredDay3Hours: Double? = null
        var preferredDay4Hours: Double? = null
        var preferredDay5Hours: Double? = null
        var preferredDay6Hours: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> preferredDays = nullableIntAdapter.fromJson(reader)
                1 -> preferredWeeklyHours = nullableDoubleAdapter.fromJson(reader)
                2 -> preferredDay0Hours = nullableDoubleAdapter.fromJson(reader)
                3 -> preferredDay1Hours = nullableDoubleAdapter.fromJson(reader)
                4 -> preferredDay2Hours = nullableDoubleAdapter.fromJson(reader)
                5 -> preferredDay3Hours = nullableDoubleAdapter.fromJson(reader)
                6 -> preferredDay4Hours = nullableDoubleAdapter.fromJson(reader)
                7 -> preferredDay5Hours = nullableDoubleAdapter.fromJson(reader)
                8 -> preferredDay6Hours = nullableDoubleAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreferredHour(
                preferredDays,
                preferredWeeklyHours,
                preferredDay0Hours,
                preferredDay1Hours,
                preferredDay2Hours,
                preferredDay3Hours,
                preferredDay4Hours,
                preferredDay5Hours,
                preferredDay6Hours
        )
    }

    /**
     * Keys are written in the same order as the option table, and each value goes through the
     * shared adapters.
     */
    override fun toJson(writer: JsonWriter, value_: PreferredHour?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferredDays")
                nullableIntAdapter.toJson(writer, value_.preferredDays)
        writer.name("preferredWeeklyHours")
                nullableDoubleAdapter.toJson(writer, value_.preferredWeeklyHours)
        writer.name("preferredDay0Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay0Hours)
        writer.name("preferredDay1Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay1Hours)
        writer.name("preferredDay2Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay2Hours)
        writer.name("preferredDay3Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay3Hours)
        writer.name("preferredDay4Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay4Hours)
        writer.name("preferredDay5Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay5Hours)
        writer.name("preferredDay6Hours")
                nullableDoubleAdapter.toJson(writer, value_.preferredDay6Hours)
        writer.endObject()
    }
}
