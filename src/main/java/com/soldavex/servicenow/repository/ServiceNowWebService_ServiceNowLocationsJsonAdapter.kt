/*
 * Reads and writes ServiceNowLocations. The "result" key holds a list that is parsed element by
 * element with the ServiceNowLocation adapter Moshi resolves. Unlike the incidents response, this
 * list must be present and non-null. Because each element goes through the location adapter, one
 * element missing u_location_structure makes the whole parse fail.
 */
package com.soldavex.servicenow.repository

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ServiceNowWebService_ServiceNowLocationsJsonAdapter(moshi: Moshi):
        JsonAdapter<ServiceNowWebService.ServiceNowLocations>(){
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * The Kotlin property is called locations, but its JSON key is "result".
     */
    private val listOfServiceNowLocationAdapter: JsonAdapter<List<ServiceNowWebService.ServiceNowLocation>> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceNowWebService.ServiceNowLocation::class.java), emptySet(), "locations")
    override fun toString(): String = "GeneratedJsonAdapter(ServiceNowWebService.ServiceNowLocations)"
    override fun fromJson(reader: JsonReader): ServiceNowWebService.ServiceNowLocations {
        var locations: List<ServiceNowWebService.ServiceNowLocation>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // {"result": null} throws unexpectedNull here, while {"result": []} is
                    // accepted and gives an empty list.
                    locations = listOfServiceNowLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "result", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Other top-level keys in the reply are skipped as name/value pairs.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {}, locations is still null after the loop, so missingProperty is thrown.
        return ServiceNowWebService.ServiceNowLocations(
                locations ?: throw Util.missingProperty("locations", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ServiceNowWebService.ServiceNowLocations?) {
        // Rejects a null top-level value; nullSafe() is needed to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        listOfServiceNowLocationAdapter.toJson(writer, value_.locations)
        writer.endObject()
    }
}
