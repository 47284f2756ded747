/*
 * Converts PunchesStore to and from a JSON object with the keys id, name and parentOrgName.
 * fromJson walks the object's keys, matches each against the options table by index and decodes it
 * with the Int or String adapter taken from the Moshi instance. toJson writes the three keys in a
 * fixed order. All three fields are required: a JSON null or an absent key raises an error rather
 * than falling back to a default.
 */
package com.soldavex.myschedule3.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PunchesStoreJsonAdapter(moshi: Moshi) : JsonAdapter<PunchesStore>() {
    /**
     * Indices 0, 1 and 2 here are the branch numbers in fromJson's when, so reordering this list
     * means reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "parentOrgName")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(34) { append("GeneratedJsonAdapter(").append("PunchesStore").append(')') }

    override fun fromJson(reader: JsonReader): PunchesStore {
        var id: Int? = null
        var name: String? = null
        var parentOrgName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value overwrites the earlier one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> parentOrgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("parentOrgName", "parentOrgName", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields in the
                    // input do not make parsing fail.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PunchesStore(id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader),
                parentOrgName = parentOrgName ?: throw Util.missingProperty("parentOrgName", "parentOrgName", reader),)
    }

    override fun toJson(writer: JsonWriter, value_: PunchesStore?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("parentOrgName")
        stringAdapter.toJson(writer, value_.parentOrgName)
        writer.endObject()
    }
}
