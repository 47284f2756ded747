/*
 * Reads and writes ServiceNowIncidentsResponse as JSON through Moshi. Only the "result" key is
 * matched, and the incident list is handed to a list adapter taken from the Moshi instance.
 * Reading passes over the object's names once, skips every other key, and never fails when
 * "result" is absent. Writing always emits the "result" name, followed by whatever the list
 * adapter writes for the value.
 */
package com.soldavex.servicenow.repository

import com.soldavex.servicenow.models.ServiceNowResponseItem
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ServiceNowWebService_ServiceNowIncidentsResponseJsonAdapter(moshi: Moshi):
        JsonAdapter<ServiceNowWebService.ServiceNowIncidentsResponse>(){
    /**
     * selectName returns 0 for "result" and -1 for any other name, which drives the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("result")
    /**
     * Parsing of each incident is left to the adapter Moshi resolves for ServiceNowIncident.
     */
    private val nullableListOfServiceNowIncidentAdapter: JsonAdapter<List<ServiceNowResponseItem.ServiceNowIncident>?> = moshi.adapter(Types.newParameterizedType(List::class.java, ServiceNowResponseItem.ServiceNowIncident::class.java), emptySet(), "result")
    override fun toString(): String = "GeneratedJsonAdapter(ServiceNowWebService.ServiceNowIncidentsResponse)"
    override fun fromJson(reader: JsonReader): ServiceNowWebService.ServiceNowIncidentsResponse {
        var result: List<ServiceNowResponseItem.ServiceNowIncident>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If "result" appears twice, the later value replaces the earlier one.
                    result = nullableListOfServiceNowIncidentAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName and then skipValue are both needed to move past an unknown
                    // name/value pair before the next hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // There is no missing-property check, so {} yields ServiceNowIncidentsResponse(null).
        return ServiceNowWebService.ServiceNowIncidentsResponse(result)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceNowWebService.ServiceNowIncidentsResponse?) {
        if (value_ == null) {
            // A null top-level value is rejected here; callers wrap the adapter in nullSafe() to
            // allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableListOfServiceNowIncidentAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
