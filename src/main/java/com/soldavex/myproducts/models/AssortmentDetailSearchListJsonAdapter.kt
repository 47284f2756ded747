/*
 * Reads and writes AssortmentDetailSearchList as a JSON object with a single results field. The
 * list goes to a Moshi adapter for List of AssortmentDetailItem, which uses the item adapter for
 * each element. fromJson records in a one-bit mask whether results appeared. It builds the object
 * directly when results appeared and through a cached reflective defaults constructor when it did
 * not.
 */
package com.soldavex.myproducts.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class AssortmentDetailSearchListJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AssortmentDetailSearchList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("results")

    /**
     * Built with Types.newParameterizedType so that Moshi resolves the element type; a JSON null
     * yields a null list.
     */
    private val nullableListOfAssortmentDetailItemAdapter:
            JsonAdapter<List<AssortmentDetailItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java,
            AssortmentDetailItem::class.java), emptySet(), "results")

    @Volatile
    private var constructorRef: Constructor<AssortmentDetailSearchList>? = null

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AssortmentDetailSearchList").append(')') }

    override fun fromJson(reader: JsonReader): AssortmentDetailSearchList {
        var results: List<AssortmentDetailItem>? = null
        // Bit 1 stands for results, parameter index 0, and stays set when that name is absent.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    results = nullableListOfAssortmentDetailItemAdapter.fromJson(reader)
                    mask0 = mask0 and 1.inv()
                }
            }
        }
        reader.endObject()
        // Example: {} keeps mask0 at -1 and goes the reflective way, so the declared default
        // applies; {"results":[]} brings mask0 to -2 and produces an empty list here.
        if (mask0 == 1.inv()) {
            // All parameters with defaults are set, invoke the constructor directly
            return AssortmentDetailSearchList(
                    results
                    )
        } else {
            // Reflectively invoke the synthetic defaults constructor, which will apply default values
            @Suppress("UNCHECKED_CAST")
            val constructor = this.constructorRef ?: AssortmentDetailSearchList::class.java.getDeclaredConstructor(List::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            // The arguments are the value, the mask, and null for the marker parameter that the
            // lookup above requires.
            return constructor.newInstance(results, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: AssortmentDetailSearchList?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("results")
        nullableListOfAssortmentDetailItemAdapter.toJson(writer, value_.results)

        writer.endObject()
    }
}
