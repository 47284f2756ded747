/*
 * Reads and writes StoreData as JSON, following the structure of Moshi's generated adapters.
 * Adapters for Int, nullable String and nullable List<DepartmentData> are resolved once from the
 * Moshi passed in, and the String adapter serves both storeName and storeNumber. fromJson collects
 * fields into nullable locals and requires only storeId, so an absent name, number or list becomes
 * null. toJson always writes all four names and passes null values through to the writer.
 */
package com.soldavex.myschedule2.preferences.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * Auto generated
 */
class StoreDataJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<StoreData>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("storeId", "storeName", "storeNumber", "gigDeptList")

    /**
     * storeId may not be null in JSON. An explicit null throws at once, while an absent key throws
     * missingProperty after the object ends.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "storeId")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "storeName")

    private val nullableListOfDepartmentDataAdapter: JsonAdapter<List<DepartmentData>?> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, DepartmentData::class.java),
            emptySet(),
            "gigDeptList",
        )

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StoreData").append(')')
    }

    override fun fromJson(reader: JsonReader): StoreData {
        var storeId: Int? = null
        var storeName: String? = null
        var storeNumber: String? = null
        var gigDeptList: List<DepartmentData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Example: {"storeId":7,"extra":1} gives storeId 7. The extra key returns -1 and is
            // skipped, and the other three fields stay null.
            when (reader.selectName(this.options)) {
                0 -> {
                    storeId =
                        intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "storeId",
                            "storeId",
                            reader
                        )
                }

                1 -> storeName = nullableStringAdapter.fromJson(reader)
                2 -> storeNumber = nullableStringAdapter.fromJson(reader)
                3 -> gigDeptList = nullableListOfDepartmentDataAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return StoreData(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            storeName = storeName,
            storeNumber = storeNumber,
            gigDeptList = gigDeptList,
        )
    }

    /**
     * A null value is rejected here rather than written as JSON null; wrapping the adapter with
     * nullSafe() allows null.
     */
    override fun toJson(writer: JsonWriter, value: StoreData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        intAdapter.toJson(writer, value.storeId)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.name("storeNumber")
        nullableStringAdapter.toJson(writer, value.storeNumber)
        writer.name("gigDeptList")
        nullableListOfDepartmentDataAdapter.toJson(writer, value.gigDeptList)
        writer.endObject()
    }
}
