/*
 * Converts CurrentMetadata to and from a JSON object with the keys "limit" and "locationNumber".
 * Each value goes through a nullable String or Int adapter that the supplied Moshi provides.
 * fromJson scans the object key by key and builds the data class once the object closes. A missing
 * key or a JSON null leaves its property null, and a repeated key keeps its last value. toJson
 * passes each property to its adapter under its key, whether or not the value is null.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ClassJsonAdapter for [CurrentMetadata].
 */
class CurrentMetadataJsonAdapter(
        moshi: Moshi
) : JsonAdapter<CurrentMetadata>() {

    /**
     * The indexes must match the when branches in fromJson: 0 is "limit" and 1 is
     * "locationNumber".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "locationNumber")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "tagAmount")

    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(
                    Int::class.javaObjectType,
                    emptySet(),
                    "locationNumber"
            )

    override fun toString(): String = StringBuilder(37)
            .append("GeneratedJsonAdapter(").append("CurrentMetadata").append(')')
            .toString()

    override fun fromJson(reader: JsonReader): CurrentMetadata {
        var tagAmount: String? = null
        var locationNumber: Int? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // For {"limit":"5","extra":1}, tagAmount becomes "5", "extra" is skipped, and
            // locationNumber stays null.
            when (reader.selectName(options)) {
                0 -> tagAmount = nullableStringAdapter.fromJson(reader)
                1 -> locationNumber = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CurrentMetadata(
                tagAmount = tagAmount,
                locationNumber = locationNumber
        )
    }

    override fun toJson(writer: JsonWriter, value: CurrentMetadata?) {
        // Only a null top-level value is rejected here; null properties inside it are still
        // written through their adapters.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableStringAdapter.toJson(writer, value.tagAmount)
        writer.name("locationNumber")
        nullableIntAdapter.toJson(writer, value.locationNumber)
        writer.endObject()
    }
}
