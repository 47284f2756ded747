/*
 * Converts the JSON object that wraps a created incident under a "result" key to and from
 * ServiceNowCreateIncidentResult, handing the inner object to the Moshi adapter for
 * ServiceNowIncident. Reading scans the properties once, keeps the last "result" value seen and
 * skips every other property with its value. Writing emits exactly one "result" property, and a
 * null top-level value is rejected.
 */
package com.soldavex.servicenow.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceNowResponseItem_ServiceNowCreateIncidentResultJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceNowResponseItem.ServiceNowCreateIncidentResult>() {

    /**
     * The JSON property names this adapter selects while reading.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("result")

    /**
     * The adapter for the object that is held as a single property of this object.
     */
    private val nullableServiceNowIncidentAdapter: JsonAdapter<ServiceNowResponseItem.ServiceNowIncident> =
        moshi.adapter(
            ServiceNowResponseItem.ServiceNowIncident::class.java,
            emptySet<Annotation>(), "result"
        )

    override fun toString(): String =
        "GeneratedJsonAdapter(ServiceNowResponseItem.ServiceNowCreateIncidentResult)"

    override fun fromJson(reader: JsonReader): ServiceNowResponseItem.ServiceNowCreateIncidentResult {
        reader.beginObject()

        var result: ServiceNowResponseItem.ServiceNowIncident? = null
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> result = nullableServiceNowIncidentAdapter.fromJson(reader)
                -1 -> {
                    // selectName returned -1 without consuming the name, so the name and then its
                    // value must both be skipped to keep the reader aligned on the next property.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // If the object has no "result" property, the wrapper is built with result set to null.
        return ServiceNowResponseItem.ServiceNowCreateIncidentResult(result)
    }

    override fun toJson(writer: JsonWriter, value_: ServiceNowResponseItem.ServiceNowCreateIncidentResult?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        nullableServiceNowIncidentAdapter.toJson(writer, value_.result)
        writer.endObject()
    }
}
