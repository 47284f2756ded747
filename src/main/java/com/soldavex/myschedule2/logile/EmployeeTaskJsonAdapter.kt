/*
 * Converts EmployeeTask to and from a JSON object through Moshi. fromJson accepts keys in any
 * order: it matches each key against options by index, stores the value in a nullable local, and
 * builds the object only after the closing brace. Unknown keys are skipped. A required key fails
 * in one of two ways: if it appears with a JSON null it fails at once through unexpectedNull, and
 * if it never appears it fails at construction through missingProperty. toJson writes all nine
 * keys in declaration order.
 */
package com.soldavex.myschedule2.logile

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi adapter for [EmployeeTask].
 */
class EmployeeTaskJsonAdapter(moshi: Moshi) : JsonAdapter<EmployeeTask>() {

    /**
     * The position of each name in this list is the number that selectName returns and that
     * fromJson's when branches match, so reordering the list means renumbering those branches.
     */
    private val options = JsonReader.Options.of(
        "id", "orgId", "orgCode", "orgName", "taskId", "taskName",
        "startDate", "endDate", "lastModified"
    )

    private val stringAdapter: JsonAdapter<String>   = moshi.adapter(String::class.java,  emptySet(), "id")
    private val intAdapter: JsonAdapter<Int>         = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(), "taskId")
    /**
     * The type is the same as stringAdapter's; the only difference is that fromJson and toJson
     * accept the nulls this adapter yields.
     */
    private val nullStrAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,  emptySet(), "endDate")

    override fun toString(): String = "GeneratedJsonAdapter(EmployeeTask)"

    override fun fromJson(reader: JsonReader): EmployeeTask {
        // Every local starts as null, so after the loop null means the key was never seen. taskId
        // is an Int? for the same reason, since 0 is a real value.
        var id: String? = null; var orgId: String? = null; var orgCode: String? = null; var orgName: String? = null
        var taskId: Int? = null; var taskName: String? = null; var startDate: String? = null
        var endDate: String? = null; var lastModified: String? = null

        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one, because each branch
        // simply reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A present but null required value fails here, for example {"id":null} throws
                // unexpectedNull for id before the rest of the object is read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> orgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId", "orgId", reader)
                2 -> orgCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgCode", "orgCode", reader)
                3 -> orgName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgName", "orgName", reader)
                4 -> taskId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskId", "taskId", reader)
                5 -> taskName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("taskName", "taskName", reader)
                6 -> startDate = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("startDate", "startDate", reader)
                // An explicit null and an absent key both leave endDate null, and lastModified
                // behaves the same way.
                7 -> endDate = nullStrAdapter.fromJson(reader)
                8 -> lastModified = nullStrAdapter.fromJson(reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // Required keys that never appeared are reported here, for example an object without
        // "taskName" throws missingProperty for taskName.
        return EmployeeTask(
            id ?: throw Util.missingProperty("id", "id", reader),
            orgId ?: throw Util.missingProperty("orgId", "orgId", reader),
            orgCode ?: throw Util.missingProperty("orgCode", "orgCode", reader),
            orgName ?: throw Util.missingProperty("orgName", "orgName", reader),
            taskId ?: throw Util.missingProperty("taskId", "taskId", reader),
            taskName ?: throw Util.missingProperty("taskName", "taskName", reader),
            startDate ?: throw Util.missingProperty("startDate", "startDate", reader),
            endDate,
            lastModified
        )
    }

    override fun toJson(writer: JsonWriter, value_: EmployeeTask?) {
        // Nullable values are not accepted here; callers that need to write null use nullSafe(),
        // as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id");           stringAdapter.toJson(writer, value_.id)
        writer.name("orgId");        stringAdapter.toJson(writer, value_.orgId)
        writer.name("orgCode");      stringAdapter.toJson(writer, value_.orgCode)
        writer.name("orgName");      stringAdapter.toJson(writer, value_.orgName)
        writer.name("taskId");       intAdapter.toJson(writer, value_.taskId)
        writer.name("taskName");     stringAdapter.toJson(writer, value_.taskName)
        writer.name("startDate");    stringAdapter.toJson(writer, value_.startDate)
        // A null endDate or lastModified is passed to the writer as null, and whether the key is
        // kept then depends on the writer's serializeNulls setting.
        writer.name("endDate");      nullStrAdapter.toJson(writer, value_.endDate)
        writer.name("lastModified"); nullStrAdapter.toJson(writer, value_.lastModified)
        writer.endObject()
    }
}
