/*
 * Converts a flat ServiceNow incident JSON object to and from ServiceNowIncident, reading each of
 * its twenty properties as a string through one shared string adapter. fromJson walks the object
 * once, matching each property name against the options table by index and storing the value in a
 * local variable, then builds the incident from all twenty locals. toJson writes the same twenty
 * names in the same order. The options order, the index branches in fromJson and the constructor
 * argument order must all stay in step, or values land in the wrong fields.
 */
package com.soldavex.servicenow.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ServiceNowResponseItem_ServiceNowIncidentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ServiceNowResponseItem.ServiceNowIncident>() {

    /**
     * The JSON property names this adapter selects while reading.
     */
    private val options: JsonReader.Options = JsonReader.Options
        .of(
            "incidentId",
            "number",
            "u_peoplesoft_employee_id",
            "opened_at",
            "assignment_group",
            "assignment_group.name",
            "location",
            "location.name",
            "description",
            "short_description",
            "state",
            "caller_id",
            "caller_id.name",
            "caller_id.department",
            "business_service",
            "contact_type",
            "impact",
            "urgency",
            "service_offering",
            "u_service_recipient"
        )

    /**
     * The adapter for the string type properties that this object parses.
     */
    private val nullableStringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet<Annotation>(), "id")

    override fun toString(): String = "GeneratedJsonAdapter(ServiceNowResponseItem.ServiceNowIncident)"

    /**
     * A property that is absent leaves its field null, and a repeated name keeps only the last
     * value read, because each branch simply overwrites its local.
     */
    override fun fromJson(reader: JsonReader): ServiceNowResponseItem.ServiceNowIncident {
        reader.beginObject()

        var id: String? = null
        var number: String? = null
        var peoplesoftId: String? = null
        var openTime: String? = null
        var assignmentGroup: String? = null
        var assignmentGroupName: String? = null
        var location: String? = null
        var locationName: String? = null
        var description: String? = null
        var shortDescription: String? = null
        var status: String? = null
        var callerId: String? = null
        var callerName: String? = null
        var department: String? = null
        var businessService: String? = null
        var contactType: String? = null
        var impact: String? = null
        var urgency: String? = null
        var serviceOffering: String? = null
        var serviceRecipient: String? = null

        // Names are matched as whole literal strings, so a key such as "caller_id.name" fills
        // callerName only when the JSON really has that dotted key at the top level; the reader
        // never descends into nested objects.
        loop@ while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The JSON key "incidentId" feeds the id field, and the branch numbers follow the
                // options list: for example, index 10 is "state" and fills status.
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> number = nullableStringAdapter.fromJson(reader)
                2 -> peoplesoftId = nullableStringAdapter.fromJson(reader)
                3 -> openTime = nullableStringAdapter.fromJson(reader)
                4 -> assignmentGroup = nullableStringAdapter.fromJson(reader)
                5 -> assignmentGroupName = nullableStringAdapter.fromJson(reader)
                6 -> location = nullableStringAdapter.fromJson(reader)
                7 -> locationName = nullableStringAdapter.fromJson(reader)
                8 -> description = nullableStringAdapter.fromJson(reader)
                9 -> shortDescription = nullableStringAdapter.fromJson(reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
                11 -> callerId = nullableStringAdapter.fromJson(reader)
                12 -> callerName = nullableStringAdapter.fromJson(reader)
                13 -> department = nullableStringAdapter.fromJson(reader)
                14 -> businessService = nullableStringAdapter.fromJson(reader)
                15 -> contactType = nullableStringAdapter.fromJson(reader)
                16 -> impact = nullableStringAdapter.fromJson(reader)
                17 -> urgency = nullableStringAdapter.fromJson(reader)
                18 -> serviceOffering = nullableStringAdapter.fromJson(reader)
                19 -> serviceRecipient = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Arguments are passed by position, so this order has to match the ServiceNowIncident
        // constructor's parameter order exactly.
        return ServiceNowResponseItem.ServiceNowIncident(
            id,
            number,
            peoplesoftId,
            openTime,
            assignmentGroup,
            assignmentGroupName,
            location,
            locationName,
            description,
            shortDescription,
            status,
            callerId,
            callerName,
            department,
            businessService,
            contactType,
            impact,
            urgency,
            serviceOffering,
            serviceRecipient
        )
    }

    /**
     * Writing a null incident throws instead of emitting JSON null; callers that need nulls must
     * wrap the adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value_: ServiceNowResponseItem.ServiceNowIncident?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The id field is written back under "incidentId", matching the key it was read from, so a
        // read followed by a write keeps the same names.
        writer.name("incidentId")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("number")
        nullableStringAdapter.toJson(writer, value_.number)
        writer.name("u_peoplesoft_employee_id")
        nullableStringAdapter.toJson(writer, value_.peoplesoftId)
        writer.name("opened_at")
        nullableStringAdapter.toJson(writer, value_.openTime)
        writer.name("assignment_group")
        nullableStringAdapter.toJson(writer, value_.assignmentGroup)
        writer.name("assignment_group.name")
        nullableStringAdapter.toJson(writer, value_.assignmentGroupName)
        writer.name("location")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("location.name")
        nullableStringAdapter.toJson(writer, value_.locationName)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.name("short_description")
        nullableStringAdapter.toJson(writer, value_.shortDescription)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.name("caller_id")
        nullableStringAdapter.toJson(writer, value_.callerId)
        writer.name("caller_id.name")
        nullableStringAdapter.toJson(writer, value_.callerName)
        writer.name("caller_id.department")
        nullableStringAdapter.toJson(writer, value_.department)
        writer.name("business_service")
        nullableStringAdapter.toJson(writer, value_.businessService)
        writer.name("contact_type")
        nullableStringAdapter.toJson(writer, value_.contactType)
        writer.name("impact")
        nullableStringAdapter.toJson(writer, value_.impact)
        writer.name("urgency")
        nullableStringAdapter.toJson(writer, value_.urgency)
        writer.name("service_offering")
        nullableStringAdapter.toJson(writer, value_.serviceOffering)
        writer.name("u_service_recipient")
        nullableStringAdapter.toJson(writer, value_.serviceRecipient)
        // Each field is written through the string adapter whether or not it holds a value, so
        // what appears for null fields depends on the writer's null settings.
        writer.endObject()
    }
}
