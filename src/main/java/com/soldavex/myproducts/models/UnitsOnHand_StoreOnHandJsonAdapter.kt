/*
 * Converts between a JSON object and UnitsOnHand.StoreOnHand using Moshi. fromJson matches keys
 * against options by position, reads both values as nullable strings and records in a bitmask
 * which keys appeared. It then calls either the plain two-argument constructor or a reflective
 * constructor that fills defaults for absent keys. toJson writes both fields back under the same
 * JSON names.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

@Suppress("unused", "UnsafeCallOnNullableType", "NullableBooleanElvis")
class UnitsOnHand_StoreOnHandJsonAdapter(moshi: Moshi) : JsonAdapter<UnitsOnHand.StoreOnHand>() {

    @Volatile
    private var constructorRef: Constructor<UnitsOnHand.StoreOnHand>? = null

    private val options: JsonReader.Options =
        JsonReader.Options.of("packageUnitsOnHandQty",
                "replyQty")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(
            String::class.java, emptySet(), "packageUnitsOnHand")

    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("UnitsOnHand.StoreOnHand").append(')')
    }

    override fun fromJson(reader: JsonReader): UnitsOnHand.StoreOnHand {
        var packageUnitsOnHandQty: String? = null
        var replyQuantity: String? = null

        // Bit 0 tracks packageUnitsOnHandQty and bit 1 tracks replyQty. A bit is cleared when its
        // key is read, even if the value is JSON null.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    packageUnitsOnHandQty = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    replyQuantity = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc means both bits were cleared, so every field came from the JSON. For example,
        // only replyQty present leaves the mask at -3 and takes the reflective path.
        if (mask0 == 0xfffffffc.toInt()) {
            return UnitsOnHand.StoreOnHand(
                packageUnitsOnHandQty,
                replyQuantity)
        } else {
            val localConstructor: Constructor<UnitsOnHand.StoreOnHand> =
                this.constructorRef ?:
                    UnitsOnHand.StoreOnHand::class.java.getDeclaredConstructor(String::class.java,
                        String::class.java, Int::class.javaPrimitiveType,  Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                        this.constructorRef = it
                    }
            // The mask tells the default-argument constructor which parameters to replace with
            // their declared defaults; the trailing null fills the marker parameter.
            return localConstructor.newInstance(
                packageUnitsOnHandQty,
                replyQuantity,
                mask0,
                null)
        }
    }

    /**
     * A null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value_: UnitsOnHand.StoreOnHand?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("packageUnitsOnHandQty")
        nullableStringAdapter.toJson(writer, value_.packageUnitsOnHand)
        writer.name("replyQty")
        nullableStringAdapter.toJson(writer, value_.replyQuantity)
        writer.endObject()
    }
}
