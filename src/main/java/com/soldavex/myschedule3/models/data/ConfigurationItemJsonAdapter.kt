/*
 * Converts a ConfigurationItem to and from a JSON object. fromJson walks the object's keys and
 * matches each one against options by position. It fills one nullable local per field and skips
 * unknown keys. After the object closes, any field that is still null raises a missing-property
 * error. toJson writes all four fields in a fixed order. Both value adapters are obtained from the
 * given Moshi at construction.
 */
package com.soldavex.myschedule3.models.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * GeneratedJsonAdapter for [ConfigurationItem]
 */
class ConfigurationItemJsonAdapter(moshi: Moshi) : JsonAdapter<ConfigurationItem>() {
    /**
     * The order here sets the index values in fromJson's when branches: 0 is id and 3 is
     * configType.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "code",
        "description",
        "configType",
    )

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.java,
        emptySet(),
        "id",
    )

    /**
     * This one String adapter is shared by code, description and configType.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "code",
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("ConfigurationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ConfigurationItem {
        var id: Int? = null
        var code: String? = null
        var description: String? = null
        var configType: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for any field throws at once, rather than leaving that local unset.
                0 -> id = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> description = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> configType = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("configType", "configType", reader)
                -1 -> {
                    // Keys not found in options give -1, so both the name and its value are
                    // skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Repeated keys keep the last value. A key absent from the object throws here, only after
        // the whole object has been read.
        return ConfigurationItem(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            code = code ?: throw Util.missingProperty("code", "code", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            configType = configType ?: throw Util.missingProperty("configType", "configType", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: ConfigurationItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        intAdapter.toJson(writer, value.id)
        writer.name("code")
        stringAdapter.toJson(writer, value.code)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("configType")
        stringAdapter.toJson(writer, value.configType)
        writer.endObject()
    }
}
