/*
 * Converts Preference to and from JSON keyed by Id, Schedule__c, Max_Hours_Preference__c and
 * Min_Hours_Preference__c. Reading collects each value into a nullable local and skips unknown
 * keys. It then calls the constructor directly, because no field has a default, and only Id is
 * enforced as present and non-null. Writing emits all four keys in that order.
 */
package com.soldavex.myschedule2.preferences

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PreferenceJsonAdapter(moshi: Moshi) : JsonAdapter<Preference>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "Id",
        "Schedule__c",
        "Max_Hours_Preference__c",
        "Min_Hours_Preference__c"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "schedule")
    /**
     * javaObjectType requests the boxed Integer so that a JSON null can be returned; both hour
     * fields share this adapter.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxHoursPreference")

    override fun toString(): String = "GeneratedJsonAdapter(Preference)"

    override fun fromJson(reader: JsonReader): Preference {
        // The locals start null so that a missing Id can be detected after the loop. If a key
        // repeats, the later value wins.
        var id: String? = null
        var schedule: String? = null
        var maxHoursPreference: Int? = null
        var minHoursPreference: Int? = null
        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null Id fails here with an unexpected-null error, while an absent Id
                // fails after the loop with a missing-property error.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "id",
                    "Id",
                    reader
                )
                1 -> schedule = nullableStringAdapter.fromJson(reader)
                2 -> maxHoursPreference = nullableIntAdapter.fromJson(reader)
                3 -> minHoursPreference = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return Preference(
            id ?: throw Util.missingProperty("id", "Id", reader),
            schedule, maxHoursPreference, minHoursPreference
        )
    }

    override fun toJson(writer: JsonWriter, value_: Preference?) {
        if (value_ == null) {
            // Callers who need null handling must wrap this adapter with nullSafe().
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
