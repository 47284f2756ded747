/*
 * Converts Settings to and from a JSON object under the same key names as its `@Json` annotations.
 * Moshi supplies the element adapters in the constructor. `fromJson` matches each key to an index
 * in `options` and reads it with the matching adapter into a nullable local. It builds Settings
 * only when all nine keys have appeared with non-null values. `toJson` writes all nine keys back
 * in a fixed order, so the two methods mirror each other.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SettingsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Settings>() {
    /**
     * Indices 0 to 8 here are the branch numbers in `fromJson`'s `when`. Reordering the names
     * without renumbering the branches would put values into the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("unitId",
            "tags", "staffGroupId", "id", "highlights", "bufferUpcomingMinutes",
            "bufferLunchMinutes", "bufferBreakMinutes", "activities")

    /**
     * One String adapter is shared by `unitId`, `staffGroupId` and `id`.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "unitId")

    private val listOfTagAdapter: JsonAdapter<List<Tag>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, Tag::class.java),
            emptySet(), "tags")

    private val listOfHighlightAdapter: JsonAdapter<List<Highlight>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            Highlight::class.java), emptySet(), "highlights")

    /**
     * Built from the primitive int type and shared by all three buffer fields, so a JSON null
     * cannot come back as a valid value.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
            emptySet(), "bufferUpcomingMinutes")

    private val listOfActivitySettingAdapter: JsonAdapter<List<ActivitySetting>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            ActivitySetting::class.java), emptySet(), "activities")

    /**
     * Capacity 30 equals the length of the appended text.
     */
    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(Settings)")
    }

    /**
     * Locals start as null, so after the loop a null means the key never appeared. A key given an
     * explicit JSON null fails immediately with `unexpectedNull` instead. If a key repeats, the
     * later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): Settings {
        var unitId: String? = null
        var tags: List<Tag>? = null
        var staffGroupId: String? = null
        var id: String? = null
        var highlights: List<Highlight>? = null
        var bufferUpcomingMinutes: Int? = null
        var bufferLunchMinutes: Int? = null
        var bufferBreakMinutes: Int? = null
        var activities: List<ActivitySetting>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // `selectName` returns the key's index in `options`, or -1 for a name not listed
            // there.
            when (reader.selectName(options)) {
                0 -> unitId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("unitId", "unitId", reader)
                1 -> tags = listOfTagAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("tags", "tags", reader)
                2 -> staffGroupId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("staffGroupId", "staffGroupId", reader)
                3 -> id = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("id", "id", reader)
                4 -> highlights = listOfHighlightAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("highlights", "highlights", reader)
                5 -> bufferUpcomingMinutes = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bufferUpcomingMinutes", "bufferUpcomingMinutes",
                            reader)
                6 -> bufferLunchMinutes = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bufferLunchMinutes", "bufferLunchMinutes", reader)
                7 -> bufferBreakMinutes = intAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("bufferBreakMinutes", "bufferBreakMinutes", reader)
                8 -> activities = listOfActivitySettingAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("activities", "activities", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name and its value must both be consumed, or the next `selectName` would
                    // land on the value. For example, {"extra":[1,2]} inside the object is
                    // skipped, array and all.
                    reader.skipValue()
                }
            }
        }
        // The object is closed before validation, so missing keys are reported only after the
        // whole object has been consumed.
        reader.endObject()
        // Each absent key throws `missingProperty`. For example, an object lacking
        // `bufferBreakMinutes` fails here even when the other eight keys were read.
        return Settings(
                unitId = unitId ?: throw Util.missingProperty("unitId", "unitId", reader),
                tags = tags ?: throw Util.missingProperty("tags", "tags", reader),
                staffGroupId = staffGroupId ?: throw
                    Util.missingProperty("staffGroupId", "staffGroupId", reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                highlights = highlights ?: throw
                    Util.missingProperty("highlights", "highlights", reader),
                bufferUpcomingMinutes = bufferUpcomingMinutes ?: throw
                    Util.missingProperty("bufferUpcomingMinutes", "bufferUpcomingMinutes",
                            reader),
                bufferLunchMinutes = bufferLunchMinutes ?: throw
                    Util.missingProperty("bufferLunchMinutes", "bufferLunchMinutes", reader),
                bufferBreakMinutes = bufferBreakMinutes ?: throw
                    Util.missingProperty("bufferBreakMinutes", "bufferBreakMinutes", reader),
                activities = activities ?: throw
                    Util.missingProperty("activities", "activities", reader)
        )
    }

    /**
     * A null Settings is rejected rather than written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: Settings?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe()" +
                " to write nullable values.")
        // Keys are written in the same order as `options`, and every field is written, including
        // empty lists and zero buffers.
        writer.beginObject()
        writer.name("unitId")
        stringAdapter.toJson(writer, value.unitId)
        writer.name("tags")
        listOfTagAdapter.toJson(writer, value.tags)
        writer.name("staffGroupId")
        stringAdapter.toJson(writer, value.staffGroupId)
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("highlights")
        listOfHighlightAdapter.toJson(writer, value.highlights)
        writer.name("bufferUpcomingMinutes")
        intAdapter.toJson(writer, value.bufferUpcomingMinutes)
        writer.name("bufferLunchMinutes")
        intAdapter.toJson(writer, value.bufferLunchMinutes)
        writer.name("bufferBreakMinutes")
        intAdapter.toJson(writer, value.bufferBreakMinutes)
        writer.name("activities")
        listOfActivitySettingAdapter.toJson(writer, value.activities)
        writer.endObject()
    }
}
