/*
 * Converts StoreUnitsOnHandResponse to and from JSON under the keys "storeNbr" and "strOnHandQty".
 * It delegates the number to a nullable Int adapter and the list to a list-of-StoreOnHand adapter,
 * both obtained from the Moshi instance. fromJson clears one mask bit for each key it meets and
 * ignores unknown keys. With both keys present it calls the constructor directly; otherwise it
 * uses a cached reflective constructor that applies the Kotlin defaults for the missing fields.
 * toJson writes both keys in a fixed order, nulls included.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

/**
 * Moshi adapter for [StoreUnitsOnHandResponse] in the form of generated code.
 */
class StoreUnitsOnHandResponseJsonAdapter(
        moshi: Moshi
) : JsonAdapter<StoreUnitsOnHandResponse>() {
    /**
     * Option indices follow this order: selectName returns 0 for storeNbr and 1 for strOnHandQty.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeNbr", "strOnHandQty")

    /**
     * javaObjectType requests the boxed Integer type, so a JSON null decodes to null rather than
     * being rejected as a primitive int.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
            emptySet(), "storeNumber")

    private val nullableListOfStoreOnHandAdapter: JsonAdapter<List<UnitsOnHand.StoreOnHand>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, UnitsOnHand.StoreOnHand::class.java),
            emptySet(), "storeOnHandQuantity")

    @Volatile
    private var constructorRef: Constructor<StoreUnitsOnHandResponse>? = null

    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("StoreUnitsOnHandResponse").append(')')
    }

    override fun fromJson(
            reader: JsonReader
    ): StoreUnitsOnHandResponse? {
        var storeNumber: Int? = null
        var storeOnHandQuantity: List<UnitsOnHand.StoreOnHand>? = null
        // A cleared bit marks a parameter read from JSON; set bits fall back to defaults.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeNumber = nullableIntAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
                1 -> {
                    storeOnHandQuantity = nullableListOfStoreOnHandAdapter.fromJson(reader)
                    // Bit 1 (value 2) marks the list as read; bit 0 belongs to the store number.
                    mask0 = mask0 and 2.inv()
                }
                -1 -> {
                    // Unknown keys are consumed, both name and value, so extra fields do not stop
                    // parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Seeing both keys clears bits 0 and 1, so -1 becomes -4. Seeing only storeNbr leaves -2,
        // which falls through to the reflective path.
        if (mask0 == -4) {
            return StoreUnitsOnHandResponse(
                    storeNumber = storeNumber,
                    storeOnHandQuantity = storeOnHandQuantity
            )
        } else {
            // This matches the constructor that takes both fields, an int mask and the marker
            // type; null is passed for the marker when calling it.
            val localConstructor = constructorRef ?:
            StoreUnitsOnHandResponse::class.java.getDeclaredConstructor(Int::class.javaObjectType, List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                    .also { constructorRef = it }
            return localConstructor.newInstance(
                    storeNumber,
                    storeOnHandQuantity,
                    mask0,
                    null)
        }
    }

    override fun toJson(
            writer: JsonWriter,
            value_: StoreUnitsOnHandResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeNbr")
        nullableIntAdapter.toJson(writer, value_.storeNumber)
        writer.name("strOnHandQty")
        nullableListOfStoreOnHandAdapter.toJson(writer, value_.storeOnHandQuantity)
        writer.endObject()
    }
}
