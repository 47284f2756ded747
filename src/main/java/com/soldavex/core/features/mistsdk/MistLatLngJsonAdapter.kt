/*
 * Parses a lat/lng object with Moshi's JsonReader. selectName returns 0 for lat, 1 for lng and -1
 * for any other key, and unknown keys are skipped with their values. A JSON null for either
 * coordinate throws at once, while a key still absent at endObject throws when the object is
 * built. toJson writes lat and then lng, and rejects a null value unless the adapter is wrapped
 * with nullSafe.
 */
package com.soldavex.core.features.mistsdk

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** Reads and writes Mist's "latlng" object; both coordinates are required. */
class MistLatLngJsonAdapter(moshi: Moshi) : JsonAdapter<MistLatLng>() {
    private val options: JsonReader.Options = JsonReader.Options.of("lat", "lng")
    /**
     * One Double adapter serves both fields; "lat" is only the field name passed to Moshi for this
     * adapter.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "lat")

    override fun toString(): String = "GeneratedJsonAdapter(MistLatLng)"

    override fun fromJson(reader: JsonReader): MistLatLng {
        var lat: Double? = null
        var lng: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lat = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lat", "lat", reader)
                1 -> lng = doubleAdapter.fromJson(reader) ?: throw unexpectedNull("lng", "lng", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return MistLatLng(
            lat = lat ?: throw missingProperty("lat", "lat", reader),
            lng = lng ?: throw missingProperty("lng", "lng", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: MistLatLng?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lat")
        doubleAdapter.toJson(writer, value_.lat)
        writer.name("lng")
        doubleAdapter.toJson(writer, value_.lng)
        writer.endObject()
    }
}
