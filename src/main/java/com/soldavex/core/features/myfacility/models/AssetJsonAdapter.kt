/*
 * Converts Asset objects to and from a JSON object holding a single "Id" key, reading it into the
 * id property and writing it back under the same capitalised name.
 */
package com.soldavex.core.features.myfacility.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class AssetJsonAdapter(moshi: Moshi) : JsonAdapter<Asset>() {
    /**
     * Matching is exact, so a lowercase "id" key is treated as unknown and skipped, and the asset
     * then fails as missing its Id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    override fun toString(): String = "GeneratedJsonAdapter(Asset)"

    override fun fromJson(reader: JsonReader): Asset {
        reader.beginObject()
        var id: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null Id fails immediately, and a repeated Id keeps the last value.
                0 -> id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "Id", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Asset(
                id = id ?: throw missingProperty("id", "Id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: Asset?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
