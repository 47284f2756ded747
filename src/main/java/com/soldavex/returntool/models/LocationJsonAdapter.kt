/*
 * Converts between a JSON object and a Location. fromJson walks the object's keys and matches each
 * against a fixed name table, whose index picks the property to fill; it then checks that all
 * three were found. toJson writes the same three keys back in a fixed order. One String adapter
 * from the given Moshi instance serves every property, and keys outside the table are read past
 * and dropped.
 */
package com.soldavex.returntool.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@OptIn(ExperimentalStdlibApi::class)
class LocationJsonAdapter(moshi: Moshi) : JsonAdapter<Location>() {
    /**
     * Key order here sets the indexes that selectName returns, so it must stay in step with the
     * branches in fromJson: Id is 0, Location_Name__c is 1 and LocationNumber_Formatted__c is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Id", "Location_Name__c",
        "LocationNumber_Formatted__c")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "id")

    override fun toString(): String = buildString(30) {
        append("GeneratedJsonAdapter(").append("Location").append(')')
    }

    override fun fromJson(reader: JsonReader): Location {
        var id: String? = null
        var locationName: String? = null
        var locationNumberFormatted: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    if (id == null) {
                        // A key that is present but holds JSON null fails at once, and the error
                        // names both the Kotlin property and the JSON key.
                        throw Util.unexpectedNull("id", "Id", reader)
                    }
                }
                1 -> {
                    locationName = stringAdapter.fromJson(reader)
                    if (locationName == null) {
                        throw Util.unexpectedNull("locationName", "Location_Name__c", reader)
                    }
                }
                2 -> {
                    locationNumberFormatted = stringAdapter.fromJson(reader)
                    if (locationNumberFormatted == null) {
                        throw Util.unexpectedNull("locationNumberFormatted",
                                "LocationNumber_Formatted__c", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its variable null. An object such as {"Id":"7"} passes
        // this check but fails at the next one, on the missing Location_Name__c.
        if (id == null) {
            throw Util.missingProperty("id", "Id", reader)
        }
        if (locationName == null) {
            throw Util.missingProperty("locationName", "Location_Name__c", reader)
        }
        if (locationNumberFormatted == null) {
            throw Util.missingProperty("locationNumberFormatted", "LocationNumber_Formatted__c",
                    reader)
        }
        return Location(
            id = id,
            locationName = locationName,
            locationNumberFormatted = locationNumberFormatted
        )
    }

    /**
     * A null Location is refused rather than written as JSON null, so a caller that needs null
     * output must wrap the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: Location?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("Location_Name__c")
        stringAdapter.toJson(writer, value_.locationName)
        writer.name("LocationNumber_Formatted__c")
        stringAdapter.toJson(writer, value_.locationNumberFormatted)
        writer.endObject()
    }
}
