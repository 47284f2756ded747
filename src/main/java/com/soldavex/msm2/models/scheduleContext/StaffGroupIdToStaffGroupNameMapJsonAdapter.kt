/*
 * Converts StaffGroupIdToStaffGroupNameMap to and from a two-key JSON object with Moshi, using one
 * String adapter for both keys. fromJson throws on a null or missing value for either key, and
 * toJson writes "deptId" before "deptName".
 */
package com.soldavex.msm2.models.scheduleContext

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class StaffGroupIdToStaffGroupNameMapJsonAdapter(
    moshi: Moshi
) : JsonAdapter<StaffGroupIdToStaffGroupNameMap>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deptId", "deptName")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
            emptySet(), "deptId")

    /**
     * The capacity of 53 is the length of "GeneratedJsonAdapter(" (21 characters), the
     * 31-character class name and ")".
     */
    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("StaffGroupIdToStaffGroupNameMap").append(')')
    }

    override fun fromJson(reader: JsonReader): StaffGroupIdToStaffGroupNameMap {
        var deptId: String? = null
        var deptName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unknown key returns -1 and is skipped with its value; a duplicated key keeps its
            // last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> deptId = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deptId", "deptId", reader)
                1 -> deptName = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("deptName", "deptName", reader)
            }
        }
        reader.endObject()
        // deptId is checked first, so an object lacking both keys reports deptId as the missing
        // property.
        return StaffGroupIdToStaffGroupNameMap(
                deptId = deptId ?: throw Util.missingProperty("deptId", "deptId", reader),
                deptName = deptName ?: throw Util.missingProperty("deptName", "deptName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: StaffGroupIdToStaffGroupNameMap?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deptId")
        stringAdapter.toJson(writer, value.deptId)
        writer.name("deptName")
        stringAdapter.toJson(writer, value.deptName)
        writer.endObject()
    }
}
