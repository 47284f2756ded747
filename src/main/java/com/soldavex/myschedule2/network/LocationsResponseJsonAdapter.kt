/*
 * Converts LocationsResponse to and from JSON under the Location_Name__c and
 * Location_Number_Padded__c keys. Reading records in a bit mask which keys appeared. When either
 * key is missing, the Kotlin defaults constructor is found by reflection once, cached in
 * constructorRef, and called with that mask, so each absent field takes its empty-string default.
 * Writing always emits both keys in a fixed order.
 */
package com.soldavex.myschedule2.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<LocationsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Location_Name__c", "Location_Number_Padded__c")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "storeInfo")
    @Volatile
    private var constructorRef: Constructor<LocationsResponse>? = null
    override fun toString(): String {
        return "GeneratedJsonAdapter(LocationsResponse)"
    }

    override fun fromJson(reader: JsonReader): LocationsResponse? {
        var storeInfo: String? = null
        var storeNumber: String? = null
        // All bits start set, and a cleared bit marks a field read from JSON. A bit is cleared
        // even when the value was null, so an explicit null stays null instead of becoming empty.
        var mask0: Int = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeInfo = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (1.inv())
                }
                1 -> {
                    storeNumber = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (2.inv())
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields were read: use the primary constructor, otherwise let the defaults constructor fill the rest.
        if (mask0 == 0xFFFFFFFC.toInt()) {
            return LocationsResponse(
                storeInfo = storeInfo,
                storeNumber = storeNumber
            )
        } else {
            var localConstructor: Constructor<LocationsResponse>? = constructorRef
            if (localConstructor == null) {
                localConstructor = LocationsResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = localConstructor
            }
            // Example: with only Location_Name__c present, the mask ends as -2. Bit 1 is still
            // set, so storeNumber gets its default empty string while storeInfo keeps the parsed
            // value.
            return localConstructor!!.newInstance(storeInfo, storeNumber, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: LocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Location_Name__c")
        nullableStringAdapter.toJson(writer, value_.storeInfo)
        writer.name("Location_Number_Padded__c")
        nullableStringAdapter.toJson(writer, value_.storeNumber)
        writer.endObject()
    }
}
