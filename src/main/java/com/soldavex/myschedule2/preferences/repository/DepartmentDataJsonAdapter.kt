/*
 * Converts DepartmentData to and from JSON with Moshi, handing each field to an adapter obtained
 * from the supplied Moshi instance. Reading walks the object once, matching names against a fixed
 * option list by index and skipping unknown keys. Writing emits all three fields in a fixed order,
 * including nulls.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepartmentDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepartmentData>() {
    /**
     * Option order fixes the indices selectName returns: 0 for deptId, 1 for deptName, 2 for
     * deptNumber.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("deptId", "deptName",
        "deptNumber")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "deptId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "deptName")

    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("DepartmentData").append(')')
    }

    override fun fromJson(reader: JsonReader): DepartmentData {
        var deptId: Int? = null
        var deptName: String? = null
        var deptNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null for deptId fails here, while an absent deptId key fails only
                    // after the whole object has been read.
                    deptId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("deptId",
                        "deptId", reader)
                }
                1 -> deptName = nullableStringAdapter.fromJson(reader)
                2 -> deptNumber = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped along with their values, so extra fields don't
                    // break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DepartmentData(
            deptId = deptId ?: throw Util.missingProperty("deptId", "deptId", reader),
            deptName = deptName,
            deptNumber = deptNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: DepartmentData?) {
        // Null input is rejected, so writing a null value requires the adapter to be wrapped with
        // nullSafe.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deptId")
        intAdapter.toJson(writer, value_.deptId)
        writer.name("deptName")
        nullableStringAdapter.toJson(writer, value_.deptName)
        writer.name("deptNumber")
        nullableStringAdapter.toJson(writer, value_.deptNumber)
        writer.endObject()
    }
}
