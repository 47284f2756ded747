/*
 * Converts EmployeeWorkGroupResponse to and from a JSON object with the keys employeeId,
 * displayName and workGroupValue. fromJson reads the keys in any order and ignores unknown ones.
 * It passes each value to a String, nullable String or WorkGroupValue adapter taken from Moshi at
 * construction. employeeId and workGroupValue must be present and non-null, while displayName may
 * be absent or null.
 */
package com.soldavex.myschedule3.models.data.availability

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EmployeeWorkGroupResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EmployeeWorkGroupResponse>() {
    /**
     * Positions 0, 1 and 2 map to the when branches in fromJson, so reordering these names means
     * reordering those branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("employeeId", "displayName", "workGroupValue")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "employeeId")

    /**
     * Typed as nullable so that branch 1 in fromJson can keep a JSON null for displayName instead
     * of throwing, as the other two branches do.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "displayName")


    private val workGroupValueAdapter: JsonAdapter<WorkGroupValue> =
        moshi.adapter(WorkGroupValue::class.java, emptySet(), "workGroupValue")


    /**
     * Capacity 47 matches the built string: 21 characters of prefix, 25 of type name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("EmployeeWorkGroupResponse").append(')') }

    override fun fromJson(reader: JsonReader): EmployeeWorkGroupResponse {
        var employeeId: String? = null
        var displayName: String? = null
        var workGroupValue: WorkGroupValue? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> employeeId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("employeeId", "employeeId", reader)
                // There is no null check here, so either a JSON null or a missing key leaves
                // displayName null.
                1 -> displayName = nullableStringAdapter.fromJson(reader)
                2 -> workGroupValue = workGroupValueAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("workGroupValue", "workGroupValue", reader)
            }
        }
        reader.endObject()
        return EmployeeWorkGroupResponse(
            employeeId = employeeId ?: throw Util.missingProperty("employeeId", "employeeId", reader),
            displayName = displayName,
            workGroupValue = workGroupValue ?: throw
            Util.missingProperty("workGroupValue", "workGroupValue", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeWorkGroupResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("employeeId")
        stringAdapter.toJson(writer, value_.employeeId)
        // The key is written even when displayName is null; whether that null appears in the
        // output depends on the writer's serializeNulls setting.
        writer.name("displayName")
        nullableStringAdapter.toJson(writer, value_.displayName)
        writer.name("workGroupValue")
        workGroupValueAdapter.toJson(writer, value_.workGroupValue)
        writer.endObject()
    }
}
