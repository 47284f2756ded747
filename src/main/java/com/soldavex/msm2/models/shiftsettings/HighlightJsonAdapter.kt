/*
 * Reads and writes Highlight as a JSON object with Moshi, mapping the JSON key "name" to the
 * originalName property. fromJson streams keys into nullable locals and builds the Highlight once
 * the object ends. name, id and colorCode are required, while overrideName may be absent or null.
 * toJson writes all four keys in a fixed order.
 */
package com.soldavex.msm2.models.shiftsettings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HighlightJsonAdapter(moshi: Moshi) : JsonAdapter<Highlight>() {
    /**
     * Positions 0 to 3 here select the when branches below, so reordering them would misassign
     * fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "id", "overrideName", "colorCode")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "originalName")

    /**
     * A separate adapter, so that a JSON null for overrideName is accepted instead of raising
     * unexpectedNull.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "overrideName")

    override fun toString(): String = "GeneratedJsonAdapter(Highlight)"

    override fun fromJson(reader: JsonReader): Highlight {
        var originalName: String? = null
        var id: String? = null
        var overrideName: String? = null
        var colorCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped, and a repeated key keeps its last value.
            when (reader.selectName(this.options)) {
                0 -> originalName = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("originalName", "name", reader)
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                // There is no null check here, so an absent key and an explicit null both leave
                // overrideName null.
                2 -> overrideName = this.nullableStringAdapter.fromJson(reader)
                3 -> colorCode = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("colorCode", "colorCode", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Error messages name both the property and its JSON key, so a missing "name" key is
        // reported as originalName with "name".
        return Highlight(
                originalName = originalName ?: throw Util.missingProperty("originalName", "name",
                        reader),
                id = id ?: throw Util.missingProperty("id", "id", reader),
                overrideName = overrideName,
                colorCode = colorCode ?: throw Util.missingProperty("colorCode", "colorCode",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Highlight?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.originalName)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("overrideName")
        this.nullableStringAdapter.toJson(writer, value_.overrideName)
        writer.name("colorCode")
        this.stringAdapter.toJson(writer, value_.colorCode)
        writer.endObject()
    }
}
