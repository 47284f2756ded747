/*
 * Reads and writes a Department as a JSON object with "id" and "name" fields. fromJson walks the
 * object's keys once, keeps each recognised value in a nullable local and skips unknown keys. It
 * builds the Department only after the object is closed, and it throws if either value is JSON
 * null or missing. toJson writes both fields in a fixed order and rejects a null Department.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

/**
 * An [JsonAdapter] for adapting the JSON representation of a [Department] to a [Department].
 */
class DepartmentJsonAdapter(
        moshi: Moshi
) : JsonAdapter<Department>() {
    /**
     * The index order here matches the when branches in fromJson: 0 is "id" and 1 is "name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
            "id",
            "name")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): Department {
        var id: Int? = null
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key is repeated, each occurrence overwrites the earlier value, so the last
                // one wins.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)

                1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a missing key is reported only once the whole
        // object has been read.
        val result = Department(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                name = name ?: throw Util.missingProperty("name", "name", reader)
        )
        return result
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: Department?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value_.id)
        writer.name("name")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("Department").append(')')
    }
}
