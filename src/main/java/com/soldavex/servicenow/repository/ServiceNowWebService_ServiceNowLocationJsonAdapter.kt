/*
 * Reads and writes ServiceNowLocation, mapping the "u_location_structure" key to the name property
 * through a String adapter. Reading requires the key to be present and non-null, and skips every
 * other key. The two failures are raised at different points: a JSON null throws while the loop is
 * running, and an absent key throws after endObject.
 */
package com.soldavex.servicenow.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServiceNowWebService_ServiceNowLocationJsonAdapter(moshi: Moshi): JsonAdapter<ServiceNowWebService.ServiceNowLocation>(){
    private val options: JsonReader.Options = JsonReader.Options.of("u_location_structure")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    override fun toString(): String = "GeneratedJsonAdapter(ServiceNowWebService.ServiceNowLocation)"
    override fun fromJson(reader: JsonReader): ServiceNowWebService.ServiceNowLocation {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // For {"u_location_structure": null}, the String adapter returns null and
                    // unexpectedNull is thrown right away.
                    name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                            "u_location_structure", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys such as extra columns in the record are consumed here and
                    // ignored.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"other": 1}, name is still null after the loop, so missingProperty is thrown.
        return ServiceNowWebService.ServiceNowLocation(
                name ?: throw Util.missingProperty("name", "u_location_structure", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceNowWebService.ServiceNowLocation?) {
        // Rejects a null location instead of writing JSON null; nullSafe() is the wrapper that
        // allows it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("u_location_structure")
        stringAdapter.toJson(writer, value_.name)
        writer.endObject()
    }
}
