/*
 * Reads and writes StoreLocations as a JSON object whose one "stores" field holds an array of
 * StoreInformation objects. fromJson matches field names against options and passes the "stores"
 * value to the list adapter built from moshi at construction. It skips any other field. toJson
 * writes that single field back through the same list adapter.
 */
package com.soldavex.core.sharedmodels.stores

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * JsonAdapter class that interprets the "stores" json as a list of store objects
 *
 * @param moshi the Moshi instance used to build the list adapter
 */
class StoreLocationsJsonAdapter(moshi: Moshi) : JsonAdapter<StoreLocations>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "stores"
    )

    private val listOfStoreInformationAdapter: JsonAdapter<List<StoreInformation>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            StoreInformation::class.java
        ), emptySet(), "storeList"
    )

    /**
     * 36 is the exact length of the built text, GeneratedJsonAdapter(StoreLocations).
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("StoreLocations").append(')')
    }

    /** build from json */
    override fun fromJson(reader: JsonReader): StoreLocations {
        var _reader: com.squareup.moshi.JsonReader = reader
        _reader.beginObject()
        var value_: List<StoreInformation>? = null
        while (_reader.hasNext()) {
            when (_reader.selectName(options)) {
                // A JSON null for "stores" throws here instead of giving a null list. If "stores"
                // is repeated, the last value wins.
                0 -> value_ = listOfStoreInformationAdapter.fromJson(_reader) ?: throw Util.unexpectedNull(
                    "storeList", "stores", _reader)

                -1 -> {
                    // Unknown name, skip it.
                    _reader.skipName()
                    _reader.skipValue()
                }
            }
        }
        _reader.endObject()
        // An object with no "stores" key, such as {}, reaches this throw.
        return StoreLocations(
            storeList = value_ ?: throw Util.missingProperty("storeList", "stores", _reader)
        )
    }

    /** convert into json */
    override fun toJson(writer: JsonWriter, value_: StoreLocations?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("stores")
        listOfStoreInformationAdapter.toJson(writer, value_.storeList)
        writer.endObject()
    }
}
