/*
 * Converts between the PriceLocation model and its JSON object, which uses short wire keys such as
 * listPriceXfor and listWeightSw in place of the property names. fromJson stores each of the six
 * fields in a nullable local as its key appears, in any order, and builds the model only after the
 * object is closed. toJson writes all six keys back in a fixed order. A JSON null or a missing key
 * for any field throws instead of falling back to a default.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PriceLocationJsonAdapter(
        moshi: Moshi
) : JsonAdapter<PriceLocation>() {

    /**
     * selectName returns the position of the matched key in this list, so the when branches 0 to 5
     * in fromJson depend on this order. Reordering the list means renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listPrice", "listPriceXfor",
            "listWeightSw", "salePrice", "salePriceXfor", "saleWeightSw")
    /**
     * One adapter per value type serves both the list field and the sale field of that type.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.java, emptySet(), "listPrice")
    private val intAdapter = moshi.adapter<Int>(Int::class.java, emptySet(), "listPriceXFor")
    private val booleanAdapter = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "listWeightSwitch")

    override fun toString(): String = "GeneratedJsonAdapter(PriceLocation)"

    override fun fromJson(reader: JsonReader): PriceLocation {
        // Each local stays null until its key is read, which is how a missing key is detected
        // below. If a key appears twice, the later value overwrites the earlier one.
        var listPrice: Double? = null
        var listPriceXFor: Int? = null
        var listWeightSwitch: Boolean? = null
        var salePrice: Double? = null
        var salePriceXFor: Int? = null
        var saleWeightSwitch: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> listPrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listPrice", "listPrice", reader)
                1 -> listPriceXFor = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listPriceXFor", "listPriceXfor", reader)
                2 -> listWeightSwitch = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("listWeightSwitch", "listWeightSw", reader)
                3 -> salePrice = doubleAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salePrice", "salePrice", reader)
                4 -> salePriceXFor = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("salePriceXFor", "salePriceXfor", reader)
                5 -> saleWeightSwitch = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("saleWeightSwitch", "saleWeightSw", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, an object lacking saleWeightSw fails here with a missing-property error
        // naming saleWeightSwitch, even when every other field parsed.
        return PriceLocation(
                listPrice = listPrice ?: throw Util.missingProperty("listPrice", "listPrice", reader),
                listPriceXFor = listPriceXFor ?: throw Util.missingProperty("listPriceXFor", "listPriceXfor", reader),
                listWeightSwitch = listWeightSwitch ?: throw Util.missingProperty("listWeightSwitch", "listWeightSw", reader),
                salePrice = salePrice ?: throw Util.missingProperty("salePrice", "salePrice", reader),
                salePriceXFor = salePriceXFor ?: throw Util.missingProperty("salePriceXFor", "salePriceXfor", reader),
                saleWeightSwitch = saleWeightSwitch ?: throw Util.missingProperty("saleWeightSwitch", "saleWeightSw", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null. Callers who need that must wrap
     * this adapter with nullSafe().
     */
    override fun toJson( writer: JsonWriter, value_: PriceLocation?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("listPrice")
        doubleAdapter.toJson(writer, value_.listPrice)
        writer.name("listPriceXfor")
        intAdapter.toJson(writer, value_.listPriceXFor)
        writer.name("listWeightSw")
        booleanAdapter.toJson(writer, value_.listWeightSwitch)
        writer.name("salePrice")
        doubleAdapter.toJson(writer, value_.salePrice)
        writer.name("salePriceXfor")
        intAdapter.toJson(writer, value_.salePriceXFor)
        writer.name("saleWeightSw")
        booleanAdapter.toJson(writer, value_.saleWeightSwitch)
        writer.endObject()
    }
}
