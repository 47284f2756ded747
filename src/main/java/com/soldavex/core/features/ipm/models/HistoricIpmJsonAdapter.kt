/*
 * Converts HistoricIpm to and from JSON objects whose ten keys match the model's @Json names.
 * Reading makes one pass over the object. Each key is matched by position against options and
 * handed to one of two shared delegate adapters, and then the model is built. Writing emits the
 * keys in that same fixed order. No missing key is an error.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HistoricIpmJsonAdapter(moshi: Moshi) : JsonAdapter<HistoricIpm>() {
    /**
     * Positions here are the indices that selectName returns, so this order must match the when
     * branches in fromJson: index 0 is avgIPMWeek1 and index 9 is descriptionWeek5.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "avgIPMWeek1", "descriptionWeek1", "avgIPMWeek2",
        "descriptionWeek2", "avgIPMWeek3", "descriptionWeek3",
        "avgIPMWeek4", "descriptionWeek4", "avgIPMWeek5",
        "descriptionWeek5"
    )

    /**
     * One Int adapter serves all five averages; the last argument names only the first property.
     * The boxed Integer class is requested so the value can be null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "avgIpmWeekOne")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "descriptionWeekOne")

    /**
     * Capacity 33 is the exact length: 21 characters of "GeneratedJsonAdapter(", 11 of HistoricIpm
     * and one closing parenthesis.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(").append("HistoricIpm")
        append(')')
    }

    override fun fromJson(reader: JsonReader): HistoricIpm {
        reader.beginObject()
        var avgIpmWeekOne: Int? = null
        var descriptionWeekOne: String? = null
        var avgIpmWeekTwo: Int? = null
        var descriptionWeekTwo: String? = null
        var avgIpmWeekThree: Int? = null
        var descriptionWeekThree: String? = null
        var avgIpmWeekFour: Int? = null
        var descriptionWeekFour: String? = null
        var avgIpmWeekFive: Int? = null
        var descriptionWeekFive: String? = null
        // If a key appears twice, the later value overwrites the earlier one; a key never seen
        // leaves its property null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> avgIpmWeekOne = nullableIntAdapter.fromJson(reader)
                1 -> descriptionWeekOne = nullableStringAdapter.fromJson(reader)
                2 -> avgIpmWeekTwo = nullableIntAdapter.fromJson(reader)
                3 -> descriptionWeekTwo = nullableStringAdapter.fromJson(reader)
                4 -> avgIpmWeekThree = nullableIntAdapter.fromJson(reader)
                5 -> descriptionWeekThree = nullableStringAdapter.fromJson(reader)
                6 -> avgIpmWeekFour = nullableIntAdapter.fromJson(reader)
                7 -> descriptionWeekFour = nullableStringAdapter.fromJson(reader)
                8 -> avgIpmWeekFive = nullableIntAdapter.fromJson(reader)
                9 -> descriptionWeekFive = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name is consumed together with its value so the loop can move on
                    // to the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Because every property is nullable, even an empty object produces a model.
        return HistoricIpm(
            avgIpmWeekOne = avgIpmWeekOne,
            descriptionWeekOne = descriptionWeekOne,
            avgIpmWeekTwo = avgIpmWeekTwo,
            descriptionWeekTwo = descriptionWeekTwo,
            avgIpmWeekThree = avgIpmWeekThree,
            descriptionWeekThree = descriptionWeekThree,
            avgIpmWeekFour = avgIpmWeekFour,
            descriptionWeekFour = descriptionWeekFour,
            avgIpmWeekFive = avgIpmWeekFive,
            descriptionWeekFive = descriptionWeekFive,
        )
    }

    override fun toJson(writer: JsonWriter, value_: HistoricIpm?) {
        // A null model is rejected rather than written as JSON null; callers need the nullSafe
        // wrapper for that.
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // Keys go out in the same order as options, weeks one through five, with each average
        // before its description.
        writer.beginObject()
        writer.name("avgIPMWeek1")
        nullableIntAdapter.toJson(writer, value_.avgIpmWeekOne)
        writer.name("descriptionWeek1")
        nullableStringAdapter.toJson(writer, value_.descriptionWeekOne)
        writer.name("avgIPMWeek2")
        nullableIntAdapter.toJson(writer, value_.avgIpmWeekTwo)
        writer.name("descriptionWeek2")
        nullableStringAdapter.toJson(writer, value_.descriptionWeekTwo)
        writer.name("avgIPMWeek3")
        nullableIntAdapter.toJson(writer, value_.avgIpmWeekThree)
        writer.name("descriptionWeek3")
        nullableStringAdapter.toJson(writer, value_.descriptionWeekThree)
        writer.name("avgIPMWeek4")
        nullableIntAdapter.toJson(writer, value_.avgIpmWeekFour)
        writer.name("descriptionWeek4")
        nullableStringAdapter.toJson(writer, value_.descriptionWeekFour)
        writer.name("avgIPMWeek5")
        nullableIntAdapter.toJson(writer, value_.avgIpmWeekFive)
        writer.name("descriptionWeek5")
        nullableStringAdapter.toJson(writer, value_.descriptionWeekFive)
        writer.endObject()
    }
}
