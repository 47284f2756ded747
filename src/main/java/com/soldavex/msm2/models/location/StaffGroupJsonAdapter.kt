/*
 * Converts StaffGroup to and from a JSON object with keys "name" and "id" using Moshi's streaming
 * reader and writer. fromJson takes the keys in any order and skips unknown ones, then picks one
 * of two constructor calls depending on whether "name" appeared. toJson always writes both keys.
 */
package com.soldavex.msm2.models.location

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffGroupJsonAdapter(moshi: Moshi) : JsonAdapter<StaffGroup>() {
    /**
     * The order of this list sets the selectName results: 0 for "name", 1 for "id" and -1 for any
     * other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(StaffGroup)"
    override fun fromJson(reader: JsonReader): StaffGroup {
        reader.beginObject()
        var name: String? = null
        var id: String? = null
        // Stays -1 until "name" is read and then becomes -2, even when the value read is JSON
        // null.
        var mask: Int = -1
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = nullableStringAdapter.fromJson(reader)
                    mask = -2
                }
                1 -> {
                    // A JSON null for "id" fails here, before the constructor is reached.
                    id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                            "id", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"id":"7"} leaves mask at -1, so name takes the constructor default, while
        // {"name":null,"id":"7"} keeps name as null.
        return if (mask == -2) {
            StaffGroup(name, id ?: throw Util.missingProperty("id", "id", reader))
        } else {
            // "name" was absent, so its default value applies.
            StaffGroup(id = id ?: throw Util.missingProperty("id", "id", reader))
        }
    }

    override fun toJson(writer: JsonWriter, value_: StaffGroup?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
