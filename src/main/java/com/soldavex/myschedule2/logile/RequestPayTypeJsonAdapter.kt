/*
 * Maps a RequestPayType to and from a flat JSON object with seven properties. It reads each
 * property by its index in a fixed name list. It checks that the five non-null properties were
 * both present and non-null before calling the constructor directly. Serialization writes every
 * property back in the same order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RequestPayTypeJsonAdapter(moshi: Moshi) : JsonAdapter<RequestPayType>() {
    /**
     * The positions here are the indices matched by the when in fromJson; the two must stay
     * aligned.
     */
    private val options = JsonReader.Options.of(
        "id", "code", "description", "configType", "subDeptNumber", "subDeptName", "isActive",
    )
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "id")
    /**
     * Reused for code, description and configType, all non-null strings.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "code")
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "subDeptNumber")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "subDeptName")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "isActive")

    override fun fromJson(reader: JsonReader): RequestPayType {
        var id: Int? = null
        var code: String? = null
        var description: String? = null
        var configType: String? = null
        var subDeptNumber: Int? = null
        var subDeptName: String? = null
        var isActive: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A required property that is explicitly null fails here with unexpectedNull. If a
                // name appears twice, the later value overwrites the earlier one.
                0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
                2 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                3 -> configType = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("configType", "configType", reader)
                // subDeptNumber and subDeptName accept null, and they stay null when absent.
                4 -> subDeptNumber = nullableIntAdapter.fromJson(reader)
                5 -> subDeptName = nullableStringAdapter.fromJson(reader)
                6 -> isActive = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isActive", "isActive", reader)
                -1 -> {
                    // Unknown names and their values are consumed and ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent required properties throw missingProperty. No parameter has a default, so no mask
        // or reflective constructor is needed.
        return RequestPayType(
            id ?: throw Util.missingProperty("id", "id", reader),
            code ?: throw Util.missingProperty("code", "code", reader),
            description ?: throw Util.missingProperty("description", "description", reader),
            configType ?: throw Util.missingProperty("configType", "configType", reader),
            subDeptNumber,
            subDeptName,
            isActive ?: throw Util.missingProperty("isActive", "isActive", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: RequestPayType?) {
        // A null value throws; nullSafe() is the way to allow JSON null output.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id"); intAdapter.toJson(writer, value.id)
        writer.name("code"); stringAdapter.toJson(writer, value.code)
        writer.name("description"); stringAdapter.toJson(writer, value.description)
        writer.name("configType"); stringAdapter.toJson(writer, value.configType)
        writer.name("subDeptNumber"); nullableIntAdapter.toJson(writer, value.subDeptNumber)
        writer.name("subDeptName"); nullableStringAdapter.toJson(writer, value.subDeptName)
        writer.name("isActive"); booleanAdapter.toJson(writer, value.isActive)
        writer.endObject()
    }

    /**
     * The 38 is only the builder's starting capacity and does not limit the text.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("RequestPayType").append(')') }
}
