/*
 * Reads and writes DigitalProductSubmissionResponse as a JSON object with the keys id and success.
 * Construction fetches a String adapter and a Boolean adapter from the Moshi instance. fromJson
 * walks the object's names, hands each value to the matching adapter, rejects explicit nulls, and
 * builds the response only once both keys have been seen. toJson writes the same two keys in a
 * fixed order and refuses a null value.
 */
package com.soldavex.partnertoolsfeedback.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi-generated adapter for DigitalProductSubmissionResponse
 */
class DigitalProductSubmissionResponseJsonAdapter(moshi : Moshi) : JsonAdapter<DigitalProductSubmissionResponse>() {
    /**
     * The position in this list is what selectName returns: 0 for id, 1 for success, and -1 for
     * any other name.
     */
    private val options : JsonReader.Options = JsonReader.Options.of("id", "success")
    private val stringAdapter : JsonAdapter<String>
    private val booleanAdapter : JsonAdapter<Boolean>

    override fun toString() : String {
        return "GeneratedJsonAdapter(" + "DigitalProductSubmissionResponse" + ")"
    }

    init {
        this.stringAdapter = moshi.adapter<String>(String::class.java, emptySet<Annotation>(), "id")
        this.booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet<Annotation>(), "isSuccess")
    }

    override fun fromJson(reader : JsonReader) : DigitalProductSubmissionResponse? {
        reader.beginObject()
        var id: String? = null
        var isSuccess: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = this.stringAdapter.fromJson(reader)

                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    isSuccess = this.booleanAdapter.fromJson(reader)

                    if (isSuccess == null) {
                        throw Util.unexpectedNull("isSuccess", "success", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.

                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so construction throws a
        // missing-property error instead of using a default; for example, {"id":"a"} fails on
        // isSuccess.
        var result = DigitalProductSubmissionResponse(
                id = id ?: throw Util.missingProperty("id", "id", reader),

                isSuccess = isSuccess ?: throw Util.missingProperty("isSuccess",
                        "success", reader)
        )

        return result
    }

    override fun toJson(writer : JsonWriter, value_ : DigitalProductSubmissionResponse?) {

        // This adapter is non-null; wrapping it with nullSafe makes Moshi write JSON null instead
        // of reaching this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("success")
        this.booleanAdapter.toJson(writer, value_.isSuccess)
        writer.endObject()
    }
}
