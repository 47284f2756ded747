/*
 * Maps GetProductsByDescriptionRequest to and from a JSON object that holds only description,
 * which must be present and non-null when reading.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetProductsByDescriptionRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetProductsByDescriptionRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("GetProductsByDescriptionRequest").append(')') }

    override fun fromJson(reader: JsonReader): GetProductsByDescriptionRequest {
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped whole, names and values, so extra fields in the
                    // input are ignored.
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null fails at once with the reader path. When the name repeats, the
                    // last value is kept.
                    description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
                            "description", reader)
                }
            }
        }
        reader.endObject()
        // With no defaultable parameters there is no mask or reflective path; an absent
        // description throws missingProperty once the object is closed.
        return GetProductsByDescriptionRequest(
            description = description ?: throw Util.missingProperty("description", "description", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetProductsByDescriptionRequest?) {
        // A null value is refused; nullable callers wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }
}
