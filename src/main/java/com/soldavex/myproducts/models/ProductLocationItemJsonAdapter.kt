/*
 * Converts ProductLocationItem to and from JSON: psas is required and non-null, subDepartmentName
 * is optional with a default, and a bitmask tracking whether subDepartmentName appeared decides
 * between the plain constructor and the reflective one that applies the default.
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
 * Moshi adapter for [ProductLocationItem] in the form of generated code.
 */
@OptIn(ExperimentalStdlibApi::class)
class ProductLocationItemJsonAdapter(moshi: Moshi) : JsonAdapter<ProductLocationItem>() {
    private val options: JsonReader.Options = JsonReader.Options.of("psas", "subDepartmentName")

    /**
     * Built from a parameterized List<PSAItem> type so Moshi resolves an element adapter for
     * PSAItem.
     */
    private val listOfPSAItemAdapter: JsonAdapter<List<PSAItem>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PSAItem::class.java), emptySet(), "psas")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "subDepartmentName")

    @Volatile
    private var constructorRef: Constructor<ProductLocationItem>? = null

    /**
     * 41 equals the length of "GeneratedJsonAdapter(ProductLocationItem)": 21 + 19 + 1.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("ProductLocationItem").append(')')
    }

    override fun fromJson(reader: JsonReader): ProductLocationItem {
        var psas: List<PSAItem>? = null
        var subDepartmentName: String? = null
        // Bit 1, not bit 0, belongs to subDepartmentName because it is the second constructor
        // parameter; psas has no default and so no bit is cleared for it.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for psas throws at once; an empty array is accepted and yields an
                // empty list.
                0 -> psas = listOfPSAItemAdapter.fromJson(reader) ?: throw Util.unexpectedNull("psas", "psas",
                    reader)
                1 -> {
                    subDepartmentName = nullableStringAdapter.fromJson(reader)
                    // $mask = $mask and (1 shl 1).inv()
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
        // 0xfffffffd is -3: if subDepartmentName was read, -1 and -3 = -3 and the direct
        // constructor runs; if not, mask0 stays -1 and the default is used.
        if (mask0 == 0xfffffffd.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return ProductLocationItem(
                psas = psas ?: throw Util.missingProperty("psas", "psas", reader),
                subDepartmentName = subDepartmentName
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            val localConstructor: Constructor<ProductLocationItem> = this.constructorRef ?:
                ProductLocationItem::class.java.getDeclaredConstructor(List::class.java, String::class.java,
                    Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // A missing psas key throws before the constructor is reached, on either path.
            return localConstructor.newInstance(
                psas ?: throw Util.missingProperty("psas", "psas", reader),
                subDepartmentName,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value_: ProductLocationItem?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are always written, psas first.
        writer.name("psas")
        listOfPSAItemAdapter.toJson(writer, value_.psas)
        writer.name("subDepartmentName")
        nullableStringAdapter.toJson(writer, value_.subDepartmentName)
        writer.endObject()
    }
}
