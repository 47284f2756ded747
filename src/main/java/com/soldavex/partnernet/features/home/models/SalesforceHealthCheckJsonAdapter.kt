/*
 * Converts SalesforceHealthCheck to and from a JSON object with the keys "healthy" and "message".
 * When reading, each key is matched against a fixed options table: "healthy" is required and
 * non-null, "message" may be null or missing, and any other key is skipped. When writing, both
 * keys are emitted in a fixed order.
 */
package com.soldavex.partnernet.features.home.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SalesforceHealthCheckJsonAdapter(moshi: Moshi) :
    JsonAdapter<SalesforceHealthCheck>() {
    /**
     * The index of each name here is the number selectName returns, so the order must match the
     * branches 0 and 1 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("healthy", "message")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
        emptySet(), "healthy")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "message")

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("SalesforceHealthCheck").append(')')
    }

    override fun fromJson(reader: JsonReader): SalesforceHealthCheck {
        var healthy: Boolean? = null
        var message: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for "healthy" fails at once, unlike a missing key, which
                // fails only after the object ends.
                0 -> healthy = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("healthy", "healthy", reader)

                1 -> message = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "healthy" never appeared, construction fails with a missing-property error instead of
        // defaulting to false.
        return SalesforceHealthCheck(
            healthy = healthy ?: throw Util.missingProperty("healthy", "healthy", reader),
            message = message
        )
    }

    override fun toJson(writer: JsonWriter, value_: SalesforceHealthCheck?) {
        // Null values are rejected here, so callers must wrap this adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("healthy")
        booleanAdapter.toJson(writer, value_.healthy)
        writer.name("message")
        nullableStringAdapter.toJson(writer, value_.message)
        writer.endObject()
    }
}
