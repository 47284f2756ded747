/*
 * Converts EmployeePreferredHoursResponse to and from a JSON object with the keys employeeId and
 * preferredHourList. fromJson reads the object's keys once in any order and matches each one to an
 * index in options. It hands each value to a String adapter or a List<PreferredHoursList> adapter,
 * both taken from Moshi when this adapter is built. toJson writes the same two keys in the same
 * order. Both fields are required: a JSON null for either throws inside the loop, and a missing
 * key throws after endObject.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EmployeePreferredHoursResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeePreferredHoursResponse>() {
    /**
     * Positions here drive the when branches in fromJson. 0 is employeeId and 1 is
     * preferredHourList, which is the JSON spelling and differs from the property name
     * preferredHoursList.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "preferredHourList")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "employeeId")

    private val listOfPreferredHoursListAdapter: JsonAdapter<List<PreferredHoursList>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, PreferredHoursList::class.java), emptySet(),
            "preferredHoursList")

    /**
     * Capacity 52 is the exact length of the result: 21 characters of prefix, 30 of type name and
     * 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("EmployeePreferredHoursResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): EmployeePreferredHoursResponse {
        var employeeId: String? = null
        var preferredHoursList: List<PreferredHoursList>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> employeeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                1 -> preferredHoursList = listOfPreferredHoursListAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferredHoursList", "preferredHourList", reader)
            }
        }
        reader.endObject()
        return EmployeePreferredHoursResponse(
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            preferredHoursList = preferredHoursList ?: throw
                Util.missingProperty("preferredHoursList", "preferredHourList", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeePreferredHoursResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        writer.name("preferredHourList")
        listOfPreferredHoursListAdapter.toJson(writer, value_.preferredHoursList)
        writer.endObject()
    }
}
