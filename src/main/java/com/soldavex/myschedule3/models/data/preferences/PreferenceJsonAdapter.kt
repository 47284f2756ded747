/*
 * Converts Preference to and from a JSON object whose keys carry record-style names, such as
 * "Schedule__c" for schedule. Only "Id" is required and must be non-null. The schedule and both
 * hour limits accept null or may be absent, and either way they end up as null. Unknown keys are
 * skipped, and writing emits all four keys in a fixed order.
 */
package com.soldavex.myschedule3.models.data.preferences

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
class PreferenceJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Preference>() {
    /**
     * The order here sets the selectName indices 0–3 used by fromJson. It maps Id to id,
     * Schedule__c to schedule, Max_Hours_Preference__c to maxHoursPreference and
     * Min_Hours_Preference__c to minHoursPreference.
     */
    private val options = JsonReader.Options.of("Id", "Schedule__c", "Max_Hours_Preference__c", "Min_Hours_Preference__c")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "schedule")

    /**
     * One nullable Int adapter serves both hour fields. Reading through it lets a JSON null pass
     * as a null Int instead of failing.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxHoursPreference")

    override fun toString() = buildString(32) { append("GeneratedJsonAdapter(").append("Preference").append(')') }

    override fun fromJson(reader: JsonReader): Preference {
        var id: String? = null
        var schedule: String? = null
        var maxHoursPreference: Int? = null
        var minHoursPreference: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Id is the only key checked for null. A later duplicate "Id" overwrites the
                // earlier value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                1 -> schedule = nullableStringAdapter.fromJson(reader)
                2 -> maxHoursPreference = nullableIntAdapter.fromJson(reader)
                3 -> minHoursPreference = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"Id":"a1","Max_Hours_Preference__c":null} gives Preference(id="a1") with
        // schedule and both limits null, the same result as leaving those keys out.
        return Preference(
            id = id ?: throw missingProperty("id", "Id", reader),
            schedule = schedule,
            maxHoursPreference = maxHoursPreference,
            minHoursPreference = minHoursPreference
        )
    }

    /**
     * When a field is null, Moshi's writer either prints null for it or drops the key, depending
     * on its serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_: Preference?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Schedule__c")
        nullableStringAdapter.toJson(writer, value_.schedule)
        writer.name("Max_Hours_Preference__c")
        nullableIntAdapter.toJson(writer, value_.maxHoursPreference)
        writer.name("Min_Hours_Preference__c")
        nullableIntAdapter.toJson(writer, value_.minHoursPreference)
        writer.endObject()
    }
}
