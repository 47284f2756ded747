/*
 * Converts GetStoreUnitsOnHandQtyByUPCRequest to and from JSON with Moshi, mapping storeNbr, upc
 * and plu onto the class fields. Reading records in a bitmask which optional fields arrived, then
 * picks either the plain constructor or one that fills in defaults for absent fields. Writing
 * always emits all three fields.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GetStoreUnitsOnHandQtyByUPCRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetStoreUnitsOnHandQtyByUPCRequest>() {

    /**
     * The index order here (0 storeNbr, 1 upc, 2 plu) must match the branches of the when in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("storeNbr", "upc", "plu")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "storeNumber")

    /**
     * Cached once found, so the reflective constructor lookup is not repeated on later reads.
     */
    @Volatile
    private var constructorRef: Constructor<GetStoreUnitsOnHandQtyByUPCRequest>? = null

    override fun toString(): String = "GeneratedJsonAdapter(GetStoreUnitsOnHandQtyByUPCRequest)"

    override fun fromJson(reader: JsonReader): GetStoreUnitsOnHandQtyByUPCRequest {
        var storeNumber: String? = null
        var upc: String? = null
        var plu: String? = null
        // Bit 1 (value 2) stands for upc and bit 2 (value 4) for plu; a set bit means the field
        // was absent and should take its default. storeNumber has no bit because it is required.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    storeNumber = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("storeNumber", "storeNbr", reader)
                }
                1 -> {
                    upc = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("upc", "upc", reader)
                    mask0 = mask0 and 2.inv()
                }
                2 -> {
                    plu = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("plu", "plu", reader)
                    mask0 = mask0 and 4.inv()
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // -1 with bits 2 and 4 cleared is -7, meaning both optional fields were read and no
        // defaults are needed. If only upc came, mask0 is -3 and the else branch lets the
        // constructor default plu to "0".
        return if (mask0 == -7) {
            GetStoreUnitsOnHandQtyByUPCRequest(
                storeNumber = storeNumber ?: throw Util.missingProperty("storeNumber", "storeNbr", reader),
                upc = upc as String,
                plu = plu as String
            )
        } else {
            val localConstructor: Constructor<GetStoreUnitsOnHandQtyByUPCRequest> = this.constructorRef ?:
                    GetStoreUnitsOnHandQtyByUPCRequest::class.java.getDeclaredConstructor(String::class.java,
                            String::class.java, String::class.java, Int::class.javaPrimitiveType,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                storeNumber ?: throw Util.missingProperty("storeNumber", "storeNbr", reader),
                upc,
                plu,
                mask0,
                null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: GetStoreUnitsOnHandQtyByUPCRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("storeNbr")
        stringAdapter.toJson(writer, value_.storeNumber)
        writer.name("upc")
        stringAdapter.toJson(writer, value_.upc)
        writer.name("plu")
        stringAdapter.toJson(writer, value_.plu)
        writer.endObject()
    }
}
