/*
 * Reads and writes ApiHubPriceLocation as a JSON object with a single "priceLocation" key, and
 * passes the list itself to a list adapter that Moshi builds for PriceLocation elements. fromJson
 * streams the object's keys, keeps the value of the matching key, skips every other key and then
 * builds the result. toJson writes the key even when the list is null.
 */
package com.soldavex.core.sharedmodels.products

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ApiHubPriceLocationJsonAdapter(moshi: Moshi) : JsonAdapter<ApiHubPriceLocation>() {

    /**
     * selectName returns a name's position in this table, so 0 below means "priceLocation" and -1
     * means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("priceLocation")

    private val nullablePriceLocationListAdapter: JsonAdapter<List<PriceLocation>?>
            = moshi.adapter(Types.newParameterizedType(List::class.java, PriceLocation::class.java), emptySet(), "priceLocation")

    override fun toString(): String = "GeneratedJsonAdapter(ApiHubPriceLocation)"

    override fun fromJson(reader: JsonReader): ApiHubPriceLocation {
        reader.beginObject()

        var priceLocationList: List<PriceLocation>? = null

        // If the key appears more than once, the last value wins; if it never appears, the list
        // stays null.
        while (reader.hasNext()) when (reader.selectName(options)) {
            0 -> priceLocationList = nullablePriceLocationListAdapter.fromJson(reader)
            -1 -> {
                // Unknown name, skip it.
                reader.skipName()
                reader.skipValue()
            }
        }

        reader.endObject()
        return ApiHubPriceLocation(priceLocationList)
    }

    /**
     * A null value throws instead of being written; callers that need nulls must wrap this adapter
     * with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: ApiHubPriceLocation?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("priceLocation")
        nullablePriceLocationListAdapter.toJson(writer, value.priceLocation)
        writer.endObject()
    }
}
