/*
 * Converts RosterEntry objects to and from JSON objects keyed by the server field names Name,
 * FullPhotoUrl, WFM_Home_Location__c, Department and Employee_ID__c. Reading walks the object key
 * by key and matches each key by index against the options table. The values are held in locals
 * until the object closes, and only then is the entry built. Writing emits the same five keys in a
 * fixed order. Both directions share one non-null and one nullable String adapter, obtained from
 * the Moshi instance at construction.
 */
package com.soldavex.msm2.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RosterEntryJsonAdapter(moshi: Moshi) : JsonAdapter<RosterEntry>() {
    /**
     * selectName returns the position of the matched key in this list, so this order must match
     * the when branches in fromJson: Name is 0 and Employee_ID__c is 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "FullPhotoUrl",
            "WFM_Home_Location__c", "Department", "Employee_ID__c")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "name")
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "fullPhotoUrl")

    override fun fromJson(reader: JsonReader): RosterEntry {
        // Each local stays null until its key is seen, and a repeated key overwrites the earlier
        // value, so the last occurrence wins.
        var name: String? = null
        var fullPhotoUrl: String? = null
        var locationName: String? = null
        var department: String? = null
        var eid8: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Name, Department and Employee_ID__c are required: an explicit JSON null fails
                // here, while a key that never appears fails later, when the entry is built.
                0 -> name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "Name", reader)
                // The photo URL and location may be null or absent and simply stay null.
                1 -> fullPhotoUrl = nullableStringAdapter.fromJson(reader)
                2 -> locationName = nullableStringAdapter.fromJson(reader)
                3 -> department = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("department", "Department", reader)
                4 -> eid8 = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("employeeIdUnformatted", "Employee_ID__c", reader)
                -1 -> {
                    // Unknown field: skip it
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing required keys are detected only after endObject, so the whole object has been
        // consumed before the error is raised; Employee_ID__c is stored as employeeIdUnformatted
        // exactly as read.
        return RosterEntry(
                name = name ?: throw Util.missingProperty("name", "Name", reader),
                fullPhotoUrl = fullPhotoUrl,
                location = locationName,
                department = department ?: throw Util.missingProperty("department", "Department", reader),
                employeeIdUnformatted = eid8 ?: throw Util.missingProperty("employeeIdUnformatted", "Employee_ID__c", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RosterEntry?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in this order whatever order they had on input; whether a null photo
        // URL or location still writes its key depends on the writer's serializeNulls setting.
        writer.name("Name")
        stringAdapter.toJson(writer, value_.name)
        writer.name("FullPhotoUrl")
        nullableStringAdapter.toJson(writer, value_.fullPhotoUrl)
        writer.name("WFM_Home_Location__c")
        nullableStringAdapter.toJson(writer, value_.location)
        writer.name("Department")
        stringAdapter.toJson(writer, value_.department)
        writer.name("Employee_ID__c")
        stringAdapter.toJson(writer, value_.employeeIdUnformatted)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(RosterEntry)"
    }
}
