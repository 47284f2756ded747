/*
 * Converts IpmRequestBody to and from a JSON object with the single key storeId. Unlike the
 * nullable model adapters, reading enforces that the key is present and holds a non-null string.
 * Otherwise it throws.
 */
package com.soldavex.core.features.ipm.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class IpmRequestBodyJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<IpmRequestBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("storeId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "storeId")

    /**
     * Capacity 36 is exact: 21 characters of "GeneratedJsonAdapter(", 14 of IpmRequestBody and one
     * parenthesis.
     */
    override fun toString(): String =
        buildString(36) {
            append("GeneratedJsonAdapter(").append("IpmRequestBody")
            append(')')
        }

    override fun fromJson(reader: JsonReader): IpmRequestBody {
        reader.beginObject()
        var storeId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for storeId fails here at once instead of leaving the
                // local null.
                0 ->
                    storeId =
                        stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("storeId", "storeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A storeId key that never appeared fails here, after the whole object has been read.
        return IpmRequestBody(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: IpmRequestBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        stringAdapter.toJson(writer, value_.storeId)
        writer.endObject()
    }
}
