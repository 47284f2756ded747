/*
 * Converts EslStore to and from JSON with Moshi's streaming reader and writer. fromJson walks the
 * object's keys, matches each one against options and hands the value to the int adapter or the
 * nullable-string adapter; unknown keys are skipped. toJson writes both fields in a fixed order
 * through the same adapters, which are built once from the given Moshi instance.
 */
package com.soldavex.myproducts.models.esl

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EslStoreJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EslStore>() {
    /**
     * selectName returns a position in this list, 0 for locationNumber and 1 for
     * locationDescription, so the when branches below depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("locationNumber",
        "locationDescription")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "locationNumber")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "locationDescription")

    override fun fromJson(reader: JsonReader): EslStore {
        var locationNumber: Int? = null
        var locationDescription: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // A result of -1 means the key is not recognized; skipping both its name and
                    // its value keeps the reader aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null for locationNumber fails here, while a missing key fails
                // only after the loop, through missingProperty.
                0 -> locationNumber = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("locationNumber", "locationNumber", reader)
                1 -> locationDescription = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EslStore(
            locationNumber = locationNumber ?: throw Util.missingProperty("locationNumber",
                "locationNumber", reader),
            locationDescription = locationDescription)
    }

    override fun toJson(writer: JsonWriter, value: EslStore?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("locationNumber")
        intAdapter.toJson(writer, value.locationNumber)
        writer.name("locationDescription")
        nullableStringAdapter.toJson(writer, value.locationDescription)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EslStore)"
}
