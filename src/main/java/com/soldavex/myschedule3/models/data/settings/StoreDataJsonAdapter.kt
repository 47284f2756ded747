/*
 * Reads and writes StoreData JSON objects through Moshi, handing each field to a typed adapter
 * built once in the constructor. fromJson gathers values into locals by matching each key against
 * the options table, skips unknown keys, and builds StoreData only after the object is closed.
 * storeId is required and must not be null, while the other three fields stay null when absent.
 * toJson writes all four keys in a fixed order and passes nullable values straight to the delegate
 * adapters.
 */
package com.soldavex.myschedule3.models.data.settings

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class StoreDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StoreData>() {
    /**
     * The order of these names matters: selectName returns 0 for storeId through 3 for
     * gigDeptList, and these numbers match the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeId", "storeName",
        "storeNumber", "gigDeptList")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
        emptySet(), "storeId")

    /**
     * Shared by storeName and storeNumber; the "storeName" argument only labels the adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "storeName")

    private val nullableListOfDepartmentDataAdapter:
            JsonAdapter<List<DepartmentData>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DepartmentData::class.java),
            emptySet(), "gigDeptList")

    override fun toString(): String = buildString(31) {
        append("GeneratedJsonAdapter(").append("StoreData").append(')') }

    override fun fromJson(reader: JsonReader): StoreData {
        var storeId: Int? = null
        var storeName: String? = null
        var storeNumber: String? = null
        var gigDeptList: List<DepartmentData>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                // A JSON null for storeId fails here with the field name and reader path, apart
                // from the later check for a storeId that never appeared.
                0 -> storeId = intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("storeId", "storeId", reader)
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
        // Only storeId must have appeared, so {"storeId":5} yields StoreData(5, null, null, null),
        // while {} throws a missing-property error.
        return StoreData(
            storeId = storeId ?: throw Util.missingProperty("storeId", "storeId", reader),
            storeName = storeName,
            storeNumber = storeNumber,
            gigDeptList = gigDeptList
        )
    }

    override fun toJson(writer: JsonWriter, value_: StoreData?) {
        // The adapter is not null-safe itself, so callers must wrap it with nullSafe() to accept a
        // null StoreData.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeId")
        intAdapter.toJson(writer, value_.storeId)
        writer.name("storeName")
        nullableStringAdapter.toJson(writer, value_.storeName)
        writer.name("storeNumber")
        nullableStringAdapter.toJson(writer, value_.storeNumber)
        writer.name("gigDeptList")
        nullableListOfDepartmentDataAdapter.toJson(writer, value_.gigDeptList)
        writer.endObject()
    }
}
